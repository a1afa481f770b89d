/*
 * View holder for a separator line. theme applies separator styling to the divider view. Both
 * animate methods return null, so the holder supplies no animator for appearing or disappearing.
 */
package com.zennetec.snowchat.ui.controls.inline

import android.view.ViewGroup
import android.view.ViewPropertyAnimator

import androidx.recyclerview.widget.RecyclerView

import com.zennetec.snowchat.R
import com.zennetec.snowchat.network.ThemingManager
import com.zennetec.snowchat.ui.InlineControlViewHolder
import com.zennetec.snowchat.ui.models.InlineViewModel

class DividerViewHolder(parentView: ViewGroup) : InlineControlViewHolder(parentView, R.layout.inline_control_divider) {
    override fun theme(themingManager: ThemingManager) {
        themingManager.themeSeparator(itemView.findViewById(R.id.divider))
    }

    override fun animateIn(): ViewPropertyAnimator? {
        return null
    }

    override fun animateOut(): ViewPropertyAnimator? {
        return null
    }

    /**
     * The divider shows no model data, so binding does nothing.
     */
    override fun bind(model: InlineViewModel?, recyclerView: RecyclerView) {
        return Unit
    }
}
