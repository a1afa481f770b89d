/*
 * Moshi-serializable agent availability flag, false by default, and average wait time text.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResultEntity(
    val agentsAvailable: Boolean = false,
    val averageWaitTime: String,
)
