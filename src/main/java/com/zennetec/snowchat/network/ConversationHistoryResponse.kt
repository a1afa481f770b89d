/*
 * Holds the conversations list returned by a history fetch; it is null when the key is absent.
 */
package com.zennetec.snowchat.network

import com.zennetec.snowchat.repo.Conversation
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConversationHistoryResponse(
        val conversations: List<Conversation>?
)
