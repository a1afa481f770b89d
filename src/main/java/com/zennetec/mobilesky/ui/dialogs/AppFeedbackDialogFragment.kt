/*
 * Shows a feedback dialog whose message and positive and negative button texts come from
 * resources. Either button press is forwarded to an AppFeedbackListener, and then the dialog
 * dismisses itself.
 */
package com.zennetec.mobilesky.ui.dialogs

import android.content.Context
import android.content.DialogInterface
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.zennetec.requestor.R

class AppFeedbackDialogFragment : AlertDialogFragment() {

    interface AppFeedbackListener {
        fun onPositiveClick()
        fun onNegativeClick()
    }

    /**
     * setListener must be called before either button is pressed, because reading this lateinit
     * property while it is unset throws.
     */
    private lateinit var listener: AppFeedbackListener

    companion object {
        fun create(context: Context): AppFeedbackDialogFragment {
            return AppFeedbackDialogFragment().apply {
                configure(null,
                        context.getString(R.string.app_feedback_popup_message),
                        context.getString(R.string.app_feedback_popup_positive_btn_text),
                        context.getString(R.string.app_feedback_popup_negative_btn_text),
                        R.style.AppFeedbackDialog)
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val ft: FragmentTransaction = manager.beginTransaction()
        ft.add(this@AppFeedbackDialogFragment, tag)
        // Committing with state loss allowed lets show run even after the host's state has been
        // saved, but the dialog is then not restored with that state.
        ft.commitAllowingStateLoss()
    }

    override fun onPositiveClick(dialog: DialogInterface?, which: Int) {
        listener.onPositiveClick()
        dismiss()
    }

    override fun onNegativeClick(dialog: DialogInterface, which: Int) {
        listener.onNegativeClick()
        dismiss()
    }

    fun setListener(listener: AppFeedbackListener) {
        this.listener = listener
    }
}
