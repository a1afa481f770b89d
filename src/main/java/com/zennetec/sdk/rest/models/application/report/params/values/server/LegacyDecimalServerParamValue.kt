package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel.ParamType
import com.zennetec.sdk.rest.models.application.report.params.values.DecimalParamValue

/**
 * The form releases up to New York send: the value itself rather than a one-element list.
 */
internal class LegacyDecimalServerParamValue(decimalParamValue: DecimalParamValue) :
    ServerParamValue<Double?>(
        decimalParamValue.id,
        ParamType.DECIMAL,
        decimalParamValue.encryptionTable,
        decimalParamValue.encryptionField,
        decimalParamValue.value?.toDouble()
    )
