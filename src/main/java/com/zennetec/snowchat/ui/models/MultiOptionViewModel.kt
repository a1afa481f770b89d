/*
 * Describes a message with selectable options that is drawn with a multi-select control; it
 * compares as visually equal through the option checks in SelectOptionViewModel.
 */
package com.zennetec.snowchat.ui.models

import com.zennetec.snowchat.ui.controls.inline.InlineControl
import com.zennetec.snowchat.ui.controls.inline.MultiSelectInlineControl
import kotlin.reflect.KClass

class MultiOptionViewModel(
    id: Id,
    alignment: Alignment,
    message: String,
    options: List<Option<*>>,
) : SelectOptionViewModel(id, alignment, message, options) {
    override val controlClass: KClass<out InlineControl>
        get() = MultiSelectInlineControl::class
}
