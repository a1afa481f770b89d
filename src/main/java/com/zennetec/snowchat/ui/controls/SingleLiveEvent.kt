/*
 * Wraps every observer so a value is delivered only while a pending flag is raised; setValue
 * raises the flag and the first wrapped observer to run clears it.
 */
package com.zennetec.snowchat.ui.controls

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import java.util.concurrent.atomic.AtomicBoolean

// Forwards a value set through setValue to the observer only once.
class SingleLiveEvent<T> : MutableLiveData<T?>() {
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T?>) {
        // With several observers, only the first one called gets the value, because the rest find
        // the flag already cleared.
        super.observe(owner, { t ->
            if (pending.compareAndSet(true, false)) observer.onChanged(t)
        })
    }

    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }
}
