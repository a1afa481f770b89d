/*
 * Shows a loading indicator in the chat list: the holder inflates its layout, grows from the
 * centre, binds nothing and only applies the theming manager's progress bar style.
 */
package com.zennetec.snowchat.ui.controls

import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView

import com.zennetec.snowchat.R
import com.zennetec.snowchat.network.ThemingManager
import com.zennetec.snowchat.ui.InlineControlViewHolder
import com.zennetec.snowchat.ui.models.InlineViewModel

class LoadingIndicatorViewHolder(parentView: ViewGroup) :
        InlineControlViewHolder(parentView, R.layout.inline_control_loading_indicator, GrowFrom.Center) {

    /**
     * The indicator shows no model data, so binding does nothing and a null model is fine.
     */
    override fun bind(model: InlineViewModel?, recyclerView: RecyclerView) {}

    override fun theme(themingManager: ThemingManager) {
        themingManager.themeProgressBar(itemView.findViewById<ProgressBar>(R.id.progressBar))
    }
}
