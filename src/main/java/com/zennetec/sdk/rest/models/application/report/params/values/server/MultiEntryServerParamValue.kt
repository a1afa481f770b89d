package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel.ParamType

/**
 * A multi-entry parameter: one value per entry (a map of field id to value for grouped entries).
 */
internal class MultiEntryServerParamValue(id: String, values: List<Any?>) :
    ServerParamValue<List<Any?>>(id, ParamType.MULTI_ENTRY, values)
