/*
 * Pairs a query as originally given with its corrected form, both read by Gson from JSON keys.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates

import com.google.gson.annotations.SerializedName

data class TypoHandler(
    @SerializedName("CorrectedQuery") val correctedQuery: String,
    @SerializedName("OriginalQuery") val originalQuery: String
)
