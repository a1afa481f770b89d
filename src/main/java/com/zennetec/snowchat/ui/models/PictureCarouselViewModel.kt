/*
 * A single-choice message that is always start-aligned and drawn as a picture carousel through
 * PictureCarouselInlineControl.
 */
package com.zennetec.snowchat.ui.models

import com.zennetec.snowchat.ui.controls.inline.InlineControl
import com.zennetec.snowchat.ui.controls.inline.imageCarousel.PictureCarouselInlineControl
import kotlin.reflect.KClass

class PictureCarouselViewModel(
    id: Id,
    message: String,
    options: List<Option<*>>,
) : SingleOptionViewModel(id, Alignment.START, message, options) {
    override val controlClass: KClass<out InlineControl>
        get() = PictureCarouselInlineControl::class

    /**
     * Compares only the option lists, without calling the superclass check, so two carousels with
     * different message text count as visually the same.
     */
    override fun hasSameVisualRepresentation(otherItem: InlineViewModel): Boolean {
        return otherItem is PictureCarouselViewModel
            && otherItem.options == options
    }
}
