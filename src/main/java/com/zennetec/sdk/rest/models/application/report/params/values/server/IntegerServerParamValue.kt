package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel.ParamType
import com.zennetec.sdk.rest.models.application.report.params.values.IntegerParamValue

/**
 * The value is widened to Long in a one-element list. A missing value is passed as null, not as an
 * empty list.
 */
internal class IntegerServerParamValue(integerParamValue: IntegerParamValue) :
    ServerParamValue<List<Long>>(
        integerParamValue.id,
        ParamType.NUMERIC,
        integerParamValue.encryptionTable,
        integerParamValue.encryptionField,
        integerParamValue.value?.let { listOf(it.toLong()) }
    )
