/*
 * Session request body; device type and direction default to android and inbound unless given.
 */
package com.zennetec.sdk.rest.bodies

import com.zennetec.snowchat.network.ContextData

data class SessionRequestDto(
    val deviceId: String,
    val vendorId: String,
    val deviceType: String = "android",
    val direction: String = "inbound",
    val contextData: ContextData
)
