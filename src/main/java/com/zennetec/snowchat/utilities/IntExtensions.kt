/*
 * Converts pixels to dp and dp to pixels using the system density, truncating fractions.
 */
package com.zennetec.snowchat.utilities

import android.content.res.Resources

val Int.dp: Int
    get() = (this / Resources.getSystem().displayMetrics.density).toInt()

val Int.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()
