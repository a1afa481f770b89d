/*
 * Holds an optional Document read from the "Document" JSON key.
 */
package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName

data class ParameterReferenceListResponse (
    @SerializedName("Document")
    val document: Document? = null
)
