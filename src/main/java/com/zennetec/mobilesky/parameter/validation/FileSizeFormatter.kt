/*
 * Formats a byte count with one decimal place in 1000-based units.
 */
package com.zennetec.mobilesky.parameter.validation

import java.text.StringCharacterIterator

object FileSizeFormatter {
    fun format(bytes: Long): String {
        if (-1000 < bytes && bytes < 1000) {
            return "$bytes B"
        }
        val ci = StringCharacterIterator("kMGTPE")
        var mutableBytes = bytes
        // Divides until the value is under 999950, e.g. 1500000 becomes 1500 with M and prints 1.5
        // MB.
        while (mutableBytes <= -999950 || mutableBytes >= 999950) {
            mutableBytes /= 1000
            ci.next()
        }
        return String.format("%.1f %cB", mutableBytes / 1000.0, ci.current())
    }
}
