/*
 * Builds the inline button that opens the full topic list. configure creates the holder and styles
 * the button once with themeButton. theme later restyles the same button through
 * themeButtonTextView. bind sets the label and sends taps to the interaction handler. The holder
 * is an inner class, so every holder shares the control's handler and theming manager.
 */
package com.zennetec.snowchat.ui.controls.inline

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.zennetec.snowchat.R
import com.zennetec.snowchat.network.ThemingManager
import com.zennetec.snowchat.ui.InlineControlViewHolder
import com.zennetec.snowchat.ui.UIInteractionHandler
import com.zennetec.snowchat.ui.models.AllTopicsButtonViewModel
import com.zennetec.snowchat.ui.models.InlineViewModel

class AllTopicsButtonControl(val uiInteractionHandler: UIInteractionHandler, val themingManager: ThemingManager) : InlineControl {
    override fun configure(inlineControlContainerView: ViewGroup): InlineControlViewHolder {
        return AllTopicsButtonViewHolder(inlineControlContainerView).apply {
            // This style is applied only when the holder is created, not again for each bind.
            themingManager.themeButton(itemView.findViewById<MaterialButton>(R.id.allTopicsButton))
        }
    }

    inner class AllTopicsButtonViewHolder(parent: ViewGroup) : InlineControlViewHolder(parent, R.layout.inline_control_topic_selection_message, GrowFrom.Center) {
        override fun bind(model: InlineViewModel?, recyclerView: RecyclerView) {
            // A null model or one of another type leaves the button as it was, including any label
            // and listener from an earlier bind.
            val viewModel = (model as? AllTopicsButtonViewModel) ?: return
            itemView.findViewById<MaterialButton>(R.id.allTopicsButton).text = viewModel.allTopicsButtonText
            itemView.findViewById<MaterialButton>(R.id.allTopicsButton).setOnClickListener {
                // A null message id is passed on as an empty string, along with the model's
                // topics.
                uiInteractionHandler.handleShowAllTopics(viewModel.id.messageId ?: "", viewModel.topics)
            }
        }

        override fun theme(themingManager: ThemingManager) {
            themingManager.themeButtonTextView(itemView.findViewById<MaterialButton>(R.id.allTopicsButton))
        }
    }
}
