/*
 * Carries an id, alignment, message and options through SelectOptionViewModel, but renders them
 * with the single-select inline control.
 */
package com.zennetec.snowchat.ui.models

import com.zennetec.snowchat.ui.controls.inline.InlineControl
import com.zennetec.snowchat.ui.controls.inline.SingleSelectInlineControl
import kotlin.reflect.KClass

open class SingleOptionViewModel(
    id: Id,
    alignment: Alignment,
    message: String,
    options: List<Option<*>>
) : SelectOptionViewModel(id, alignment, message, options) {
    /**
     * A getter, so subclasses of this open class can return another control.
     */
    override val controlClass: KClass<out InlineControl>
        get() = SingleSelectInlineControl::class
}
