package com.zennetec.snowchat.ui.views

import android.view.View
import com.zennetec.snowchat.ui.models.Option

/**
 * Single and multiple selection configuration.
 *
 * @property type [SINGLE] for only one option selected, [MULTIPLE] for more than one selections
 * @property title The select title to display.
 * @property options list of options to show
 * @property itemViewType view type of the option items
 * @constructor Creates a single/multiple selection configuration
 */
abstract class SelectionConfiguration(
    val type: SelectionType,
    val title: String,
    val options: List<Option<*>>,
    val itemViewType: Int) {

    /**
     * SINGLE is paired with the itemSelected callback and MULTIPLE with itemsSubmitted.
     */
    enum class SelectionType {
        SINGLE, MULTIPLE
    }

    /**
     * Single selection callback
     */
    abstract fun itemSelected(view: View, item: Option<*>)

    /**
     * Multiple selection callback
     */
    open fun itemsSubmitted(items: List<Option<*>>) {
        // for impl to override
    }
}
