/*
 * Converts a list parameter into a single Value object whose ItemIds field holds the selected
 * items' ids in their existing order, including duplicates.
 */
package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.params.ParamListItem
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel.ParamType
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamValue

internal open class LegacyListServerParamValue(listParamValue: ListParamValue) :
    ServerParamValue<LegacyListServerParamValue.Value>(
        listParamValue.id,
        ParamType.LIST
    ) {
    inner class Value(@field:SerializedName("ItemIds") private val itemIds: List<String>)

    init {
        val paramIds = ArrayList<String>()
        /**
         * The unchecked cast requires the source value to be an ArrayList of ParamListItem; any
         * other runtime type throws here.
         */
        for (listItem in listParamValue.value as ArrayList<ParamListItem>) {
            paramIds.add(listItem.paramId)
        }
        value = Value(paramIds)
    }
}
