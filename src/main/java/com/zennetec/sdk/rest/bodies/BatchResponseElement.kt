/*
 * Gson target for one serviced request in a batch reply, all fields nullable.
 */
package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

/**
 * The body stays as the raw JSON string and is not decoded here, while status, headers and timing
 * sit alongside.
 */
data class BatchResponseElement (
    @SerializedName("id")                val id: String?,
    @SerializedName("body")              val base64Body: String?,
    @SerializedName("status_code")       val statusCode: Int?,
    @SerializedName("status_text")       val statusText: String?,
    @SerializedName("headers")           val headers: List<BatchHeader>?,
    @SerializedName("execution_time")    val executionTime: Long?
)
