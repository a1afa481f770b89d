/*
 * Formats a color Int as #RRGGBB without alpha, so 0xFF336699 gives "#336699".
 */
package com.zennetec.mobilesky.utils

fun Int.toHexColorString(): String {
    return String.format("#%06X", 0xFFFFFF and this)
}
