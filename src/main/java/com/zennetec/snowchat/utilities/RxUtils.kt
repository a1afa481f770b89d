/*
 * Logs a Throwable's message and stack trace under the RxUtils tag, callable statically as an
 * error handler.
 */
package com.zennetec.snowchat.utilities

import android.util.Log

class RxUtils {

    companion object {
        private const val TAG = "RxUtils"

        @JvmStatic
        @Throws(Exception::class)
        fun handleError(throwable: Throwable) {
            Log.e(TAG, throwable.message, throwable)
        }

    }
}
