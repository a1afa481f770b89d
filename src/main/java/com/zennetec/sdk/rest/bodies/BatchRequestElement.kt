/*
 * Gson-mapped single request inside a batch, with its relative URL, headers and a flag to leave
 * out response headers.
 */
package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

/**
 * The method defaults to "GET" when not passed, and id may be null.
 */
data class BatchRequestElement (
    @SerializedName("id")                        val id: String?,
    @SerializedName("exclude_response_headers")  val excludeResponseHeaders: Boolean,
    @SerializedName("headers")                   val headers: List<BatchHeader>,
    @SerializedName("url")                       val relativeUrl: String,
    @SerializedName("method")                    val method: String = "GET"
)
