/*
 * Extracts the parameter template from a full document, giving null when the document, its content
 * or its template is null, or when the template is not a ParameterTemplateModel.
 */
package com.zennetec.mobilesky.parameter

import androidx.arch.core.util.Function
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel

object ParameterTemplateMapper :
    Function<FullDocumentNetworkModel?,
            ParameterTemplateModel?> {

    override fun apply(doc: FullDocumentNetworkModel?): ParameterTemplateModel? {
        return (doc?.content?.template as? ParameterTemplateModel)
    }
}
