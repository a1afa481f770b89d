package com.zennetec.mobilesky.ui.offline

import android.content.DialogInterface

class GoOnlineAndSyncDialogFragment : SyncDialog() {
    private lateinit var controller: SyncController

    /**
     * The positive button hands off to the controller's outbox sync.
     */
    override fun onPositiveClick(dialog: DialogInterface, which: Int) {
        controller.startOutboxSync()
    }
}
