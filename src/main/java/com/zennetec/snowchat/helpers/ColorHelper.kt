package com.zennetec.snowchat.helpers

/**
 * Reads the colours of the branding settings: a colour that cannot be read gives null, so the
 * caller falls back to its next source.
 */
class ColorHelper(private val colorResolver: ColorResolver) {
    fun parseColor(color: String): Int? =
        try {
            colorResolver.resolve(color.trim())
        } catch (e: IllegalArgumentException) {
            null
        } catch (e: StringIndexOutOfBoundsException) {
            null
        }
}
