/*
 * Shows a button that lets the user skip the current question. configure inflates the holder and
 * applies themeButton using the control's own ThemingManager. bind sets the label from the model
 * and wires the click to handleSkipQuestion with the message id and an Option. The holder's theme
 * override applies themeButtonSecondary to the same button with the manager it is given, so
 * whichever styling call runs last decides the look.
 */
package com.zennetec.snowchat.ui.controls.inline

import android.view.ViewGroup
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.zennetec.snowchat.R
import com.zennetec.snowchat.network.ThemingManager
import com.zennetec.snowchat.ui.InlineControlViewHolder
import com.zennetec.snowchat.ui.UIInteractionHandler
import com.zennetec.snowchat.ui.models.InlineViewModel
import com.zennetec.snowchat.ui.models.Option
import com.zennetec.snowchat.ui.models.SkipQuestionButtonViewModel

class SkipQuestionButtonControl(val uiInteractionHandler: UIInteractionHandler,
                                         val themingManager: ThemingManager) : InlineControl {
    override fun configure(inlineControlContainerView: ViewGroup): InlineControlViewHolder {
        return SkipQuestionButtonViewHolder(inlineControlContainerView).also { viewHolder ->
            with(viewHolder) {
                val skipQuestionButton = itemView.findViewById<MaterialButton>(R.id.skipQuestionButton)
                themingManager.themeButton(skipQuestionButton)
            }
        }
    }

    inner class SkipQuestionButtonViewHolder(parent: ViewGroup)
        : InlineControlViewHolder(containerView = parent, layoutId = R.layout.inline_control_skip_question_message,
        animationGrowFrom = GrowFrom.Center) {
        override fun bind(inlineViewModel: InlineViewModel?, recyclerView: RecyclerView) {
            // A null model or one of another type leaves the button's label and click handler
            // unchanged.
            val skipQuestionViewModel = inlineViewModel as? SkipQuestionButtonViewModel ?: return
            val skipQuestionLabel = skipQuestionViewModel.skipQuestionButtonText
            itemView.findViewById<Button>(R.id.skipQuestionButton).apply {
                text = skipQuestionLabel
            }
            // Both Option fields hold the label, so the skip is reported with the same text the
            // user saw.
            val option = Option(skipQuestionLabel, skipQuestionLabel)

            itemView.findViewById<Button>(R.id.skipQuestionButton).setOnClickListener {
                // A missing messageId becomes an empty string rather than stopping the call.
                val id = skipQuestionViewModel.id.messageId.orEmpty()
                uiInteractionHandler.handleSkipQuestion(id, option)
            }
        }

        override fun theme(themingManager: ThemingManager) {
            itemView.findViewById<MaterialButton>(R.id.skipQuestionButton).also {
                themingManager.themeButtonSecondary(it)
            }
        }
    }
}
