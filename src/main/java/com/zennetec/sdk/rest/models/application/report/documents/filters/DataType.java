/*
 * Maps the data type strings found in filter JSON to constants through Gson. UNKNOWN has no
 * annotation, so only its own constant name selects it, and Gson yields null for strings it does
 * not recognise.
 */
package com.zennetec.sdk.rest.models.application.report.documents.filters;

import com.google.gson.annotations.SerializedName;

public enum DataType {
    @SerializedName("ChoiceList")
    CHOICE_LIST,
    @SerializedName("ReferenceList")
    REFERENCE_LIST,
    @SerializedName("String")
    STRINGS,
    @SerializedName("Integer")
    INTEGER,
    @SerializedName("Double")
    DOUBLE,
    @SerializedName("Decimal")
    DECIMAL,
    @SerializedName("FloatingPoint")
    FLOATING_POINT,
    @SerializedName("Long")
    LONG,
    @SerializedName("selectList")
    SELECTED_LIST,
    @SerializedName(value = "Date")
    SINGLE_DATE,
    @SerializedName(value = "Date/Time")
    DATE_TIME,
    @SerializedName("Price")
    PRICE,
    @SerializedName("Currency")
    CURRENCY,
    @SerializedName("Duration")
    DURATION,
    UNKNOWN
}
