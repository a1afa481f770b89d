/*
 * Holds session settings read from JSON. Every property is nullable, so a key absent from the JSON
 * simply yields null.
 */
package com.zennetec.snowchat.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SessionSettings(
    val virtualAgentProfile: com.zennetec.snowchat.network.VirtualAgentProfile?,
    val contactSettings: com.zennetec.snowchat.network.ContactSettings?,
    val voiceEnabled: Boolean?,
    val textDirection: String?,
    val liveAgentEnabled: Boolean?,
)
