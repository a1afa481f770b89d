package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel.ParamType
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue

/**
 * The form releases up to New York send: the value itself rather than a one-element list.
 */
internal class LegacyStringServerParamValue(stringParamValue: StringParamValue) :
    ServerParamValue<String?>(
        stringParamValue.id,
        ParamType.TEXT,
        stringParamValue.encryptionTable,
        stringParamValue.encryptionField,
        stringParamValue.value
    )
