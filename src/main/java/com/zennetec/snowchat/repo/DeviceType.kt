package com.zennetec.snowchat.repo

/**
 * Enum representing different device types.
 *
 * @property stringValue The string representation of the device type.
 */
@Suppress("Unused")
enum class DeviceType(
    private val stringValue: String?,

    private val isConversationResumable: Boolean = false
) {
    /**
     * These strings are matched exactly and case-sensitively by fromString.
     */
    ANDROID("android", isConversationResumable = true),

    // Mobile Web
    WEB("mweb", isConversationResumable = true),

    // iOS
    IOS("ios", isConversationResumable = true),

    // Fallback when no string value matches.
    UNKNOWN(null, isConversationResumable = false);

    fun getStringValue(): String? {
        return stringValue
    }

    fun isConversationResumable(): Boolean {
        return isConversationResumable
    }

    companion object {
        // Returns the type with the matching string value, or UNKNOWN
        fun fromString(value: String?): DeviceType {
            // A null input matches UNKNOWN because its string value is null. Any other unmatched
            // string also falls back to UNKNOWN.
            return values().firstOrNull { it.getStringValue() == value } ?: UNKNOWN
        }
    }
}
