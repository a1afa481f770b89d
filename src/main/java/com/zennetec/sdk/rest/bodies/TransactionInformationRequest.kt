/*
 * Wraps transaction ids, which Gson serializes under the TransactionIds key.
 */
package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

data class TransactionInformationRequest(
    @SerializedName("TransactionIds")
    private val transactionIds: List<String>
)
