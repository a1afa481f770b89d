/*
 * Supplies a single-choice list as an inline chat control. configure builds a ListSelectViewHolder
 * and passes this object as its ListConfigProvider. getViewConfig then wraps each
 * SelectOptionViewModel in a configuration whose itemSelected reports the pick to the
 * UIInteractionHandler together with the originating model.
 */
package com.zennetec.snowchat.ui.controls.inline

import android.view.View
import android.view.ViewGroup

import com.zennetec.snowchat.R
import com.zennetec.snowchat.ui.InlineControlViewHolder
import com.zennetec.snowchat.ui.UIInteractionHandler
import com.zennetec.snowchat.ui.models.Option
import com.zennetec.snowchat.ui.models.SelectOptionViewModel
import com.zennetec.snowchat.ui.views.SelectionConfiguration

open class SingleSelectInlineControl(val interactionHandler: UIInteractionHandler) : InlineControl, ListConfigProvider {
    override fun configure(inlineControlContainerView: ViewGroup): InlineControlViewHolder {
        return ListSelectViewHolder(inlineControlContainerView, this)
    }

    override fun getViewConfig(viewModel: SelectOptionViewModel): SelectionConfiguration {
        return SingleSelectionConfiguration(viewModel)
    }

    /**
     * Inner so itemSelected can reach the outer interactionHandler. Title and options come
     * straight from the model, with a fixed single-select cell layout.
     */
    inner class SingleSelectionConfiguration(private val viewModel: SelectOptionViewModel) : SelectionConfiguration(
        type = SelectionType.SINGLE,
        title = viewModel.message,
        options = viewModel.options,
        itemViewType = R.layout.inline_control_single_select_item_cell
    ) {
        override fun itemSelected(view: View, selectedOption: Option<*>) {
            interactionHandler.handleInlineViewModel(viewModel, selectedOption)
        }
    }
}
