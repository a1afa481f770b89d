package com.zennetec.mobilesky.ui.offline

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import com.zennetec.snowchat.R

/**
 * Dialog fragment that asks the user how to proceed when the offline cache is stale.
 * The controller fragment receives the user's choice.
 */
class StaleCacheDialogFragment(
    controller: Fragment, title: String?, message: String?,
    positiveButton: String?, negativeButton: String?
) : SyncDialog() {
    /**
     * The controller fragment must implement SyncDialog.SyncController, or this cast throws
     * ClassCastException when the dialog is built.
     */
    private val controller: SyncDialog.SyncController = controller as SyncDialog.SyncController

    init {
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
