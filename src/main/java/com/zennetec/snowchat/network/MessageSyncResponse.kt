package com.zennetec.snowchat.network

import com.squareup.moshi.JsonClass

/**
 * Represents a response from a message sync call
 */
@JsonClass(generateAdapter = true)
data class MessageSyncResponse(
    val messages: List<Map<String, Any>>?
)
