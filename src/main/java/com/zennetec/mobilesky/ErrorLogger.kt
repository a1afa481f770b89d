package com.zennetec.mobilesky

import com.zennetec.sdk.utils.LoggerRegistry
import io.reactivex.functions.Consumer
import timber.log.Timber

internal object ErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        LoggerRegistry.logThrowable(throwable, "Default Rx Error Handler logged exception")
    }

    /*
     * The app's log calls: messages and throwables go to Timber, at the level the name gives.
     */

    @JvmStatic
    fun log(message: String, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun debug(message: String, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun d(throwable: Throwable) = Timber.d(throwable)

    @JvmStatic
    fun info(message: String, vararg args: Any?) = Timber.i(message, *args)

    @JvmStatic
    fun error(message: String) = Timber.e(message)

    @JvmStatic
    fun logError(message: String) = Timber.e(message)

    @JvmStatic
    fun logError(throwable: Throwable) = Timber.e(throwable)

    @JvmStatic
    fun exception(throwable: Throwable) = Timber.e(throwable)

    /**
     * A state that should never happen: logged and reported to the crash loggers, without a crash.
     */
    @JvmStatic
    fun nonFatalCrash(message: String) = LoggerRegistry.logThrowable(IllegalStateException(message), message)
}
