package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import com.google.gson.annotations.SerializedName

/**
 * Representation of PA inputs.
 */
public data class Input(
    @SerializedName("Id") val id: String? = null,
    @SerializedName("Name") val name: String? = null,
    @SerializedName("Label") val label: String? = null,
    @SerializedName("Description") val description: String? = null,
    @SerializedName("Placeholder") val placeholder: String? = null,
    @SerializedName("Category") val category: String? = null,
    @SerializedName("Type") val type: InputType? = null,
    @SerializedName("Mandatory") val mandatory: Boolean = false,
    @SerializedName("ReadOnly") val readOnly: Boolean = false,
    @SerializedName("Order") val order: Int? = null,
    @SerializedName(
        value = "Choices",
        alternate = ["choices"],
    ) val choices: List<Choice>? = null,
    @SerializedName("Attributes") val attributes: Attributes? = null,
    @SerializedName("IsHidden") val hidden: Boolean? = false,
) {
    /**
     * This list is a sorted list of choices based on their order value
     */
    public val orderedChoices: List<Choice>
        get() = choices?.toList()?.sortedBy { choice -> choice.order } ?: emptyList()
}
