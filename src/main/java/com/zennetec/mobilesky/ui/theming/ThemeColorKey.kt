/*
 * Maps each theme color key's string name to a hex string of the matching ThemeColors value.
 */
package com.zennetec.mobilesky.ui.theming

enum class ThemeColorKey(val value: String) {
    BRAND("Brand"),
    PRIMARY("Primary"),
    SECONDARY("Secondary"),
    DESTRUCTIVE("Destructive");

    companion object {
        /**
         * %X prints the Int as unsigned uppercase hex with no padding, so 0xFF2196F3 gives
         * #FF2196F3 and a transparent 0x000000FF gives #FF.
         */
        fun buildHexMap(themeColors: ThemeColors): Map<String, String> {
            return mapOf(
                BRAND.value to "#%X".format(themeColors.brandColor()),
                PRIMARY.value to "#%X".format(themeColors.primaryColor()),
                SECONDARY.value to "#%X".format(themeColors.secondaryColor()),
                DESTRUCTIVE.value to "#%X".format(themeColors.destructiveColor())
            )

        }

    }
}
