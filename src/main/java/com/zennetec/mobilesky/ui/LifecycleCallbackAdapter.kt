package com.zennetec.mobilesky.ui

import com.zennetec.mobilesky.ui.utils.SGLifecycleObserver

internal class LifecycleCallbackAdapter(private val callback: (Any) -> Unit) : SGLifecycleObserver.LifecycleCallback {
    /**
     * Data reaches the callback as given; this type never sees null.
     */
    override fun invoke(data: Any) {
        callback(data)
    }
}
