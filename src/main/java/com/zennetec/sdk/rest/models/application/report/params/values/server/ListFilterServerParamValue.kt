/*
 * Passes the filter id, filter values and filter categories to a ServerParamValue constructor that
 * takes no ParamType argument.
 */
package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue

internal class ListFilterServerParamValue(listParamValue: ListParamFilterValue) :
    ServerParamValue<ArrayList<ArrayList<ListParamFilterValue.FilterConditions>>>(
        listParamValue.id,
        listParamValue.filterValue,
        listParamValue.filterCategories
    )
