/*
 * Replaces a chart with an error message. Reports whose type is not a chart-details type get a
 * generic cannot-be-displayed message written into the report. Whenever the report then carries a
 * non-empty message, the chart, legend and both headers are hidden and the message view is shown
 * instead.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart

import android.view.View
import com.zennetec.mobilesky.databinding.FragmentChartTemplateBinding
import com.zennetec.requestor.R
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel

class ChartErrorPresenter(
    private var binding: FragmentChartTemplateBinding
) {

    /**
     * Read once at construction; TextView's textSize setter treats the value as sp.
     */
    private val errorTextSize = binding.root.context.resources.getInteger(R.integer.error_message_size)

    fun showChartError(report: ChartReportModel, animate: Boolean) {
        // The generic message is stored on the report itself, so the report keeps it after this
        // call returns.
        if(!report.getType().isChartDetailsType()) {
            report.chartErrorMessage =
                binding.root.context.getString(R.string.err_content_cannot_be_displayed)
        }
        // An empty message leaves every view as it was; nothing is hidden or restored.
        if (report.chartErrorMessage.isNotEmpty()) {
            // Blanks the charts' own no-data text so it cannot show next to the message.
            binding.lineChart.setNoDataText("")
            binding.noDataChart.setNoDataText("")
            binding.lineChart.visibility = View.GONE
            binding.legendLayout?.visibility = View.GONE
            binding.headerLayoutTimeSeries.root.visibility = View.GONE
            binding.headerLayoutPaScore.root.visibility = View.GONE
            binding.chartErrorMessageView.apply {
                text = report.chartErrorMessage
                textSize = errorTextSize.toFloat()
                visibility = View.VISIBLE
            }
        }
    }
}
