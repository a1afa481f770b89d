package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel

/**
 * The parameter data of a parameter screen document; null when the document holds no parameter
 * template.
 */
fun getParameterData(fullDocumentNetworkModel: FullDocumentNetworkModel): ParameterData? =
    (fullDocumentNetworkModel.getTemplate() as? ParameterTemplateModel)?.parameterData
