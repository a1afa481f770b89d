/*
 * Gets a document's parameter data only when its template is a ParameterTemplateModel, else null;
 * reading may attach empty data.
 */
@file:JvmName("ParameterTemplateModelKt")

package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel

val FullDocumentNetworkModel.parameterData: ParameterData?
    get() = (content?.template as? ParameterTemplateModel)?.parameterData
