package com.zennetec.sdk.utils

/**
 * Forwards Logger calls unchanged: info to Timber.d and error to Timber.e.
 */
class LogAdapter: Logger {
    override fun info(message: String) {
        timber.log.Timber.d(message)
    }

    override fun error(throwable: Throwable, message: String) {
        timber.log.Timber.e(throwable, message)
    }
}
