/*
 * Describes an inbound chat message whose rich control asks the server to cancel the current task
 * topic. Every field has a default, so each new instance gets its own random messageId and its own
 * creation timestamp.
 */
package com.zennetec.snowchat.network.handshake

import com.squareup.moshi.JsonClass
import java.util.Date
import java.util.UUID

@JsonClass(generateAdapter = true)
data class CancelTopicMessage(
    val sessionId: String? = null,
    val conversationId: String? = null,
    val messageId: String = UUID.randomUUID().toString(),
    val direction: String = "inbound",
    val sendTime: Long = Date().time,
    val richControl: Map<String,Any>? = mapOf (
        "value" to "cancelTopic",
        "uiType" to "ContextualAction",
        "model" to mapOf (
            "type" to "task"
        )
    )
)
