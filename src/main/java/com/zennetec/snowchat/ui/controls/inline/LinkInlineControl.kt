/*
 * Shows a description and an underlined link label in a bot-styled bubble, and hands the link to
 * LinkLauncher when the label is tapped. configure returns the concrete LinkViewHolder and passes
 * the launcher in, because the holder is a nested class with no access to the outer instance.
 */
package com.zennetec.snowchat.ui.controls.inline

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.snowchat.R
import com.zennetec.snowchat.network.ThemingManager
import com.zennetec.snowchat.ui.InlineControlViewHolder
import com.zennetec.snowchat.ui.models.InlineViewModel
import com.zennetec.snowchat.ui.models.LinkViewModel
import com.zennetec.snowchat.utilities.LinkLauncher

class LinkInlineControl(private val linkLauncher: LinkLauncher) : InlineControl {

    override fun configure(inlineControlContainerView: ViewGroup): LinkViewHolder =
        LinkViewHolder(
            inlineControlContainerView,
            linkLauncher
        )

    class LinkViewHolder(parent: ViewGroup, private val linkLauncher: LinkLauncher) : InlineControlViewHolder(parent,
        R.layout.inline_control_single_link
    ) {

        override fun bind(model: InlineViewModel?, recyclerView: RecyclerView) {
            val linkModel = model as? LinkViewModel ?: return
            val linkSpan = SpannableString(linkModel.label)
            // Underlines the whole label: for a label of "Open" the span runs from index 0 to 4,
            // with no span flags.
            linkSpan.setSpan(UnderlineSpan(), 0, linkModel.label.length, 0)
            itemView.findViewById<com.zennetec.sdk.mam.ui.views.TextView>(R.id.descriptionTextView).text = linkModel.message
            itemView.findViewById<com.zennetec.sdk.mam.ui.views.TextView>(R.id.linkTextView).text = linkSpan
            // Set on every bind so a reused holder launches the current model's link, not one
            // captured from an earlier row.
            itemView.findViewById<com.zennetec.sdk.mam.ui.views.TextView>(R.id.linkTextView).setOnClickListener{
                linkLauncher.launch(itemView.context, linkModel.link)
            }
        }

        override fun theme(themingManager: ThemingManager) {
            // Only the container gets the bot background; the two text views are styled separately
            // as link text and bot bubble text.
            themingManager.themeBackground(itemView.findViewById<LinearLayout>(R.id.container), ThemingManager.Companion.ViewBackgroundTheme.BOT_BACKGROUND)
            themingManager.themeLinkTextView(itemView.findViewById<com.zennetec.sdk.mam.ui.views.TextView>(R.id.linkTextView))
            themingManager.themeChatBubbleTextView(
                itemView.findViewById<com.zennetec.sdk.mam.ui.views.TextView>(R.id.descriptionTextView),
                ThemingManager.Companion.ChatBubbleTheme.BOT_THEME
            )
        }
    }
}
