package com.zennetec.mobilesky.ui.offline

import android.content.DialogInterface

import androidx.fragment.app.Fragment

import com.zennetec.snowchat.R

class CacheExpiredDialogFragment(
    controller: Fragment, title: String?,
    message: String?, positiveText: String?
) : SyncDialog() {
    private val controller: SyncController

    /**
     * @param controller the fragment which will receive the dialog's callbacks
     */
    init {
        // The cast throws ClassCastException unless the given fragment implements SyncController.
        this.controller = controller as SyncController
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
