package com.zennetec.mobilesky.ui.offline

import android.content.DialogInterface

class GoOnlineAndSyncDialogFragment : SyncDialog() {
    /**
     * The fragment that shows this dialog sets itself as its target fragment, which the system
     * restores with the dialog.
     */
    private val controller: SyncController
        get() = targetFragment as SyncController

    /**
     * The positive button hands off to the controller's outbox sync.
     */
    override fun onPositiveClick(dialog: DialogInterface, which: Int) {
        controller.startOutboxSync()
    }
}
