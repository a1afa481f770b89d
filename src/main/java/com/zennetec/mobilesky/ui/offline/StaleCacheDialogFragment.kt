package com.zennetec.mobilesky.ui.offline

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import com.zennetec.snowchat.R

/**
 * Dialog fragment that asks the user how to proceed when the offline cache is stale.
 * The controller fragment receives the user's choice.
 */
class StaleCacheDialogFragment() : SyncDialog() {
    /**
     * The controller fragment is kept as the target fragment, so the system restores it with the
     * dialog. It must implement SyncDialog.SyncController, or this cast throws ClassCastException
     * when a button is tapped.
     */
    private val controller: SyncDialog.SyncController
        get() = targetFragment as SyncDialog.SyncController

    constructor(
        controller: Fragment, title: String?, message: String?,
        positiveButton: String?, negativeButton: String?
    ) : this() {
        setTargetFragment(controller, 0)
        setupDialog(
            title,
            message,
            positiveButton,
            negativeButton, R.style.SyncDialogs_Basic
        )
    }

    override fun onPositiveClick(dialog: DialogInterface?, which: Int) {
        // Accepting starts the sync flagged as the final attempt.
        controller.onSyncTriggered(true)
    }

    override fun onNegativeClick(dialog: DialogInterface?, which: Int) {
        controller.onSyncDeclined()
    }
}
