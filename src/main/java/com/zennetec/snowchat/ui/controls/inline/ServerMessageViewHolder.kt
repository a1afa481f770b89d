/*
 * Renders a server chat message in a themed bubble. The container calls theme first, which stores
 * the ThemingManager. Then bind casts the model and picks a bubble theme from its subtype. It
 * renders the message markdown into the text view with Markwon and makes a tap launch the URL that
 * linkLauncher's urlUtils pulls from that same markdown.
 */
package com.zennetec.snowchat.ui.controls.inline

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.snowchat.R
import com.zennetec.snowchat.network.ThemingManager
import com.zennetec.snowchat.ui.InlineControlViewHolder
import com.zennetec.snowchat.ui.models.InlineViewModel
import com.zennetec.snowchat.ui.models.ServerMessageViewModel
import com.zennetec.snowchat.utilities.LinkLauncher

/**
 * Responsible for displaying [ServerMessageViewModel]
 *
 */
open class ServerMessageViewHolder(parent: ViewGroup, val linkLauncher: LinkLauncher) :InlineControlViewHolder(parent, R.layout.inline_control_server_message) {
    /**
     * Set only by theme. Reading it in applyTheme before theme has run throws
     * UninitializedPropertyAccessException, so theme must come before bind.
     */
    lateinit var themingManager: ThemingManager
    override fun bind(inlineViewModel: InlineViewModel?, recyclerView: RecyclerView) {
        // A null model, or a model of another type, returns early and leaves the recycled view
        // showing its old content and listener.
        val serverViewModel = inlineViewModel as? ServerMessageViewModel ?: return
        applyTheme(serverViewModel)
        // Tapping the message opens the link found in its markdown, if any
        val markwon = io.noties.markwon.Markwon.create(itemView.context)
        markwon.setMarkdown(itemView.findViewById(R.id.textView), serverViewModel.message)
        itemView.findViewById<TextView>(R.id.textView).setOnClickListener {
            val link = linkLauncher.urlUtils.getUrlFromMarkdown(serverViewModel.message)
            // When no URL is found in the markdown, the tap does nothing.
            link?.apply { linkLauncher.launch(itemView.context, this) }
        }
    }

    override fun theme(themingManager: ThemingManager) {
        this.themingManager = themingManager
    }

    private fun applyTheme(serverModel: ServerMessageViewModel) {
        // Each subtype maps to exactly one bubble theme; for example, ERROR uses ERROR_THEME.
        val theme = when(serverModel.subtype) {
            ServerMessageViewModel.Subtype.REGULAR -> ThemingManager.Companion.ChatBubbleTheme.BOT_THEME
            ServerMessageViewModel.Subtype.AGENT -> ThemingManager.Companion.ChatBubbleTheme.AGENT_THEME
            ServerMessageViewModel.Subtype.ERROR -> ThemingManager.Companion.ChatBubbleTheme.ERROR_THEME
        }
        themingManager.themeChatBubbleTextView(itemView.findViewById(R.id.textView), theme)
    }
}
