package com.zennetec.mobilesky.ui.offline

import android.content.DialogInterface

import androidx.fragment.app.Fragment

import com.zennetec.snowchat.R

class CacheExpiredDialogFragment() : SyncDialog() {
    private val controller: SyncController
        get() = targetFragment as SyncController

    /**
     * @param controller the fragment which will receive the dialog's callbacks
     */
    constructor(
        controller: Fragment, title: String?,
        message: String?, positiveText: String?
    ) : this() {
        // Kept as the target fragment, so the system restores it with the dialog. The cast throws
        // ClassCastException on a tap unless the given fragment implements SyncController.
        setTargetFragment(controller, 0)
        setupDialog(
            title, message, positiveText, null,
            R.style.SyncDialogs_Basic
        )
        // Back press and outside touches cannot close it, so the positive button is the way out.
        isCancelable = false
    }

    override fun onPositiveClick(
        dialog: DialogInterface?, which: Int
    ) {
        controller.onSyncCanceled()
    }
}
