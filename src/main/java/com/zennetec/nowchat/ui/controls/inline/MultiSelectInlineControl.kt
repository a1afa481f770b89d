/*
 * Builds an inline control for picking several options. configure creates a list view holder that
 * asks this provider for its configuration, and getViewConfig wraps the model in a
 * multiple-selection configuration with the checkbox cell layout. Tapping flips an option, and
 * submitting sends the list to the interaction handler.
 */
package com.zennetec.nowchat.ui.controls.inline

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import com.zennetec.nowchat.R
import com.zennetec.nowchat.ui.InlineControlViewHolder
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.ui.models.SelectOptionViewModel
import com.zennetec.nowchat.ui.views.SelectionConfiguration

class MultiSelectInlineControl(val interactionHandler: UIInteractionHandler) : InlineControl,
    ListConfigProvider {
    override fun configure(inlineControlContainerView: ViewGroup): InlineControlViewHolder {
        return ListSelectViewHolder(inlineControlContainerView, this)
    }

    override fun getViewConfig(viewModel: SelectOptionViewModel): MultiSelectionConfiguration {
        return MultiSelectionConfiguration(viewModel)
    }

    inner class MultiSelectionConfiguration(private val viewModel: SelectOptionViewModel) :
        SelectionConfiguration(
            SelectionConfiguration.SelectionType.MULTIPLE, viewModel.message,
            viewModel.options, R.layout.inline_control_multi_select_item_cell
        ) {
        override fun itemSelected(view: View, item: Option<*>) {
            // The model option and the checkbox are toggled separately, so both must flip on each
            // tap to stay in step. A cell without a checkbox leaves only the option toggled.
            item.toggle()
            val checkBox = view.findViewById<CheckBox>(R.id.checkbox)
            checkBox?.toggle()
        }

        override fun itemsSubmitted(items: List<Option<*>>) {
            interactionHandler.handleInlineViewModel(viewModel, items)
        }
    }
}
