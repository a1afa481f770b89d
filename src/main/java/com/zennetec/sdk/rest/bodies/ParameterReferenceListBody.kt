/*
 * Request body with a pagination context carried as raw JSON, input attributes, a dependent value
 * and search text. Each is optional and null by default.
 */
package com.zennetec.sdk.rest.bodies

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes

data class ParameterReferenceListBody(
    @SerializedName("PaginationContext")
    val paginationContext: JsonElement? = null,
    @SerializedName("InputAttributes")
    val attributes: Attributes? = null,
    @SerializedName("DependentValue")
    val dependentValue: String? = null,
    @SerializedName("TextSearch")
    val searchQueryString: String? = null
)
