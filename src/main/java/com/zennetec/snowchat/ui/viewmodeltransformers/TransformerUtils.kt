/*
 * Static helpers that read boolean flags from a conversation item's richControl data; isRequired
 * falls back to true and isSkipped to false when the data or the key path is absent.
 */
package com.zennetec.snowchat.ui.viewmodeltransformers

import com.zennetec.snowchat.utilities.walk
import com.zennetec.snowchat.repo.ConversationItem

abstract class TransformerUtils private constructor() {

    companion object {
        @JvmStatic
        fun isRequired(conversationItem: ConversationItem): Boolean = (
            conversationItem.data
                ?.walk<Boolean>("richControl", "uiMetadata", "required")
            ) ?: true
        @JvmStatic
        fun isSkipped(conversationItem: ConversationItem): Boolean =
            conversationItem.data?.walk<Boolean>("richControl", "cantAnswer") ?: false
    }
}
