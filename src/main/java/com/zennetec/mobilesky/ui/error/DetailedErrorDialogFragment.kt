/*
 * Shows a DetailedError in an alert dialog. newInstance stores the error in the fragment
 * arguments, and onCreateDialog reads it back to fill the title, message and buttons, so the error
 * survives the framework recreating the fragment. When the error carries a non-empty stack trace,
 * a neutral button opens StackTraceActivity with it.
 */
package com.zennetec.mobilesky.ui.error

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.zennetec.mobilesky.ui.environments.StackTraceActivity
import com.zennetec.requestor.R

open class DetailedErrorDialogFragment : DialogFragment() {

    /**
     * Lazy, so the arguments are read on first use in onCreateDialog; with no error passed it is
     * null and the title and message are set to null.
     */
    private val detailedError: DetailedError? by lazy { arguments?.getParcelable<DetailedError>(ARG_DETAILED_ERROR) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The fragment's theme is used only when one was set, that is, when it is nonzero.
        val builder = if (theme != 0) AlertDialog.Builder(requireContext(), theme) else AlertDialog.Builder(requireContext())

        builder.setTitle(detailedError?.detailTitle)
        builder.setMessage(detailedError?.getFormattedMessage(resources))
        builder.setPositiveButton(com.zennetec.snowchat.R.string.ok) { _, _ -> dialog?.dismiss() }

        detailedError?.stackTrace?.let {
            if (it.isNotEmpty()) {
                builder.setNeutralButton(getString(R.string.detailed_error_handler_button_stacktrace)) { dialog, button ->
                    StackTraceActivity.start(requireContext(), it)
                }
            }
        }

        return builder.create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object factory {
        private const val ARG_DETAILED_ERROR = "arg_detailed_error"
        fun newInstance(detailedError: DetailedError): DetailedErrorDialogFragment {
            val dialog = DetailedErrorDialogFragment()
            dialog.arguments = Bundle().also {
                it.putParcelable(ARG_DETAILED_ERROR, detailedError)
            }
            return dialog
        }
    }
}
