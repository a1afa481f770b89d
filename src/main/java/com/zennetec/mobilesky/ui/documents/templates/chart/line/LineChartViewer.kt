/*
 * Binds a time-series report to the main line chart and to the sparkline view beneath it, using
 * the selection, zoom and touch helpers of BaseTimeSeriesLineChartView. bindReport lets the base
 * class bind first, hides the error view and then calls renderReport. renderReport styles the main
 * chart through LineChartBuilder, builds a second set list for the sparkline and links the two
 * with connectTo. A value-selected listener shows details and markers for DataSeriesEntry points,
 * and clearing the selection turns the markers off except on single-point charts.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart.line

import android.view.View
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.zennetec.mobilesky.databinding.FragmentChartTemplateBinding
import com.zennetec.mobilesky.ui.documents.templates.chart.ChartSelectedPoint
import com.zennetec.mobilesky.ui.documents.templates.chart.ChartView
import com.zennetec.mobilesky.ui.documents.templates.chart.isSinglePoint
import com.zennetec.requestor.R
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel

class LineChartViewer(
    binding: FragmentChartTemplateBinding,
    selectable: Boolean,
    listener: ChartView,
    minimumSelectionValue: Float?,
    maximumSelectionValue: Float?,
    selectedPoint: ChartSelectedPoint?
) : BaseTimeSeriesLineChartView(
    binding,
    listener,
    minimumSelectionValue,
    maximumSelectionValue,
    selectedPoint,
    selectable
) {

    override fun bindReport(report: TimeSeriesReportModel, animate: Boolean) {
        super.bindReport(report, animate)
        binding.chartErrorMessageView.visibility = View.GONE
        renderReport(report)
    }

    fun renderReport(report: TimeSeriesReportModel) {
        // bringToFront raises the restore-zoom layout to the top of its parent's drawing order, so
        // it is drawn over the chart.
        binding.restoreZoomButtonLayout.bringToFront()
        setupResetZoomButton()
        setupClickListener(report = report)
        val builder = LineChartBuilder(report, context)
        // No animate argument is passed, so renderChart uses its default of false; usePatterns
        // follows showHeader.
        builder.renderChart(
            binding.lineChart,
            lineWidth,
            getGreyTransparent(),
            getChartLabelColor(),
            getLineColor(),
            usePatterns = showHeader
        )
        // A null y-title is passed on as an empty string.
        updateLeftAxisRenderer(report.ytitle ?: "")
        // IndexAxisValueFormatter rounds each x value to an index into report.getXLabels(); for
        // example, x = 2.0 shows the third label, and an index out of range shows an empty label.
        binding.lineChart.xAxis.setValueFormatter(XLabelFormatter(report, report.getXLabels()))
        // This second list, built with the sparkline line width, feeds the sparkline. showHeader
        // again sets usePatterns, and useAccessibleColors keeps its default of false.
        val lineDataSets = builder.buildDataSet(
            report,
            context.resources.getDimension(R.dimen.sparkline_line_width),
            getLineColor(),
            getGreyTransparent(),
            showHeader
        )

        // construct sparkline chart
        binding.lineChartViewer.data = LineData(lineDataSets)

        binding.lineChartViewer.connectTo(binding.lineChart)

        binding.lineChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(entry: Entry?, h: Highlight?) {
                // Selection happens only when the entry's data is a DataSeriesEntry. Any other value
                // leaves the chart unchanged.
                if (entry?.getData() is DataSeriesEntry) {
                    val key = entry.getData() as DataSeriesEntry
                    showEntryDetails(report, key)
                    binding.lineChart.setDrawMarkers(true)
                    setSelection(ChartSelectedPoint(entry, h))
                    onEntrySelected(entry, h)
                }
            }

            override fun onNothingSelected() {
                // On a single-point chart the markers stay drawn even when nothing is selected;
                // otherwise they are hidden until the next selection.
                if (binding.lineChart.isSinglePoint()) {
                    binding.lineChart.setDrawMarkers(true)
                } else {
                    binding.lineChart.setDrawMarkers(false)
                }

                highlightEntry(null)
                resetDetailsView()
            }
        })
        // The first sparkline set, not the main chart's data, goes to applyDataSetSelection and
        // setChartData.
        val lineDataSet = lineDataSets.first() as LineDataSet
        applyDataSetSelection(lineDataSet, report.showLatest)

        // setAxisMinimum(0f) is applied only when the report holds no negative values.
        if (!report.isNegativeValueExists) {
            binding.lineChart.axisLeft.setAxisMinimum(0f)
        }

        setChartData(lineDataSet)
        // Turns off the vertical scaling that renderChart may have enabled, so the main chart can
        // only zoom horizontally.
        binding.lineChart.setScaleYEnabled(false)
        // The saved zoom is restored only when isSinglePoint is false, since a single point has no
        // range to zoom.
        if (!binding.lineChart.isSinglePoint()) {
            restoreZoom(report)
        }

        installDrawListener()
        binding.lineChart.setExtraOffsets(0f, 0f, 0f, 0f)

        setupTouchListeners()
    }

    private class XLabelFormatter(
        private val model: TimeSeriesReportModel,
        labels: Collection<String>?
    ) : IndexAxisValueFormatter(labels)
}
