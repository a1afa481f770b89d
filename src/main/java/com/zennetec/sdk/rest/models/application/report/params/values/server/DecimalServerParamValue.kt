/*
 * Converts a decimal parameter into a one-element list of its value as a Double under type
 * DECIMAL. A null value passes a null list, unlike the date conversion, which sends an empty list.
 */
package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel.ParamType
import com.zennetec.sdk.rest.models.application.report.params.values.DecimalParamValue

internal class DecimalServerParamValue(decimalParamValue: DecimalParamValue) :
    ServerParamValue<List<Double>>(
        decimalParamValue.id,
        ParamType.DECIMAL,
        decimalParamValue.encryptionTable,
        decimalParamValue.encryptionField,
        decimalParamValue.value?.let { listOf(it.toDouble()) }
    )
