/*
 * Record reference mapped by Gson: its id, table name and context type, all nullable and
 * defaulting to null.
 */
package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

data class ContextRecord (
    @SerializedName("RecordId")
    val recordId: String? = null,
    @SerializedName("TableName")
    val tableName: String? = null,
    @SerializedName("ContextType")
    val contextType: String? = null
)
