/*
 * Converts dp to pixels with the given resources' density, rounding up (3 dp at density 1.5 gives
 * 4.5, then 5), and reports the system display height in pixels.
 */
package com.zennetec.snowchat.utilities

import android.content.res.Resources
import android.util.TypedValue

class DisplayUtils {

    companion object {
        fun dpToPx(resources: Resources, dp: Int): Int = kotlin.math.ceil(
                TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        dp.toFloat(),
                        resources.displayMetrics
                )
        ).toInt()

        fun getScreenHeight(): Int {
            return Resources.getSystem().displayMetrics.heightPixels
        }
    }

}
