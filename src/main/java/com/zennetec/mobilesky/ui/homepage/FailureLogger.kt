/*
 * Logs a fixed Timber error whenever an ALP data update fails.
 */
package com.zennetec.mobilesky.ui.homepage

import timber.log.Timber

object FailureLogger : (Throwable) -> (Unit) {

    override fun invoke(error: Throwable) {
        Timber.e("Failed to update ALP Data")
    }
}
