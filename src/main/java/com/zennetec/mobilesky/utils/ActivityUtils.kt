/*
 * Finds the Activity behind a Context by following ContextWrapper base contexts recursively. It
 * returns null for null input or when no Activity is found.
 */
package com.zennetec.mobilesky.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

class ActivityUtils {

    companion object {
        @JvmStatic
        fun getActivity(context: Context?): Activity? {
            if (context == null) {
                return null
            } else if (context is Activity) {
                return context
            } else if (context is ContextWrapper) {
                return getActivity((context as ContextWrapper).baseContext)
            }
            return null
        }
    }
}
