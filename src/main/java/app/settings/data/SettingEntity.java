/*
 * Holds one row of the settings table: an image string, a setting string and an id. Both strings
 * must be non-null, and the id is assigned after construction. equals, hashCode and toString use
 * only image and setting, so two rows with different ids but the same values are equal.
 */
package app.settings.data;

import kotlin.jvm.internal.Intrinsics;

public final class SettingEntity {
    public final String image;

    public final String setting;

    /**
     * Stays 0 until it is assigned, for example from a query result; the insert statement writes
     * an id of 0 as NULL.
     */
    public int id;

    public SettingEntity(String image, String setting) {
        if (image == null) {
            Intrinsics.checkNotNullParameter(image, "image");
            throw null;
        }

        if (setting == null) {
            Intrinsics.checkNotNullParameter(setting, "setting");
            throw null;
        }

        this.image = image;
        this.setting = setting;
    }

    @Override
    public boolean equals(Object object) {
        String value;

        if (this != object) {
            // Any object that is not a SettingEntity, including null, is unequal to this one.
            if (object instanceof SettingEntity) {
                SettingEntity that = (SettingEntity)object;
                value = that.image;

                if (Intrinsics.areEqual(this.image, value)) {
                    value = that.setting;

                    if (Intrinsics.areEqual(this.setting, value)) {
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
        // Example: image "a" (hash 97) and setting "b" (hash 98) give 97 * 31 + 98 = 3105.
        return p*31 +(value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("Settings(image=")
                .append(this.image)
                .append(", setting=").append(this.setting).append(")").toString();
    }
}
