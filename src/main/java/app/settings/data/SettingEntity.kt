package app.settings.data

// Kotlin, so that callers can name the constructor's arguments (imageUrl = ..., json = ...).
class SettingEntity(imageUrl: String, json: String) {
    @JvmField
    val image: String = imageUrl

    @JvmField
    val setting: String = json

    /**
     * Stays 0 until a row is read. Inserts bind 0, which nullif stores as NULL.
     */
    @JvmField
    var id: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is SettingEntity) {
                val that = other

                if (this.image == that.image) {

                    if (this.setting == that.setting) {
                        return true
                    }
                }
            }

            return false
        } else {
            return true
        }
    }

    override fun hashCode(): Int {
        val p = image.hashCode()
        // Combines the two hashes as image.hashCode() * 31 + setting.hashCode().
        return p * 31 + setting.hashCode()
    }

    override fun toString(): String {
        return "Settings(image=" + this.image +
                ", setting=" + this.setting + ")"
    }
}
