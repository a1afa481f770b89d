/*
 * Reuses the legacy list conversion but relabels it as SEARCH_LIST.
 */
package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel.ParamType
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamValue

internal class LegacySearchListServerParamValue(listParamValue: ListParamValue) :
    LegacyListServerParamValue(listParamValue) {
    init {
        // Runs after the superclass init, so it overwrites the LIST type set there; paramType and
        // type must both be updated.
        paramType = ParamType.SEARCH_LIST
        type = paramType.value
    }
}
