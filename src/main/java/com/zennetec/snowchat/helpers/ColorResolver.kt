package com.zennetec.snowchat.helpers

import android.graphics.Color

/**
 * Turns a colour string ("#RRGGBB", "#AARRGGBB" or a colour name) into a colour int. Throws
 * IllegalArgumentException for a string it cannot read.
 */
class ColorResolver {
    fun resolve(color: String): Int = Color.parseColor(color)
}
