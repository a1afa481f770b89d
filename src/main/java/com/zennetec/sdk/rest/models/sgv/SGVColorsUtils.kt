/*
 * Compile-time hex color constants for disabled background and text styling.
 */
package com.zennetec.sdk.rest.models.sgv

class SGVColorsUtils {
    companion object {
        const val DISABLED_BACKGROUND_COLOR = "#f1f1f1"
        const val DISABLED_TEXT_COLOR = "#d1d6d8"
    }
}
