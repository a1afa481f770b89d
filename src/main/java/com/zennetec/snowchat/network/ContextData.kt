/*
 * JSON context payload with a Moshi-generated adapter, where skip_load_history defaults to false.
 */
package com.zennetec.snowchat.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContextData(
    val deviceTimeZone: String,
    val skip_load_history: Boolean = false,
    val clientType: String?
)
