/*
 * Gson model of a parameter form template, holding pagination, button labels, categories of
 * inputs, variables, raw UI rules JSON and a header. allInputs flattens the category inputs into
 * one list. parameterData is stored in a private serialized field and is created empty on first
 * read, so callers never get null and the new instance stays on the model for later serialization.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonElement
import com.zennetec.sdk.rest.models.application.report.documents.Header
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel

/**
 * Every constructor parameter has a default, so Kotlin emits a no-argument constructor and Gson
 * keeps active true when the Active key is absent.
 */
data class ParameterTemplateModel(
    @SerializedName("PaginationType") var paginationType: PaginationType? = null,
    @SerializedName("Resume") val resume: Boolean? = null,
    @SerializedName("Active") val active: Boolean = true,
    @SerializedName("Categories") val categories: List<Categories>? = null,
    @SerializedName("Variables") val variables: List<Variable>? = null,
    @SerializedName("CancelLabel") val cancelLabel: String? = null,
    @SerializedName("PrevLabel") val prevLabel: String? = null,
    @SerializedName("SubmitLabel") val submitLabel: String? = null,
    @SerializedName("NextLabel") val nextLabel: String? = null,
    @SerializedName("UIRules") val uiRules: JsonElement? = null,
    @SerializedName("ParameterData")
    private var _parameterData: ParameterData? = null,
    @SerializedName("Header") val header: Header? = null,
    @SerializedName("HeaderOnlyOnFirstPage") val headerOnlyOnFirstPage: Boolean? = null
) : BaseTemplateModel() {
    /**
     * Computed again on each access; null categories or null inputs add nothing, so categories
     * holding 2 and 3 inputs give a five-item list, and no categories give an empty one.
     */
    val allInputs: List<Input>
        get() = categories?.flatMap { it.inputs.orEmpty() }.orEmpty()

    // Lazily creates an empty ParameterData when none was deserialized
    var parameterData: ParameterData
        get() = _parameterData ?: ParameterData().also { _parameterData = it }
        set(value) { _parameterData = value }
}
