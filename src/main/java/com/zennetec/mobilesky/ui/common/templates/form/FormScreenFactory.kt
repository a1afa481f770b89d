package com.zennetec.mobilesky.ui.common.templates.form

import com.zennetec.mobilesky.ui.documents.templates.form.FormScreenFragment
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel

/**
 * Builds form screens that show a template the caller already holds, so nothing is fetched.
 */
object FormScreenFactory {

    @JvmStatic
    fun createFormScreen(
        template: TemplateModel,
        previousDocumentId: String?,
        masterItemId: String?
    ): FormScreenFragment =
        FormScreenFragment.newInstanceFromBundle(
            FormScreenFragment.buildTemplateArgs(
                null, null, null, template, previousDocumentId, masterItemId, null
            )
        )
}
