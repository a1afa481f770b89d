package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import com.google.gson.annotations.SerializedName

/**
 * Defines a choice available for an input.
 *
 * @property label Gets label displayed for this choice.
 * @property value Gets value for this choice.
 * @property imageUrl Gets choice item's image url.
 * @property selectedImageUrl Gets choice item's image url for selected state.
 * @property order Gets weight to apply to the ordering of this choice.
 */
data class Choice(
    @SerializedName("Label")
    var label: String? = null,
    @SerializedName("Value")
    var value: String? = null,
    @SerializedName("ImageUrl")
    var imageUrl: String? = null,
    @SerializedName("SelectedImageUrl")
    var selectedImageUrl: String? = null,
    @SerializedName("Order")
    val order: Int? = null
)
