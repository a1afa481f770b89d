/*
 * Wraps any payload type in a JSON object's nullable result field.
 */
package com.zennetec.snowchat.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResultResponse<out T>(
    val result: T?
)
