package com.zennetec.snowchat.network

import com.squareup.moshi.JsonClass

/**
 * The live-agent queue of the session. The bus channel queueAmbChannel reports changes of
 * averageWaitTime and active, which are written back into the stored session.
 */
@JsonClass(generateAdapter = true)
data class SupportQueue(
    val type: String?,
    var active: Boolean?,
    var averageWaitTime: String?,
    val sysId: String?,
    val queueAmbChannel: String?
)
