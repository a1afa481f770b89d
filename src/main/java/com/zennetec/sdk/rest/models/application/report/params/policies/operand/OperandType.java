package com.zennetec.sdk.rest.models.application.report.params.policies.operand;

import com.google.gson.annotations.SerializedName;

/**
 * Kinds of operand of a UI policy condition: a form element, a named symbol or a literal value.
 */
public enum OperandType {
    @SerializedName("Element") ELEMENT,
    @SerializedName("Symbol") SYMBOL,
    @SerializedName("Data") DATA
}
