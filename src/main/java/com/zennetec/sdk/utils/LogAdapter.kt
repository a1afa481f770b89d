package com.zennetec.sdk.utils

/**
 * Forwards Logger calls unchanged: info to l.a.a.a and error to l.a.a.e.
 */
class LogAdapter: Logger {
    override fun info(message: String) {
        l.a.a.a(message)
    }

    override fun error(throwable: Throwable, message: String) {
        l.a.a.e(throwable, message)
    }
}
