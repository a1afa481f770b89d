/*
 * Input render styles, each tied to a lowercase string form.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

enum class RenderType(val lowercaseStringValue: String) {
    TOGGLE("toggle"),
    CHECKBOX("checkbox"),
    PERCENTAGE("percentage"),
    LIKERT("likert"),
    IMAGE("image"),
    DATE("date"),
    DATE_TIME("date-time"),
    AUDIO("audio"),
    FILE("file"),
    BOX("box"),
    LINE("line");

    companion object {
        /**
         * Compares ignoring case, so "Date-Time" gives DATE_TIME; an unknown string gives null
         * instead of throwing.
         */
        fun parse(stringValue: String): RenderType? {
            return values().firstOrNull {
                it.lowercaseStringValue.equals(stringValue, ignoreCase = true)
            }
        }
    }
}
