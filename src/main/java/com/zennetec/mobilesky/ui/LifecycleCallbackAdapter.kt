/*
 * Wraps a lambda as an SGLifecycleObserver.LifecycleCallback, passing each invoked value straight
 * through.
 */
package com.zennetec.mobilesky.ui

import com.zennetec.mobilesky.ui.utils.SGLifecycleObserver

internal class LifecycleCallbackAdapter<T>(private val callback: (T) -> Unit) : SGLifecycleObserver.LifecycleCallback<T> {
    override fun invoke(data: T) {
        callback(data)
    }
}
