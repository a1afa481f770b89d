/*
 * Renders the waiting-for-agent row, which shows a message text next to animated loading dots.
 * bind() fills in the text from the model. theme() styles the text and the dots through the
 * theming manager, restarting the dot animation so that the new styling takes effect.
 */
package com.zennetec.snowchat.ui.controls.inline

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.eyalbira.loadingdots.LoadingDots
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.snowchat.R
import com.zennetec.snowchat.network.ThemingManager
import com.zennetec.snowchat.ui.InlineControlViewHolder
import com.zennetec.snowchat.ui.models.InlineViewModel
import com.zennetec.snowchat.ui.models.MessageViewModel

class WaitingForAgentViewHolder(parentView: ViewGroup) :
    InlineControlViewHolder(parentView, R.layout.inline_control_waiting_for_agent) {

    override fun bind(model: InlineViewModel?, recyclerView: RecyclerView) {
        // The as? cast yields null for a null model or for any model that is not a
        // MessageViewModel, so the text is set to null in those cases.
        itemView.findViewById<TextView>(R.id.waitingForAgentTextView).text = (model as? MessageViewModel)?.message
    }

    override fun theme(themingManager: ThemingManager) {
        themingManager.themeWaitingForAgentTextView(itemView.findViewById<TextView>(R.id.waitingForAgentTextView))
        // The dots are themed between the stopAnimation() and startAnimation() calls, using the overload with no chat
        // bubble theme.
        itemView.findViewById<LoadingDots>(R.id.loadingDotsIndicator).stopAnimation()
        themingManager.themeLoadingDotIndicator(itemView.findViewById<LoadingDots>(R.id.loadingDotsIndicator))
        itemView.findViewById<LoadingDots>(R.id.loadingDotsIndicator).startAnimation()
    }
}
