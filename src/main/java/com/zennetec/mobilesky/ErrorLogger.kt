package com.zennetec.mobilesky

import com.zennetec.sdk.utils.LoggerRegistry
import io.reactivex.functions.Consumer

internal object ErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        LoggerRegistry.logThrowable(throwable, "Default Rx Error Handler logged exception")
    }
}
