package com.zennetec.mobilesky.ui

import androidx.lifecycle.Observer

/**
 * Observer implementation that notifies callbacks when LiveData changes
 */
internal class LiveDataObserver(private val callback: (Any?) -> Unit) : Observer<Any?> {
    /**
     * Every emitted value, null included, goes to the callback unchanged.
     */
    override fun onChanged(t: Any?) {
        callback(t)
    }
}
