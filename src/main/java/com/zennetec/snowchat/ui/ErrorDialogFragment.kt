/*
 * Builds the error alert for this dialog fragment. The title is styled through themingManager
 * while still on the builder, the refresh button asks uiInteractionHandler to refresh the
 * conversation, and cancel dismisses. Both lateinit fields must be set before the dialog is
 * created, or reading them throws.
 */
package com.zennetec.snowchat.ui

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.zennetec.snowchat.R
import com.zennetec.snowchat.network.ThemingManager
import dagger.android.support.DaggerAppCompatDialogFragment

/**
 * A [DialogFragment] impl that displays an alert with the option to refresh the conversation or dismiss the dialog.
 */
class ErrorDialogFragment : DaggerAppCompatDialogFragment() {
    lateinit var uiInteractionHandler: UIInteractionHandler
    lateinit var themingManager: ThemingManager

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        val builder = AlertDialog.Builder(requireContext())

        val title = getString(R.string.error_dialog_title)
        themingManager.themeAlertDialogTitle(builder, title)

        builder
            .setMessage(getString(R.string.error_dialog_message))
            .setPositiveButton(R.string.error_dialog_refresh_button) { _, _ ->
                uiInteractionHandler.refreshConversation()
            }
            .setNegativeButton(android.R.string.cancel) { _, _ ->
                dismiss()
            }

        // The background is themed on the created dialog, because this step needs the AlertDialog
        // itself rather than the builder.
        return builder.create().apply {
            themingManager.themeAlertDialogBackground(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
