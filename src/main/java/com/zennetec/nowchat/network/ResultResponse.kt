/*
 * Generic JSON envelope that carries a single payload under the result key.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResultResponse<T : Any?>(
    val result: T,
)
