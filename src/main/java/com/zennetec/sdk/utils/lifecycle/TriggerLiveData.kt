/*
 * A SingleEventLiveData of Unit used as a bare signal: observe wraps an Action so it runs on each
 * delivered change, and reset posts null.
 */
package com.zennetec.sdk.utils.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.zennetec.sdk.utils.functions.Action

class TriggerLiveData : SingleEventLiveData<Unit>() {

  fun observe(owner: LifecycleOwner, onTrigger: Action) {
    super.observe(owner, TriggerObserver(onTrigger))
  }

  fun reset() {
    postValue(null)
  }

  private class TriggerObserver(private val action: Action) : Observer<Unit?> {
    /**
     * The delivered value is ignored, so every delivered change runs the action.
     */
    override fun onChanged(t: Unit?) {
      action.run()
    }
  }
}
