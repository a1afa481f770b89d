/*
 * Wraps a grouped parameter for the server, passing its nested ParamValue list through as-is
 * without converting the children. The type sent is TEXT. The id and encryption table and field
 * come straight from the source value.
 */
package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel.ParamType
import com.zennetec.sdk.rest.models.application.report.params.values.GroupedParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue

internal class GroupedServerParamValue(groupedParamValue: GroupedParamValue) :
    ServerParamValue<List<ParamValue<*>>>(
        groupedParamValue.id,
        ParamType.TEXT,
        groupedParamValue.encryptionTable,
        groupedParamValue.encryptionField,
        groupedParamValue.value
    ) {
}
