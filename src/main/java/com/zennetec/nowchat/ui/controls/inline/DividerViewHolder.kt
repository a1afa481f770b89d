/*
 * A view holder for a divider line. It binds no data, applies only the separator theme, and
 * returns null from both animation hooks.
 */
package com.zennetec.nowchat.ui.controls.inline

import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.nowchat.R
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.models.InlineViewModel

class DividerViewHolder(parentView: ViewGroup) : InlineControlViewHolder(parentView, R.layout.inline_control_divider) {
    override fun bind(model: InlineViewModel?, recyclerView: RecyclerView, onClick: () -> Unit) { }

    override fun theme(themingManager: ThemingManager) {
        themingManager.themeSeparator(itemView.findViewById(R.id.divider))
    }

    /**
     * Null here and in animateOut overrides the base animators, so callers get no animator for
     * this row.
     */
    override fun animateIn(): ViewPropertyAnimator? = null

    override fun animateOut(): ViewPropertyAnimator? = null
}
