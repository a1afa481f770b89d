/*
 * Chat message with an untyped payload whose type and source default to consumerTextMessage and
 * client.
 */
package com.zennetec.snowchat.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatMessage @JvmOverloads constructor(
    var data: Any,
    val type: String = "consumerTextMessage",
    val source: String = "client",
)
