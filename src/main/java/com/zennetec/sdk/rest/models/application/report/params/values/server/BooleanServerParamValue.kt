/*
 * Converts a boolean parameter for the server as a one-element list holding isTrue under type
 * BOOLEAN. The id and encryption table and field are passed through unchanged.
 */
package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel.ParamType
import com.zennetec.sdk.rest.models.application.report.params.values.BooleanParamValue

internal class BooleanServerParamValue(booleanParamValue: BooleanParamValue) :
    ServerParamValue<List<Boolean>>(
        booleanParamValue.id,
        ParamType.BOOLEAN,
        booleanParamValue.encryptionTable,
        booleanParamValue.encryptionField,
        listOf(booleanParamValue.isTrue)
    )
