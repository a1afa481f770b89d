package com.zennetec.snowchat.network

import com.squareup.moshi.JsonClass

/**
 * Body of the request that starts a chat session (POST /api/now/v2/cs/session). The device id is
 * the client session id; the host reads deviceId, vendorId, deviceType, direction and contextData
 * for its own handshake.
 */
@JsonClass(generateAdapter = true)
data class StartSessionRequest(
    val clientSessionId: String,
    val createdTime: Long,
    val contextData: ContextData,
    val deviceId: String = clientSessionId,
    val vendorId: String? = null,
    val deviceType: String = "android",
    val direction: String = "inbound"
)
