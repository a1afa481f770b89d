/*
 * Maps player error codes, given as strings, to named constants; any code not listed falls back to
 * UNKNOWN.
 */
package com.zennetec.sdk.ui.videoplayer.youtube

enum class PlayerError(private val value: String = "") {
    INVALID_PARAMETER_IN_REQUEST("2"),
    HTML_5_PLAYER("5"),
    VIDEO_NOT_FOUND("100"),
    VIDEO_NOT_PLAYABLE_IN_EMBEDDED_PLAYER1("101"),
    VIDEO_NOT_PLAYABLE_IN_EMBEDDED_PLAYER2("150"),
    UNKNOWN;

    companion object {
        fun fromValue(value: String): PlayerError {
            // The first case-insensitive code match wins, so "100" gives VIDEO_NOT_FOUND and "999"
            // gives UNKNOWN.
            return values().firstOrNull {
                it.value.equals(value, ignoreCase = true)
            } ?: UNKNOWN
        }
    }

    fun getValue(): String {
        return this.value
    }

}
