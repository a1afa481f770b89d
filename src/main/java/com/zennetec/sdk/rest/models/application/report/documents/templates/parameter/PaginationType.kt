package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import com.google.gson.annotations.SerializedName

/**
 * How a parameter template's choices are paged: all at once, or page by page.
 */
enum class PaginationType {
    @SerializedName("All") ALL,
    @SerializedName("Paged") PAGED
}
