package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel.ParamType
import com.zennetec.sdk.rest.models.application.report.params.values.BooleanParamValue

/**
 * The form releases up to New York send: the value itself rather than a one-element list.
 */
internal class LegacyBooleanServerParamValue(booleanParamValue: BooleanParamValue) :
    ServerParamValue<Boolean>(
        booleanParamValue.id,
        ParamType.BOOLEAN,
        booleanParamValue.encryptionTable,
        booleanParamValue.encryptionField,
        booleanParamValue.isTrue
    )
