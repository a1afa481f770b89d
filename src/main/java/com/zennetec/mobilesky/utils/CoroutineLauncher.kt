/*
 * Holds the arguments for a launch so an extra error callback can be attached with
 * withErrorHandler before launch starts the coroutine.
 */
package com.zennetec.mobilesky.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class CoroutineLauncher(private val coroutineScope: CoroutineScope,
                        private val context: CoroutineContext,
                        private val start: CoroutineStart,
                        private val block: suspend CoroutineScope.() -> Unit) {

    private var errorHandler: ((Throwable) -> Unit)? = null


    fun launch(): Job {
        // Built at launch time: the default logger always runs, then the handler set by the last
        // withErrorHandler call, if any. Each call starts a fresh coroutine running the same
        // block.
        val coroutineExceptions: ((Throwable) -> Unit) = getDefaultErrorHandler() + errorHandler

        return coroutineScope.launch(
                context = context + coroutineExceptions.toCoroutineExceptionHandler(),
                start = start,
                block = block
        )
    }

    fun withErrorHandler(onErrorBlock: (Throwable) -> Unit): CoroutineLauncher {
        errorHandler = onErrorBlock
        return this
    }
}
