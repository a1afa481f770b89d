package com.zennetec.mobilesky.ui.offline

import android.content.DialogInterface

import androidx.fragment.app.Fragment

import com.zennetec.requestor.R

class ClearCacheConfirmationDialogFragment(
  controller: Fragment,
  title: String?,
  message: String?,
  positiveText: String?,
  negativeText: String?
): SyncDialog() {
  private val controller: SyncController

  init {
    // The cast throws ClassCastException unless the fragment implements SyncController.
    this.controller = controller as SyncController
    setupDialog(title, message, positiveText, negativeText, R.style.SyncDialogs_cancelable)
  }

  /**
   * Confirming reports a dismissal to the controller, not a cancel.
   */
  override fun onPositiveClick(dialog: DialogInterface?, which: Int) {
    controller.onSyncDialogDismissed()
  }
}
