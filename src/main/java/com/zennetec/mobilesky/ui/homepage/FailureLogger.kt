package com.zennetec.mobilesky.ui.homepage

import l.a.a

object FailureLogger : (Throwable) -> (Unit) {

    /**
     * The throwable is not passed on. Every failure yields the same fixed message.
     */
    override fun invoke(error: Throwable) {
        a.c("Failed to update ALP Data")
    }
}
