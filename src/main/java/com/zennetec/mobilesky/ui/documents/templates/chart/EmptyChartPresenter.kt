/*
 * For a report with no data, shows a no-events message in place of the chart. The line chart,
 * legend and both header layouts are hidden, and the shared error message view is reused with the
 * same resource text size as the error presenter.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart

import android.view.View
import com.zennetec.mobilesky.databinding.FragmentChartTemplateBinding
import com.zennetec.requestor.R
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel

class EmptyChartPresenter(
    private var binding: FragmentChartTemplateBinding
) {

    private val errorTextSize = binding.root.context.resources.getInteger(R.integer.error_message_size)

    fun showEmptyState(report: ChartReportModel, animate: Boolean) {
        // Runs on every call, even when the report has data.
        binding.lineChart.setNoDataText("")
        // A non-empty report only gets the blanked no-data text; visibility is not restored here.
        if(report.isEmpty()) {
            binding.lineChart.visibility = View.GONE
            binding.legendLayout?.visibility = View.GONE
            binding.headerLayoutPaScore.headerLayout.visibility = View.GONE
            binding.headerLayoutTimeSeries.headerLayout.visibility = View.GONE
            binding.chartErrorMessageView.apply {
                text = binding.root.context.resources.getString(R.string.no_events)
                textSize = errorTextSize.toFloat()
                visibility = View.VISIBLE
            }
        }
    }
}
