/*
 * Builds an inline control for picking one option. configure creates a list view holder backed by
 * this provider, and getViewConfig returns a single-selection configuration over the model's
 * message and options, using the single-select cell layout.
 */
package com.zennetec.nowchat.ui.controls.inline

import android.view.View
import android.view.ViewGroup
import com.zennetec.nowchat.R
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.ui.models.SelectOptionViewModel
import com.zennetec.nowchat.ui.views.SelectionConfiguration

open class SingleSelectInlineControl(val interactionHandler: UIInteractionHandler) : InlineControl,
        ListConfigProvider {
    override fun configure(inlineControlContainerView: ViewGroup): InlineControlViewHolder {
        return ListSelectViewHolder(inlineControlContainerView, this)
    }

    override fun getViewConfig(viewModel: SelectOptionViewModel): SelectionConfiguration {
        return SingleSelectionConfiguration(viewModel)
    }

    inner class SingleSelectionConfiguration(private val viewModel: SelectOptionViewModel) :
        SelectionConfiguration(
            SelectionConfiguration.SelectionType.SINGLE,
            viewModel.message,
            viewModel.options,
            R.layout.inline_control_single_select_item_cell
        ) {
        /**
         * A tap reports the chosen option to the interaction handler at once. Unlike the
         * multi-select control, nothing is toggled here and itemsSubmitted is not overridden.
         */
        override fun itemSelected(view: View, item: Option<*>) {
            interactionHandler.handleInlineViewModel(viewModel, item)
        }
    }
}
