/*
 * Adapts a Kotlin function to an RxJava Consumer by forwarding each value.
 */
package com.zennetec.mobilesky.repository

import io.reactivex.functions.Consumer

class FunctionConsumer<T>(private val callback: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        callback(t)
    }
}
