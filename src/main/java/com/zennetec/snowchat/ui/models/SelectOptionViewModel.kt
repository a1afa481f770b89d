/*
 * Shared base for option-bearing messages that adds the option list to the message equality check.
 */
package com.zennetec.snowchat.ui.models

abstract class SelectOptionViewModel(
    id: Id,
    alignment: Alignment,
    message: String,
    val options: List<Option<*>>,
) : MessageViewModel(id, alignment, message) {
    /**
     * Option is a data class, so a change to any option's selected flag or other field makes the
     * lists unequal.
     */
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean {
        return otherItem is SelectOptionViewModel
            && super.hasSameVisualRepresentation(otherItem)
            && otherItem.options == options
    }
}
