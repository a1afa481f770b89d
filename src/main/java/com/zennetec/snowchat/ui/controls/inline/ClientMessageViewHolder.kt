/*
 * Shows a message the user sent as a Markdown-rendered chat bubble, with a sync-status icon that
 * is visible only when delivery failed and refreshes the conversation when tapped. theme stores
 * the ThemingManager and applies the base bubble and error-icon styling. bind later reuses that
 * stored manager to restyle the text for pending or completed messages, so that styling happens
 * only once theme has run. bind also switches the text between masked and plain display, and a tap
 * opens a URL taken from the message's Markdown.
 */
package com.zennetec.snowchat.ui.controls.inline

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.snowchat.R
import com.zennetec.snowchat.network.ThemingManager
import com.zennetec.snowchat.ui.InlineControlViewHolder
import com.zennetec.snowchat.ui.UIInteractionHandler
import com.zennetec.snowchat.ui.models.ClientMessageViewModel
import com.zennetec.snowchat.ui.models.InlineViewModel
import com.zennetec.snowchat.ui.viewmodeltransformers.TextInputTransformer
import com.zennetec.snowchat.ui.viewmodeltransformers.ViewModelPresentationState
import com.zennetec.snowchat.utilities.LinkLauncher

import io.noties.markwon.Markwon

class ClientMessageViewHolder(
    parent: ViewGroup,
    val linkLauncher: LinkLauncher,
    val uiInteractionHandler: UIInteractionHandler
) : InlineControlViewHolder(parent, R.layout.inline_control_client_messsage, InlineControlViewHolder.GrowFrom.End) {
    /**
     * Set by theme and null until then; while it is null, bind skips the pending and complete text
     * styling.
     */
    var themingManager: ThemingManager? = null

    init {
        // Set once per holder rather than in bind, because the refresh action does not depend on
        // the bound model.
        itemView.findViewById<ImageView>(R.id.syncStatus)?.setOnClickListener {
            uiInteractionHandler.refreshConversation()
        }
    }

    override fun bind(model: InlineViewModel?, recyclerView: RecyclerView) {
        // A null model or a model of any other type leaves the views unchanged.
        val clientMessageViewModel = model as? ClientMessageViewModel ?: return

        with(itemView.findViewById<ImageView>(R.id.syncStatus)) {
            visibility = when (clientMessageViewModel.syncStatus) {
                ViewModelPresentationState.Collapsed.SyncStatus.FAILED -> {
                    View.VISIBLE
                }
                ViewModelPresentationState.Collapsed.SyncStatus.PENDING -> {
                    themingManager?.themePendingChatBubbleText(
                        itemView.findViewById<TextView>(R.id.textView), ThemingManager.Companion.ChatBubbleTheme.USER_THEME
                    )
                    // INVISIBLE rather than GONE keeps the icon's space, so the bubble does not
                    // shift when a message later fails.
                    View.INVISIBLE
                }
                ViewModelPresentationState.Collapsed.SyncStatus.COMPLETE -> {
                    themingManager?.themeConfirmedChatBubbleText(
                        itemView.findViewById<TextView>(R.id.textView), ThemingManager.Companion.ChatBubbleTheme.USER_THEME
                    )
                    View.INVISIBLE
                }
            }
        }

        // Holders are recycled, so both branches assign a transformation; the masking from a
        // secure message never carries over to a plain one.
        if (clientMessageViewModel.maskType == TextInputTransformer.MaskType.SECURE) {
            itemView.findViewById<TextView>(R.id.textView).transformationMethod = PasswordTransformationMethod.getInstance()
        } else {
            itemView.findViewById<TextView>(R.id.textView).transformationMethod = HideReturnsTransformationMethod.getInstance()
        }

        val markwon = Markwon.create(itemView.context)
        markwon.setMarkdown(itemView.findViewById<TextView>(R.id.textView), clientMessageViewModel.message)
        // Tapping the text does nothing when no URL can be extracted from the message.
        itemView.findViewById<TextView>(R.id.textView).setOnClickListener {
            linkLauncher.launch(itemView.context, linkLauncher.urlUtils.getUrlFromMarkdown(clientMessageViewModel.message) ?: return@setOnClickListener)
        }
    }

    override fun theme(themingManager: ThemingManager) {
        this.themingManager = themingManager
        themingManager.themeChatBubbleTextView(
            itemView.findViewById<TextView>(R.id.textView), ThemingManager.Companion.ChatBubbleTheme.USER_THEME
        )
        themingManager.themeResponseSyncError(itemView.findViewById<ImageView>(R.id.syncStatus))
    }
}
