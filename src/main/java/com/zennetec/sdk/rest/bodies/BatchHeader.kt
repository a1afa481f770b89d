/*
 * Gson-mapped name/value pair used as a header in batch requests and responses.
 */
package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

data class BatchHeader(
    @SerializedName("name")  val name: String,
    @SerializedName("value") val value: String
)
