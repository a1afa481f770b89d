/*
 * Adapts a lambda to a LiveData Observer, forwarding each changed value.
 */
package com.zennetec.mobilesky.ui.search

import androidx.lifecycle.Observer

internal class FunctionObserver(private val callback: (Any?) -> Any) : Observer<Any> {
    override fun onChanged(o: Any) {
        callback.invoke(o)
    }
}
