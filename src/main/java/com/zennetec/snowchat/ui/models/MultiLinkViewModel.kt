/*
 * Describes a left- or right-aligned chat message that also carries a list of link items, and
 * tells the UI to draw it with MultiLinkInlineControl.
 */
package com.zennetec.snowchat.ui.models

import com.zennetec.snowchat.ui.controls.inline.MultiLinkInlineControl
import kotlin.reflect.KClass

class MultiLinkViewModel(
    id: Id,
    alignment: Alignment,
    message: String,
    val multiLinkItems: List<MultiLinkItem>,
) : MessageViewModel(id, alignment, message) {
    override val controlClass: KClass<MultiLinkInlineControl>
        get() = MultiLinkInlineControl::class
}
