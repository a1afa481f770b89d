package com.zennetec.snowchat

// Class representing an authorization token, containing the type of authorization
// and the actual value of the authorization token
data class AuthToken (
    val type: Type,
    val value: String
) {
    /**
     * Keep this order: fromValue maps integers by ordinal, so 1 gives ACCESS.
     */
    enum class Type {
        BASIC_AUTH,
        ACCESS,
        ID;

        companion object {
            // Returns null when the ordinal is out of range
            fun fromValue(value: Int) = Type.values().getOrNull(value)
        }
    }
}
