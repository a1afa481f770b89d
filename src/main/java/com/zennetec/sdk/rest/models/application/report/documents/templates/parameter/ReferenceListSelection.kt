/*
 * A single reference list choice, made of a stored value and display text; asMultiSelectList
 * splits comma-joined text into one selection per item.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import com.google.gson.annotations.SerializedName

data class ReferenceListSelection(
    @SerializedName("Value") val value: String? = null,
    @SerializedName("DisplayValue") val displayValue: String? = null
) {
    fun asMultiSelectList(): List<ReferenceListSelection> {
        val values = value?.split(",") ?: emptyList()
        // The display split is capped at the value count, so "a,b" with "A,B,C" pairs "a" with "A"
        // and "b" with "B,C"; blank values are then dropped.
        val displayValues = displayValue?.split(",", limit = values.size)
        return values.mapIndexedNotNull { i, value ->
            if (value.isNotBlank()) {
                ReferenceListSelection(
                    value = value.trim(),
                    displayValue = displayValues?.getOrNull(i)?.trim()
                )
            } else {
                null
            }
        }
    }
}
