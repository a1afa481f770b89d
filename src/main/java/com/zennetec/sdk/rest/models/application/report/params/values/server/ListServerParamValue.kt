/*
 * Builds a LIST parameter directly from an id and a set of item ids. The value is a one-element
 * list holding a Value with those ids, and duplicates are already removed by the Set.
 */
package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel.ParamType

open class ListServerParamValue(
    id: String,
    itemIds: Set<String>
) : ServerParamValue<List<ListServerParamValue.Value>>(
    id,
    ParamType.LIST
) {
    class Value(@field:SerializedName("ItemIds") private val itemIds: Set<String>) {}

    init {
        value = listOf(Value(itemIds))
    }
}
