package com.zennetec.sdk.analytics

import io.reactivex.functions.Consumer

/**
 * Adapts a Kotlin lambda to Consumer; accept passes the value through unchanged.
 */
internal class FunctionConsumer<T>(private val function: (T) -> Unit) : Consumer<T> {
    override fun accept(value: T) {
        function.invoke(value)
    }
}
