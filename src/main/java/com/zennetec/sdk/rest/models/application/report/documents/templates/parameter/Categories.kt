package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import com.google.gson.annotations.SerializedName

/**
 * A collection of categories of inputs.
 *
 * @property inputs A list of inputs.
 */
data class Categories(
    /**
     * Gets inputs.
     *
     * @return The inputs.
     */
    @SerializedName("Inputs")
    val inputs: List<Input>? = null
)
