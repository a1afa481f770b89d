/*
 * Moshi-serializable live-agent message; direction defaults to "inbound", deviceType to the
 * Android type's string value or, when that is null, an empty string.
 */
package com.zennetec.snowchat.network

import com.zennetec.snowchat.repo.DeviceType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveAgentMessage(
    val messageId: String,
    val taskId: String,
    val sessionId: String,
    val conversationId: String,
    val text: String,
    val sendTime: Long,
    val direction: String = "inbound",
    val deviceType: String = DeviceType.ANDROID.getStringValue() ?: ""
)
