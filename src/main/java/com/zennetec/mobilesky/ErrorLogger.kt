package com.zennetec.mobilesky

import com.zennetec.sdk.utils.LoggerRegistry
import e.b.b0.f_2

internal object ErrorLogger : f_2<Throwable> {
    override fun accept(throwable: Throwable) {
        LoggerRegistry.logThrowable(throwable, "Default Rx Error Handler logged exception")
    }
}
