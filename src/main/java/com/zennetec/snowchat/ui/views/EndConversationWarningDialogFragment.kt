/*
 * Asks the user to confirm ending the conversation. Only the yes button acts, by calling the
 * handler's newConversation. The no button just closes the dialog.
 */
package com.zennetec.snowchat.ui.views

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.zennetec.snowchat.R
import com.zennetec.snowchat.network.ThemingManager
import com.zennetec.snowchat.ui.UIInteractionHandler
import dagger.android.support.DaggerAppCompatDialogFragment
import javax.inject.Inject

class EndConversationWarningDialogFragment : DaggerAppCompatDialogFragment() {
    @Inject
    lateinit var uiInteractionHandler: UIInteractionHandler

    @Inject
    lateinit var themingManager: ThemingManager

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        // uiInteractionHandler is injected when the fragment attaches, so it is set by the time a
        // button is pressed.
        val alertDialogBuilder = AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.end_conversation_warning))
            .setPositiveButton(R.string.yes) { _, _ ->
                uiInteractionHandler.newConversation()
            }
            .setNegativeButton(R.string.no, null)
        // The title is applied to the builder, so this must run before create. The background is
        // themed on the built dialog instead.
        themingManager.themeAlertDialogTitle(
            alertDialogBuilder,
            getString(R.string.end_conversation)
        )
        return alertDialogBuilder.create().apply {
            themingManager.themeAlertDialogBackground(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
