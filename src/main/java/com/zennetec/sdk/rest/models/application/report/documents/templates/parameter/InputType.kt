/*
 * Kinds of value a parameter template asks for. Gson reads and writes each constant as the string
 * in its SerializedName, such as DATE_TIME as DateTime, not by its Kotlin name.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import com.google.gson.annotations.SerializedName

/**
 * Kinds of input of a parameter template.
 */
enum class InputType {
    @SerializedName("String") STRING,
    @SerializedName("Number") NUMBER,
    @SerializedName("Boolean") BOOLEAN,
    @SerializedName("DateTime") DATE_TIME,
    @SerializedName("Choice") CHOICE,
    @SerializedName("Reference") REFERENCE,
    @SerializedName("Signature") SIGNATURE,
    @SerializedName("Attachment") ATTACHMENT,
    @SerializedName("Ranking") RANKING
}
