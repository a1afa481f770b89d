/*
 * Shows a bot question with yes and no buttons. Each answer is sent to the interaction handler as
 * an Option. theme() stores the theming manager and themes the container background. bind() then
 * uses that stored manager to style the text and buttons. theme() therefore has to run on a holder
 * before its first bind().
 */
package com.zennetec.snowchat.ui.controls.inline

import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.snowchat.R
import com.zennetec.snowchat.network.ThemingManager
import com.zennetec.snowchat.ui.InlineControlViewHolder
import com.zennetec.snowchat.ui.UIInteractionHandler
import com.zennetec.snowchat.ui.models.BooleanViewModel
import com.zennetec.snowchat.ui.models.InlineViewModel
import com.zennetec.snowchat.ui.models.Option

class BooleanControl(val uiInteractionHandler: UIInteractionHandler) : InlineControl {
    override fun configure(inlineControlContainerView: ViewGroup): InlineControlViewHolder {
        return BooleanControlViewHolder(inlineControlContainerView)
    }

    inner class BooleanControlViewHolder(parent: ViewGroup) : InlineControlViewHolder(parent, R.layout.inline_control_boolean_message) {
        /**
         * Assigned only in theme(). Reading it in bind() before theme() has run throws
         * UninitializedPropertyAccessException.
         */
        lateinit var themingManager: ThemingManager
        override fun bind(model: InlineViewModel?, recyclerView: RecyclerView) {
            // This is a hard cast, so a null model or a model of another type throws here instead
            // of being skipped.
            val viewModel = model as BooleanViewModel
            themingManager.themeChatBubbleTextView(itemView.findViewById<TextView>(R.id.textView), ThemingManager.Companion.ChatBubbleTheme.BOT_THEME)
            holderView.findViewById<TextView>(R.id.textView).text = viewModel.message
            holderView.findViewById<MaterialButton>(R.id.noButton).text = viewModel.no
            holderView.findViewById<MaterialButton>(R.id.yesButton).text = viewModel.yes
            themingManager.themeAtlasButton(itemView.findViewById<MaterialButton>(R.id.noButton))
            themingManager.themeAtlasButton(itemView.findViewById<MaterialButton>(R.id.yesButton))
            holderView.findViewById<MaterialButton>(R.id.noButton).setOnClickListener {
                // The option's second argument is false for the no button and true for the yes
                // button. Both listeners pass the original model, not the cast copy.
                uiInteractionHandler.handleInlineViewModel(model, Option(viewModel.no, false, false))
            }
            holderView.findViewById<MaterialButton>(R.id.yesButton).setOnClickListener {
                uiInteractionHandler.handleInlineViewModel(model, Option(viewModel.yes, true, false))
            }
        }

        /**
         * Keeps the manager so that later binds can style the text and buttons.
         */
        override fun theme(themingManager: ThemingManager) {
            this.themingManager = themingManager
            themingManager.themeBackground(itemView.findViewById<ConstraintLayout>(R.id.booleanContainer), ThemingManager.Companion.ViewBackgroundTheme.BOT_BACKGROUND)
        }
    }
}
