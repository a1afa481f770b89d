/*
 * Displays a selectable option list for a SelectOptionViewModel by asking the ListConfigProvider
 * for a view config and passing it to OptionSelectView; any other model is ignored. Theming gives
 * the list and its tail layout the same bot background.
 */
package com.zennetec.snowchat.ui.controls.inline

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.snowchat.R
import com.zennetec.snowchat.network.ThemingManager
import com.zennetec.snowchat.ui.InlineControlViewHolder
import com.zennetec.snowchat.ui.models.InlineViewModel
import com.zennetec.snowchat.ui.models.SelectOptionViewModel
import com.zennetec.snowchat.ui.views.OptionSelectView
import com.zennetec.snowchat.ui.views.TailLinearLayout

class ListSelectViewHolder(
    parentView: ViewGroup,
    val control: ListConfigProvider)
    : InlineControlViewHolder(parentView, R.layout.inline_control_option_select) {

    override fun bind(model: InlineViewModel?, recyclerView: RecyclerView) {
        if (model !is SelectOptionViewModel) return
        // The config is rebuilt on every bind, so a reused holder always reflects the model it is
        // currently bound to.
        itemView.findViewById<OptionSelectView>(R.id.optionSelectView).configure(control.getViewConfig(model))
    }

    override fun theme(themingManager: ThemingManager) {
        themingManager.themeBackground(itemView.findViewById<OptionSelectView>(R.id.optionSelectView), ThemingManager.Companion.ViewBackgroundTheme.BOT_BACKGROUND)
        themingManager.themeTailLinearLayout(itemView.findViewById<TailLinearLayout>(R.id.tailLinearLayout), ThemingManager.Companion.ViewBackgroundTheme.BOT_BACKGROUND)
    }
}
