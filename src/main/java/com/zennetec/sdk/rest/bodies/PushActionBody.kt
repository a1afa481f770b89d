/*
 * Request body for a push action: push properties, a document id, and the ContextRecord sent under
 * the key Context.
 */
package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

data class PushActionBody (
    @SerializedName("PushProperties")
    val pushProperties: PushProperties? = null,
    @SerializedName("DocumentId")
    val documentId: String? = null,
    @SerializedName("Context")
    val contextRecord: ContextRecord? = null
)
