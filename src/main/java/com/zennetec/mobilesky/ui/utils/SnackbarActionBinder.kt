/*
 * Shows each snackbar published through the holder's observable value while the given lifecycle
 * owner is active, after handing both optional callbacks the snackbar and the action manager.
 */
package com.zennetec.mobilesky.ui.utils

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.zennetec.mobilesky.ui.state.LiveValueHolder
import com.zennetec.mobilesky.utils.ActionManager
import com.zennetec.mobilesky.utils.SnackbarBuilder

class SnackbarActionBinder(private val messageManager: LiveValueHolder) {
    private fun bindActions(
        snackbar: SnackbarBuilder,
        actionManager: ActionManager,
        snackBarContainer: ViewGroup
    ) {
        // Both callbacks run before show; the lifecycle one gets false and the dismiss one true,
        // and a missing callback is skipped.
        snackbar.lifecycleCallback?.apply(snackbar, actionManager, false)
        snackbar.dismissCallback?.apply(snackbar, actionManager, true)

        snackbar.show(snackBarContainer)
    }

    fun observe(
        lifecycleOwner: LifecycleOwner,
        actionManager: ActionManager,
        snackbarContainer: ViewGroup
    ) {
        messageManager.value.observe(lifecycleOwner, Observer {
            bindActions(it, actionManager, snackbarContainer)
        })

    }
}
