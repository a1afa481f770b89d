/*
 * Builds a confirmation dialog shown before a conversation ends. Yes records an analytics event
 * and then asks UIInteractionHandler to start a new conversation. No just closes the dialog. The
 * title, background and buttons are styled by ThemingManager.
 */
package com.zennetec.nowchat.ui.views

import android.os.Bundle

import androidx.appcompat.app.AlertDialog

import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.R
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.UIInteractionHandler

import dagger.android.support.DaggerDialogFragment

import javax.inject.Inject

/**
 * Warn the user before ending a conversation.
 */
class EndConversationWarningDialogFragment : DaggerDialogFragment() {

    /**
     * The fields are filled by DaggerDialogFragment when the fragment attaches, before
     * onCreateDialog runs.
     */
    @Inject
    lateinit var nowChat: NowChat

    @Inject
    lateinit var uiInteractionHandler: UIInteractionHandler

    @Inject
    lateinit var themingManager: ThemingManager

    // region *************************** LIFECYCLE METHODS ************************************

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        val dialogBuilder = AlertDialog.Builder(requireContext())
                .setMessage(getString(R.string.end_conversation_warning))
                .setPositiveButton(R.string.yes) { _, _ ->
                    nowChat.nowChatCallback.trackAnalyticsEvent("Chat End Conversation")
                    // The analytics event is tracked before the new conversation starts.
                    uiInteractionHandler.newConversation()
                }
                .setNegativeButton(R.string.no, null)

        themingManager.themeAlertDialogTitle(dialogBuilder, getString(R.string.end_conversation))

        // Create the dialog
        val dialog = dialogBuilder.create()

        // Theme the buttons once the dialog is shown
        dialog.setOnShowListener {
            // AlertDialog buttons exist only once the dialog is shown, so button theming waits for
            // the show listener, while the background is themed right away.
            themingManager.themeAlertDialogButtons(dialog)
        }

        // Theme the dialog
        themingManager.themeAlertDialogBackground(dialog)

        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // endregion *************************** LIFECYCLE METHODS ************************************
}
