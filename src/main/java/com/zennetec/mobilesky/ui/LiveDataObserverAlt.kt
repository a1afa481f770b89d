/*
 * LiveData observer that hands every changed value, null included, to a lambda.
 */
package com.zennetec.mobilesky.ui

import androidx.lifecycle.Observer

internal class LiveDataObserverAlt(private val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        callback(t)
    }
}
