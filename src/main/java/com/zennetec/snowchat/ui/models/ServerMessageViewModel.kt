/*
 * Describes a start-aligned message from the server side, drawn with ServerMessageInlineControl,
 * and tagged with a subtype that defaults to REGULAR when none is given.
 */
package com.zennetec.snowchat.ui.models

import com.zennetec.snowchat.ui.controls.inline.InlineControl
import com.zennetec.snowchat.ui.controls.inline.ServerMessageInlineControl
import kotlin.reflect.KClass

open class ServerMessageViewModel(
    id: Id,
    message: String,
    subtype: Subtype = Subtype.REGULAR,
) : MessageViewModel(id, Alignment.START, message) {

    enum class Subtype {
        REGULAR,
        AGENT,
        ERROR
    }

    override val controlClass: KClass<out InlineControl>
        get() = ServerMessageInlineControl::class

    val subtype: Subtype = subtype
}
