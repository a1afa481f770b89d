/*
 * Gson target for a batch reply, holding serviced elements and unserviced entries as plain
 * strings.
 */
package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key absent from the JSON leaves null.
 */
data class BatchResponse (
    @SerializedName("batch_request_id")      val batchRequestId: String?,
    @SerializedName("serviced_requests")     val servicesRequests: List<BatchResponseElement>?,
    @SerializedName("unserviced_requests")   val unservicedRequests: List<String>?
)
