package com.zennetec.snowchat.repo

import com.zennetec.snowchat.network.ChatState
import com.zennetec.snowchat.network.SyncState
import com.squareup.moshi.JsonClass

/**
 * Class to hold the current conversation state.
 *
 * @property allConversationItems All conversation items.
 * @property currentChatState The current chat state.
 * @property historySyncState The current history sync state.
 */
@JsonClass(generateAdapter = true)
data class ConversationState(
    val allConversationItems: List<ConversationItem>,
    val allConversations: List<Conversation>,
    val currentChatState: ChatState,
    val historySyncState: SyncState
)
