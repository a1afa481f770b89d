/*
 * Describes HTML content that is not in a card, given as markup or as a URL, with an optional
 * size. It is always start-aligned, has no accessibility text and is drawn with
 * OutputHtmlInlineControl.
 */
package com.zennetec.snowchat.ui.models

import com.zennetec.snowchat.ui.controls.inline.InlineControl
import com.zennetec.snowchat.ui.controls.inline.OutputHtmlInlineControl
import kotlin.reflect.KClass

class OutputHtmlViewModel(
    id: Id,
    val content: String,
    val isUrl: Boolean,
    val width: Int?,
    val height: Int?,
) : InlineViewModel(id, Alignment.START, accessibilityString = null) {
    override val controlClass: KClass<out InlineControl>
        get() = OutputHtmlInlineControl::class

    /**
     * A card view model with the same fields is not a match, because the type check requires this
     * exact class.
     */
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean {
        return otherItem is OutputHtmlViewModel 
            && otherItem.content == content
            && otherItem.isUrl == isUrl
            && otherItem.width == width
            && otherItem.height == height
    }
}
