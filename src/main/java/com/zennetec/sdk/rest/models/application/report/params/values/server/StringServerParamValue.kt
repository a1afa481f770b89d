package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue

/**
 * Helper class for server model generation for string paramValues
 */
class StringServerParamValue(stringParamValue: StringParamValue) :
        ServerParamValue<List<String>>(
                stringParamValue.id,
                ParamFieldModel.ParamType.TEXT,
                stringParamValue.encryptionTable,
                stringParamValue.encryptionField,
                stringParamValue.value?.let { listOf(it) },
                stringParamValue.displayValue)
