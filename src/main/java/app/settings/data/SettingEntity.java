package app.settings.data;

import w.s.b.h;

public final class SettingEntity {
    public final String image;

    public final String setting;

    /**
     * Stays 0 until a row is read. Inserts bind 0, which nullif stores as NULL.
     */
    public int id;

    public SettingEntity(String image, String setting) {
        if (image == null) {
            h.f("image");
            throw null;
        }

        if (setting == null) {
            h.f("setting");
            throw null;
        }

        this.image = image;
        this.setting = setting;
    }

    @Override
    public boolean equals(Object object) {
        String value;

        if (this != object) {
            if (object instanceof SettingEntity) {
                SettingEntity that = (SettingEntity)object;
                value = that.image;

                if (h.a(this.image, value)) {
                    value = that.setting;

                    if (h.a(this.setting, value)) {
                        return true;
                    }
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String value = this.image;
        int p=  value != null ? value.hashCode() : 0;
        value = this.setting;
        // Combines the two hashes as image.hashCode() * 31 + setting.hashCode().
        return p*31 +(value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        return u.a.b.a.a.n(u.a.b.a.a.d("Settings(image=")
                .append(this.image)
                .append(", setting="), this.setting, ")");
    }
}
