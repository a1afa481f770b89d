/*
 * Launches coroutines whose uncaught failures are logged through Timber, either at once via
 * launchWithErrorHandler or later via the CoroutineLauncher built by createCoroutineBlock. Error
 * callbacks are plain functions that plus chains and toCoroutineExceptionHandler turns into a
 * context element.
 */
package com.zennetec.mobilesky.utils

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

private val defaultErrorHandler: (Throwable) -> Unit = { Timber.e(it) }

fun CoroutineScope.createCoroutineBlock(context: CoroutineContext = EmptyCoroutineContext,
                                        start: CoroutineStart = CoroutineStart.DEFAULT,
                                        block: suspend CoroutineScope.() -> Unit): CoroutineLauncher {
    return CoroutineLauncher(this, context, start, block)
}

fun getDefaultErrorHandler(): ((Throwable) -> Unit) = defaultErrorHandler

fun CoroutineScope.launchWithErrorHandler(context: CoroutineContext = EmptyCoroutineContext,
                                          start: CoroutineStart = CoroutineStart.DEFAULT,
                                          block: suspend CoroutineScope.() -> Unit): Job {
    // Added last, this handler replaces any CoroutineExceptionHandler already in context, since
    // context elements with the same key are overwritten from the right.
    return launch(context + getDefaultErrorHandler().toCoroutineExceptionHandler(), start, block)
}

operator fun ((Throwable) -> Unit).plus(other: ((Throwable) -> Unit)?): (Throwable) -> Unit {
    return { throwable ->
        this(throwable)
        // The left handler runs first; a null right side leaves only the left, so default + null
        // just logs.
        other?.invoke(throwable)
    }
}

fun ((Throwable) -> Unit).toCoroutineExceptionHandler(): CoroutineExceptionHandler {
    // Keying the element by CoroutineExceptionHandler lets coroutines find it in their context.
    return object:  CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            this@toCoroutineExceptionHandler(exception)
        }
    }
}
