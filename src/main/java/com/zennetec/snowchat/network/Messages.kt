/*
 * Holds a server reply's response id, response time and conversation list, each possibly null.
 */
package com.zennetec.snowchat.network

import com.zennetec.snowchat.repo.Conversation
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Messages(
    val responseId: String?,
    val responseTime: String?,
    val conversations: List<Conversation>?
)
