/*
 * Holds a JSON record identifier and table name.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.form

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RecordInfo(
    @SerializedName("RecordId")
    private val recordId: String? = null,

    @SerializedName("TableName")
    private val tableName: String? = null
) {

    /**
     * True when either value is null or empty, so recordId "7" with tableName "" counts as empty.
     */
    fun isEmpty(): Boolean {
        return recordId.isNullOrEmpty() || tableName.isNullOrEmpty()
    }
}
