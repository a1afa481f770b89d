/*
 * Fills a container with one row per MultiLinkItem, each with an underlined label, a description
 * and an optional context line. Tapping a label opens that item's action through LinkLauncher. The
 * control only creates the holder. The holder's theme call stores the ThemingManager, and bind
 * rebuilds the rows from the model. theme must run before bind, because every row added reads the
 * lateinit themingManager.
 */
package com.zennetec.snowchat.ui.controls.inline

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.snowchat.R
import com.zennetec.snowchat.network.ThemingManager
import com.zennetec.snowchat.ui.InlineControlViewHolder
import com.zennetec.snowchat.ui.models.InlineViewModel
import com.zennetec.snowchat.ui.models.MultiLinkItem
import com.zennetec.snowchat.ui.models.MultiLinkViewModel
import com.zennetec.snowchat.utilities.LinkLauncher

class MultiLinkInlineControl(
    private val linkLauncher: LinkLauncher
) : InlineControl {

    override fun configure(inlineControlContainerView: ViewGroup): InlineControlViewHolder {
        return MultiLinkViewHolder(
            inlineControlContainerView,
            linkLauncher
        )
    }

    class MultiLinkViewHolder(
        parent: ViewGroup,
        private val linkLauncher: LinkLauncher
    ) : InlineControlViewHolder(parent, R.layout.inline_control_multi_link) {

        /**
         * Set only by theme; reading it before then throws UninitializedPropertyAccessException.
         */
        lateinit var themingManager : ThemingManager

        override fun bind(model: InlineViewModel?, recyclerView: RecyclerView) {
            // Clears rows from an earlier bind so a recycled holder does not stack old links under
            // new ones. A model that isn't a MultiLinkViewModel leaves the container empty.
            holderView.findViewById<LinearLayout>(R.id.multiLinkContainer).removeAllViews()

            (model as? MultiLinkViewModel)?.let { viewModel ->
                for (item in viewModel.multiLinkItems) {
                    addMultiLinkItemToRow(item)
                }
            }
        }

        override fun theme(themingManager: ThemingManager) {
            this.themingManager = themingManager
            themingManager.themeBackground(itemView.findViewById<LinearLayout>(R.id.multiLinkContainer), ThemingManager.Companion.ViewBackgroundTheme.BOT_BACKGROUND)
        }

        private fun addMultiLinkItemToRow(item: MultiLinkItem) {
            val inflater = LayoutInflater.from(itemView.context)
            // Inflated with the container as parent to get its layout params, but not attached
            // yet, because addView at the end attaches it.
            val view = inflater.inflate(R.layout.row_multi_link_item, holderView.findViewById<LinearLayout>(R.id.multiLinkContainer), false)

            val linkText = SpannableString(item.label)
            // Underlines the whole label, from index 0 to its length, so it reads as a link.
            linkText.setSpan(UnderlineSpan(), 0, item.label.length, 0)
            view.findViewById<TextView>(R.id.labelTextView).text = linkText
            view.findViewById<TextView>(R.id.labelTextView).setOnClickListener {
                linkLauncher.launch(itemView.context, item.action)
            }

            view.findViewById<TextView>(R.id.descriptionTextView).text = item.description
            view.findViewById<TextView>(R.id.contextTextView).text = item.context
            // A context that is blank after trimming, such as "  ", sets the view to GONE so it
            // takes no space; any other text shows it.
            view.findViewById<TextView>(R.id.contextTextView).visibility = if (item.context.trim().isEmpty()) View.GONE else View.VISIBLE

            themingManager.themeLinkTextView(view.findViewById<TextView>(R.id.labelTextView))

            holderView.findViewById<LinearLayout>(R.id.multiLinkContainer).addView(view)
        }
    }
}
