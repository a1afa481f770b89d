package com.zennetec.mobilesky.ui.offline

import android.content.DialogInterface

import androidx.fragment.app.Fragment

import com.zennetec.requestor.R

class ClearCacheConfirmationDialogFragment(): SyncDialog() {
  private val controller: SyncController
    get() = targetFragment as SyncController

  constructor(
    controller: Fragment,
    title: String?,
    message: String?,
    positiveText: String?,
    negativeText: String?
  ): this() {
    // Kept as the target fragment, so the system restores it with the dialog. The cast throws
    // ClassCastException on a tap unless the fragment implements SyncController.
    setTargetFragment(controller, 0)
    setupDialog(title, message, positiveText, negativeText, R.style.SyncDialogs_cancelable)
  }

  /**
   * Confirming reports a dismissal to the controller, not a cancel.
   */
  override fun onPositiveClick(dialog: DialogInterface?, which: Int) {
    controller.onSyncDialogDismissed()
  }
}
