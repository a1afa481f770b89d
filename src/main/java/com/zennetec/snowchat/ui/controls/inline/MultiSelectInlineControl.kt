/*
 * Supplies a multiple-choice list for a SelectOptionViewModel. configure gives a
 * ListSelectViewHolder this control as its ListConfigProvider, and getViewConfig answers with a
 * configuration built from the model's message and options. Taps toggle options in place, and
 * submitting passes the chosen items, with the model, to the UIInteractionHandler.
 */
package com.zennetec.snowchat.ui.controls.inline

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox

import com.zennetec.snowchat.R
import com.zennetec.snowchat.ui.InlineControlViewHolder
import com.zennetec.snowchat.ui.UIInteractionHandler
import com.zennetec.snowchat.ui.models.Option
import com.zennetec.snowchat.ui.models.SelectOptionViewModel
import com.zennetec.snowchat.ui.views.SelectionConfiguration

class MultiSelectInlineControl(
    val interactionHandler: UIInteractionHandler
): InlineControl, ListConfigProvider {

    override fun configure(inlineControlContainerView: ViewGroup): InlineControlViewHolder {
        return ListSelectViewHolder(inlineControlContainerView, this)
    }

    override fun getViewConfig(viewModel: SelectOptionViewModel): MultiSelectionConfiguration {
        return MultiSelectionConfiguration(viewModel)
    }

    inner class MultiSelectionConfiguration(
        private val viewModel: SelectOptionViewModel
    ): SelectionConfiguration(
        type = SelectionConfiguration.SelectionType.MULTIPLE,
        title = viewModel.message,
        options = viewModel.options,
        itemViewType = R.layout.inline_control_multi_select_item_cell
    ) {
        override fun itemSelected(view: View, item: Option<*>) {
            // Toggles the Option and its cell's checkbox together so data and display stay in
            // step; a cell without a checkbox changes only the Option.
            item.toggle()
            view.findViewById<CheckBox>(R.id.checkbox)?.toggle()
        }

        override fun itemsSubmitted(items: List<Option<*>>) {
            interactionHandler.handleInlineViewModel(viewModel, items)
        }
    }
}
