/*
 * Tracks the active theme colors and the BrandingSettings derived from them, starting from the
 * resource defaults. applyRemoteThemes parses remote models into CustomThemeColors, falling back
 * to the default color field by field, and activates the first one. resetToDefault clears that
 * state. Both public properties change only in setThemeColors, which keeps them in step.
 */
package com.zennetec.mobilesky.ui.theming

import com.zennetec.mobilesky.utils.toHexColorString
import com.zennetec.sdk.rest.models.theme.ThemeModel
import com.zennetec.sdk.utils.ViewUtils
import com.zennetec.snowchat.network.BrandingSettings

class ThemeManager(
    private val defaultThemeColors: ThemeColorsImpl
) {

    var currentThemeColors: ThemeColors = defaultThemeColors
        private set
    var brandingSettings: BrandingSettings = buildBrandingSettings(defaultThemeColors)
        private set
    private var remoteThemes: List<ThemeColors>? = null

    /**
     * A null string returns the default directly; a non-null string goes to ViewUtils.parseColor
     * with the same default.
     */
    private fun parseColorOr(themeColor: String?, default: Int): Int {
        if (null == themeColor) {
            return default
        }
        return ViewUtils.parseColor(themeColor, default)
    }

    private fun mapThemeModels(remoteThemeModels: List<ThemeModel>?): List<CustomThemeColors>? {
        if (remoteThemeModels == null) {
            return null
        }
        return remoteThemeModels.map {
            CustomThemeColors(
                parseColorOr(it.brand, defaultThemeColors.brandColor()),
                parseColorOr(it.primary, defaultThemeColors.primaryColor()),
                parseColorOr(it.secondary, defaultThemeColors.secondaryColor()),
                parseColorOr(it.destructive, defaultThemeColors.destructiveColor())
            )
        }
    }

    /**
     * The brand color feeds primaryColor and loginHeadingColor, and the primary color feeds the
     * three secondary fields; the secondary and destructive colors are not used.
     */
    private fun buildBrandingSettings(themeColors: ThemeColors): BrandingSettings {
        return BrandingSettings(
            primaryColor = themeColors.brandColor().toHexColorString(),
            loginHeadingColor = themeColors.brandColor().toHexColorString(),
            secondaryColor = themeColors.primaryColor().toHexColorString(),
            secondaryButtonColor = themeColors.primaryColor().toHexColorString(),
            secondaryButtonOutlineColor = themeColors.primaryColor().toHexColorString()
        )
    }

    fun resetToDefault() {
        remoteThemes = null
        setThemeColors(defaultThemeColors)
    }

    // Remote themes are applied only once until resetToDefault() is called.
    fun applyRemoteThemes(themeModels: List<ThemeModel>?) {
        // A null models list leaves remoteThemes null, so a later call can still apply themes. An
        // empty list stores an empty list, falls back to the defaults, and blocks further calls
        // until reset.
        if (remoteThemes != null) {
            return
        }
        remoteThemes = mapThemeModels(themeModels)
        val newTheme = remoteThemes?.firstOrNull() ?: defaultThemeColors
        setThemeColors(newTheme)
    }

    private fun setThemeColors(themeColors: ThemeColors) {
        currentThemeColors = themeColors
        brandingSettings = buildBrandingSettings(currentThemeColors)
    }
}
