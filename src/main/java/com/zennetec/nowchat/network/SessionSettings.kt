/*
 * Session settings model with five nullable properties and no defaults, read and written by
 * SessionSettingsJsonAdapter.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SessionSettings(
    val virtualAgentProfile: VirtualAgentProfile?,
    val contactSettings: ContactSettings?,
    val voiceEnabled: Boolean?,
    val textDirection: String?,
    val liveAgentEnabled: Boolean?,
)
