/*
 * Maps a fetched chart report back to the document it was fetched for, letting a report Single
 * continue as a document Single.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart

import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.chart.ChartTemplateModel
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel
import io.reactivex.functions.Function

class ReportToDocumentMapper(
    template: ChartTemplateModel,
    viewModel: ChartDocumentViewModel,
    private val document: FullDocumentNetworkModel
) : Function<ChartReportModel, FullDocumentNetworkModel>
 {
    /**
     * Ignores the report and the unused template and view model, and always returns the document
     * it was built with.
     */
    override fun apply(report: ChartReportModel): FullDocumentNetworkModel = document
}
