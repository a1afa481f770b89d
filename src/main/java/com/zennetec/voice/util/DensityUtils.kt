package com.zennetec.voice.util

import android.content.res.Resources

/**
 * Utility class for handling density and scaling (dp type) between Pixel (px type)
 * unit for Integers only
 */
internal object DensityUtils {
/**
 * Convert input pixel value to dp size
 */
    fun pxToDp(px: Int): Int {
        // Truncates toward zero, so 45 px at density 2.0 gives 22 dp.
        val density = Resources.getSystem().displayMetrics.density
        return (px / density).toInt()
    }
}
