/*
 * Describes a button that opens the full topic list, holding topic categories and promoted topics,
 * with the button text also used as accessibility text.
 */
package com.zennetec.snowchat.ui.models

import com.zennetec.snowchat.ui.controls.inline.InlineControl
import com.zennetec.snowchat.ui.controls.inline.PromotedTopicsButtonControl
import kotlin.reflect.KClass

class PromotedTopicsViewModel(
    id: Id,
    val allTopicsButtonText: String,
    val categories: List<TopicPickerCategory>,
    val promotedTopics: List<Option<String>>,
) : InlineViewModel(id, accessibilityString = allTopicsButtonText) {
    override val controlClass: KClass<out InlineControl>
        get() = PromotedTopicsButtonControl::class

    /**
     * Only the button text is compared, so changes to categories or promoted topics alone do not
     * count as a visual difference.
     */
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean {
        return otherItem is PromotedTopicsViewModel
            && otherItem.allTopicsButtonText == allTopicsButtonText
    }
}
