package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import com.google.gson.annotations.SerializedName

/**
 * Where a template variable's value comes from: a constant, the current date or the device's
 * position.
 */
enum class VariableType {
    @SerializedName("Constant") CONSTANT,
    @SerializedName("Date") DATE,
    @SerializedName("GPS") GPS
}
