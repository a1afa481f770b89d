/*
 * Reports a DetailedError as a long snackbar showing its summary, coloured by an ErrorStyle. When
 * the error has additional details, the snackbar gets an action that opens
 * DetailedErrorDialogFragment through the supplied FragmentManager; otherwise only the summary is
 * shown. The passed view supplies both the resources for the summary and the view the snackbar is
 * shown on.
 */
package com.zennetec.mobilesky.ui.error

import android.view.View
import androidx.fragment.app.FragmentManager
import com.google.android.material.snackbar.Snackbar
import com.zennetec.mobilesky.utils.SnackbarBuilder
import com.zennetec.requestor.R

class ErrorPresenter {

    private fun showDialog(detailedError: DetailedError, fragmentManager: FragmentManager) {
        DetailedErrorDialogFragment.factory
            .newInstance(detailedError)
            .show(fragmentManager, null)
    }

    fun showSnackbar(
        detailedError: DetailedError,
        view: View,
        fragmentManager: FragmentManager,
        errorStyle: ErrorStyle = ErrorStyle.Fail
    ) {
        val resources = view.resources

        val snackbar = SnackbarBuilder.makeLongText(detailedError.getSummary(resources)).apply {
            setActionTextColorRes(errorStyle.getActionTextColor())
            setTextColorRes(errorStyle.getTextColor())
            setBackgroundRes(errorStyle.getBackgroundRes())
            setMaxLines(3)
        }

        // The action is added only for errors with details, so the dialog is reachable only from
        // those; the fragment manager is captured here and used later, when the action fires.
        if (detailedError.hasAdditionalDetails) {
            snackbar.setActionRes(
                R.string.detailed_error_handler_snackbar_action_text,
                object : SnackbarBuilder.ActionCallback {
                    override fun onAction(snackbar: Snackbar?) {
                        showDialog(detailedError, fragmentManager)
                    }
                })
        }
        snackbar.show(view)
    }

    /**
     * Each constant holds resource ids, two colour resources and one drawable resource, which
     * showSnackbar passes to the snackbar's text colour, action colour and background setters.
     */
    enum class ErrorStyle(
        private val actionTextColor: Int,
        private val textColor: Int,
        private val background: Int
    ) {
        Fail(
            actionTextColor = R.color.alert_action_text,
            textColor = R.color.alert_fail_text,
            background = R.drawable.shape_alert_fail_background
        );

        fun getActionTextColor(): Int {
            return actionTextColor
        }

        fun getBackgroundRes(): Int {
            return background
        }

        fun getTextColor(): Int {
            return textColor
        }
    }
}
