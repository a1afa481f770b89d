/*
 * Converts a date parameter into a list holding its numeric value under type DATE. A null date
 * becomes an empty list rather than null, and the encryption table and field are passed through.
 */
package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel.ParamType
import com.zennetec.sdk.rest.models.application.report.params.values.DateParamValue

internal class DateServerParamValue(dateParamValue: DateParamValue) :
    ServerParamValue<List<Long>>(
        dateParamValue.id,
        ParamType.DATE,
        dateParamValue.encryptionTable,
        dateParamValue.encryptionField,
        dateParamValue.value?.let { listOf(it) } ?: emptyList()
    )
