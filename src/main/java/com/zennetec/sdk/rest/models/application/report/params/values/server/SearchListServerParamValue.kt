package com.zennetec.sdk.rest.models.application.report.params.values.server

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel

/**
 * Helper class for server model generation for searchlist paramValues
 */
class SearchListServerParamValue(id: String, items: Set<String>) : ListServerParamValue(id, items) {

        /**
         * Init block for constructed object.
         */
        init {
                // paramType is set before type because type is read from paramType.value, so the
                // two stay in step as a search list.
                paramType = ParamFieldModel.ParamType.SEARCH_LIST
                type = paramType.value
        }
}
