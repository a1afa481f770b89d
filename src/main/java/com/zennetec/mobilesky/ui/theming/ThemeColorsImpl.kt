/*
 * Implements ThemeColors from the app's color resources. All four colors are resolved once, at
 * construction, and each getter returns its cached Int, so an existing instance does not see later
 * resource changes.
 */
package com.zennetec.mobilesky.ui.theming

import android.content.Context
import androidx.core.content.ContextCompat
import com.zennetec.snowchat.R

class ThemeColorsImpl(private val context: Context) : ThemeColors {
    private val brandColor = ContextCompat.getColor(context, R.color.brand_color)
    private val primaryColor = ContextCompat.getColor(context, R.color.primary_color)
    private val secondaryColor = ContextCompat.getColor(context, R.color.secondary_color)
    private val destructiveColor = ContextCompat.getColor(context, R.color.destructive_color)

    override fun brandColor(): Int {
        return brandColor
    }

    override fun primaryColor(): Int {
        return primaryColor
    }

    override fun secondaryColor(): Int {
        return secondaryColor
    }

    override fun destructiveColor(): Int {
        return destructiveColor
    }
}
