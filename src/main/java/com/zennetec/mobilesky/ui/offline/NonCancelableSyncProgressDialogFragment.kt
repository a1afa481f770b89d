package com.zennetec.mobilesky.ui.offline

import android.app.Dialog
import android.app.ProgressDialog
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer

import com.zennetec.requestor.R

class NonCancelableSyncProgressDialogFragment() : SyncDialog() {
  // Null in a dialog the system builds again after a rotation or process restore: the result
  // that closes the dialog goes only to the controller of the dialog first shown.
  private var syncController: SyncController? = null

  constructor(syncController: SyncController, appCompatActivity: AppCompatActivity) : this() {
    this.syncController = syncController
    setupDialog(
      appCompatActivity.getString(R.string.syncing_changes),
      appCompatActivity.getString(R.string.uploading_changes),
      null,
      null,
      com.zennetec.snowchat.R.style.SyncDialogs_Basic
    )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Nothing else could close a rebuilt dialog, so it closes itself; the sync carries on.
    val syncController = syncController ?: return dismiss()
    // Bound to this fragment's lifecycle. Any result closes the dialog, but only FAILURE and
    // SUCCESS reach the controller.
    syncController.syncResultLiveData.observe(this, object : Observer<OfflineSyncResult> {
      override fun onChanged(result: OfflineSyncResult) {
        dismiss()
        when (result.status) {
          OfflineSyncResult.Status.FAILURE -> syncController.onSyncError(requireActivity() as AppCompatActivity)
          OfflineSyncResult.Status.SUCCESS -> syncController.onSyncSuccess(requireActivity() as AppCompatActivity)
          else -> {}
        }
      }
    })
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val args = arguments ?: Bundle()
    // With no arguments set, the title and message are both null.
    val dialog = ProgressDialog.show(requireContext(), args.getString("TITLE"), args.getString("MESSAGE"))
    return dialog.apply {
      // Neither back press nor an outside touch closes it; the sync result observer dismisses it.
      setCancelable(false)
      setCanceledOnTouchOutside(false)
      isIndeterminate = true
    }
  }
}
