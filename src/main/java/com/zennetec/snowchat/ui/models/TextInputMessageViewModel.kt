/*
 * Wraps text the user typed as a message fixed to end alignment and rendered by the client message
 * inline control.
 */
package com.zennetec.snowchat.ui.models

import com.zennetec.snowchat.ui.controls.inline.ClientMessageInlineControl
import com.zennetec.snowchat.ui.controls.inline.InlineControl
import kotlin.reflect.KClass

class TextInputMessageViewModel(
    id: Id,
    message: String
) : MessageViewModel(
    id = id,
    alignment = Alignment.END,
    message = message
) {
    override val controlClass: KClass<out InlineControl>
        get() = ClientMessageInlineControl::class
}
