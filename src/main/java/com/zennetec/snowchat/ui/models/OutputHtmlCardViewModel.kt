/*
 * Describes an HTML block inside a card, given as markup or as a URL, with an optional size. It is
 * always start-aligned, has no accessibility text and is drawn with OutputHtmlInlineCardControl.
 */
package com.zennetec.snowchat.ui.models

import com.zennetec.snowchat.ui.controls.inline.InlineControl
import com.zennetec.snowchat.ui.controls.inline.OutputHtmlInlineCardControl
import kotlin.reflect.KClass

class OutputHtmlCardViewModel(
    id: Id,
    val content: String,
    val isUrl: Boolean,
    val width: Int?,
    val height: Int?,
) : InlineViewModel(id, Alignment.START, accessibilityString = null) {
    override val controlClass: KClass<out InlineControl>
        get() = OutputHtmlInlineCardControl::class

    /**
     * Counts as visually identical only to another card whose content, URL flag and both
     * dimensions all match.
     */
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean {
        return otherItem is OutputHtmlCardViewModel 
            && otherItem.content == content
            && otherItem.isUrl == isUrl
            && otherItem.width == width
            && otherItem.height == height
    }
}
