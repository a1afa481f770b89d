/*
 * Holds a chart template as Gson maps it from JSON keys such as ShowLatest, APIType and ReportId,
 * on top of the shared template base, and picks which of its two identifiers applies for the
 * chart's API type.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.chart

import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.clp.chart.APIType
import com.zennetec.sdk.rest.models.clp.chart.ChartMetadataType
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel

data class ChartTemplateModel(
    @SerializedName("ShowLatest")
    val showLatest: Boolean = false,

    @SerializedName("APIType")
    val apiType: APIType?,

    @SerializedName("ChartType")
    val chartType: ChartMetadataType?,

    @SerializedName("ReportId")
    val reportId: String?,

    @SerializedName("ChartHeaderButton")
    val chartHeaderButton: ActionButtonModel?,

    @SerializedName("WidgetId")
    val widgetId: String?,

    var chartReportModel: ChartReportModel? = null

) : BaseTemplateModel() {
    /**
     * Returns widgetId only when apiType is PA. REPORT, null and any other value fall back to
     * reportId, so a PA chart with a null widgetId yields null.
     */
    fun getIdReportOrWidget(): String? {
        return when (this.apiType) {
            APIType.REPORT -> this.reportId
            APIType.PA -> this.widgetId
            else -> this.reportId
        }
    }
}
