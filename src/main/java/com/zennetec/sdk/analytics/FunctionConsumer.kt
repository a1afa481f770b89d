package com.zennetec.sdk.analytics

import e.b.b0.f_2

/**
 * Adapts a Kotlin lambda to f_2; accept passes the value through unchanged.
 */
internal class FunctionConsumer<T>(private val function: (T) -> Unit) : f_2<T> {
    override fun accept(value: T) {
        function.invoke(value)
    }
}
