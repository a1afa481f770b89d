/*
 * Reads the SearchDocument key into a results template model; the Kotlin property name doesn't
 * affect JSON matching.
 */
package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.documents.templates.GlobalSearchResultsTemplateModel

data class GlobalSearchResultsResponse(
    @SerializedName("SearchDocument")
    val globalSearchResultsTemplateModel: GlobalSearchResultsTemplateModel
)
