/*
 * Renders a single button for a MoreMultipartViewModel and hands that model back to the
 * UIInteractionHandler when tapped. configure only creates the view holder. The holder's bind sets
 * the button's label and click listener, and its theme styles the same button through
 * ThemingManager.
 */
package com.zennetec.snowchat.ui.controls.inline

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.zennetec.snowchat.R
import com.zennetec.snowchat.network.ThemingManager
import com.zennetec.snowchat.ui.InlineControlViewHolder
import com.zennetec.snowchat.ui.UIInteractionHandler
import com.zennetec.snowchat.ui.models.InlineViewModel
import com.zennetec.snowchat.ui.models.MoreMultipartViewModel

class MoreMultipartInlineControl(
    val uiInteractionHandler: UIInteractionHandler
) : InlineControl {

    override fun configure(inlineControlContainerView: ViewGroup)
            : MoreMultipartViewHolder =
                MoreMultipartViewHolder(inlineControlContainerView)

    /**
     * Inner class so the click listener can reach the outer control's uiInteractionHandler; the
     * holder grows from its center.
     */
    inner class MoreMultipartViewHolder(
        parentView: ViewGroup
    ): InlineControlViewHolder(parentView, R.layout.inline_control_more_multipart, InlineControlViewHolder.GrowFrom.Center) {

        override fun bind(model: InlineViewModel?, recyclerView: RecyclerView) {
            // Any other model type, including null, leaves the view as it was.
            if (model !is MoreMultipartViewModel) { return }

            itemView.findViewById<MaterialButton>(R.id.button).text = model.text
            itemView.findViewById<MaterialButton>(R.id.button).setOnClickListener {
                uiInteractionHandler.handleInlineViewModel(model, true)
            }
        }

        override fun theme(themingManager: ThemingManager) {
            val button = itemView.findViewById<MaterialButton>(R.id.button)
            themingManager.themeButton(button)
        }
    }
}
