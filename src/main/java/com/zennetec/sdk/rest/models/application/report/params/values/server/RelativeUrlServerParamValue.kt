package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue

/**
 * Helper class for server model generation for relative url paramValues
 */
class RelativeUrlServerParamValue(paramValue: StringParamValue) :
        ServerParamValue<List<String>>(paramValue.id, ParamFieldModel.ParamType.RELATIVE_URL, listOf(paramValue.string))
