package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel.ParamType
import com.zennetec.sdk.rest.models.application.report.params.values.DateParamValue

/**
 * The form releases up to New York send: the value itself rather than a one-element list.
 */
internal class LegacyDateServerParamValue(dateParamValue: DateParamValue) :
    ServerParamValue<Long?>(
        dateParamValue.id,
        ParamType.DATE,
        dateParamValue.encryptionTable,
        dateParamValue.encryptionField,
        dateParamValue.value
    )
