package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel.ParamType
import com.zennetec.sdk.rest.models.application.report.params.values.IntegerParamValue

/**
 * The form releases up to New York send: the value itself rather than a one-element list.
 */
internal class LegacyIntegerServerParamValue(integerParamValue: IntegerParamValue) :
    ServerParamValue<Long?>(
        integerParamValue.id,
        ParamType.NUMERIC,
        integerParamValue.encryptionTable,
        integerParamValue.encryptionField,
        integerParamValue.value?.toLong()
    )
