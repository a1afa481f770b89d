/*
 * Sets up a LineChart for one time-series report: it builds the line data sets, picks the data
 * wrapper, styles the axes, grid, legend and description, and attaches a left-axis formatter and a
 * marker. renderChart gets its data from buildDataSet, which hands off to StyledSeriesBuilder for
 * multi-line reports and to SingleSeriesBuilder otherwise. LineChartViewer also calls buildDataSet
 * by itself to get the sparkline's sets. The report given at construction decides the multi-line
 * choice, the label precision and the marker colours.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart.line

import android.content.Context
import android.graphics.Color
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.zennetec.mobilesky.ui.documents.templates.chart.ChartFormatter
import com.zennetec.mobilesky.ui.documents.templates.chart.LineChartMarkerView
import com.zennetec.mobilesky.ui.documents.templates.chart.PointMarkerView
import com.zennetec.mobilesky.ui.documents.templates.chart.getColors
import com.zennetec.mobilesky.ui.documents.templates.chart.setDefaultLabelCount
import com.zennetec.mobilesky.utils.KeyboardUtils
import com.zennetec.requestor.R
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel
import com.zennetec.sdk.utils.dpToPx

class LineChartBuilder(
    val lineModel: TimeSeriesReportModel,
    val context: Context,
    var enabled: Boolean = false
) {

    fun renderChart(
        chart: LineChart,
        lineWidth: Float,
        gridColor: Int,
        labelColor: Int,
        lineColor: Int,
        animate: Boolean = false,
        usePatterns: Boolean = false,
        useAccessibleColors: Boolean = false
    ) {
        // The builders' ILineDataSet list is cast to LineDataSet so that it can feed the LineData
        // constructors; an empty list makes the first() call below throw NoSuchElementException.
        val lineDataSets =
            buildDataSet(lineModel, lineWidth, lineColor, gridColor, usePatterns, useAccessibleColors) as List<LineDataSet>
        // With accessible colours off, the sets are wrapped in VisibleLineChartData instead of a
        // plain LineData.
        val data =
            if (useAccessibleColors) LineData(lineDataSets) else VisibleLineChartData(lineDataSets)

        // Highlighting, dragging and scaling are enabled only for multi-line reports or when the values
        // of the first set has more than one element. A lone point stays static.
        val isInteractive = lineModel.isMultiLine || (lineDataSets.first() as LineDataSet).getValues().size > 1

        chart.setData(data)
        // Only in landscape does the label-count helper run; in portrait the chart keeps its own
        // label count.
        if (KeyboardUtils.isLandscape(context)) {
            chart.apply {
                chart.setDefaultLabelCount()
            }
        }
        // An empty no-data text means a chart with no data draws no placeholder message.
        chart.setNoDataText("")
        if (animate) {
            // Runs a vertical reveal of 1500 ms along an ease-in-out quadratic curve; the default
            // animate=false skips it.
            chart.animateY(1500, Easing.EaseInOutQuad)
        }
        chart.setBackgroundColor(Color.WHITE)
        // Example: a single-line report whose first set holds one value gives isInteractive false,
        // so tap and drag highlight, X and Y scaling and pinch zoom are all turned off.
        chart.setHighlightPerDragEnabled(isInteractive)
        chart.setHighlightPerTapEnabled(isInteractive)
        chart.setScaleYEnabled(isInteractive)
        chart.setScaleXEnabled(isInteractive)

        chart.xAxis.apply {
            setYOffset(context.resources.getDimension(R.dimen.x_label_offset))
        }
        chart.axisRight.setEnabled(false)
        chart.axisLeft.apply {
            setDrawAxisLine(false)
            // Dashes of 2 dp with 10 dp gaps and a phase of 0, with both sizes turned into pixels
            // by dpToPx.
            enableGridDashedLine(
                2.dpToPx(),
                10.dpToPx(),
                0f
            )
            setGridLineWidth(
                context.resources.getDimension(R.dimen.line_width)
            )
            setGridColor(gridColor)
            setXOffset((-10).dpToPx())
        }
        chart.xAxis.apply {
            setPosition(XAxis.XAxisPosition.BOTTOM)
            setDrawGridLines(false)
            // With granularity on, the labels step by at least the axis granularity (1 by
            // default), so zooming in does not repeat the same index label.
            setGranularityEnabled(true)
        }
        chart.axisLeft.apply {
            setGranularityEnabled(true)
        }
        chart.xAxis.apply {
            setDrawAxisLine(false)
            setTextColor(labelColor)
        }

        chart.legend.setEnabled(false)
        chart.setDrawBorders(false)
        // An empty text stops the library's default description label from being drawn.
        chart.description.setText("")
        chart.setPinchZoom(isInteractive)
        // Left-axis labels go through ChartFormatter.formatMetric, with a precision taken from the
        // builder's lineModel and not from the chart data.
        chart.axisLeft.setValueFormatter(object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                return ChartFormatter.formatMetric(
                    value.toDouble(), context, ChartFormatter.getPrecision(lineModel))
            }

        })
        // A multi-line report gets a LineChartMarkerView that also holds the chart. A single line
        // gets a PointMarkerView. Both take colours from getColors with the same usePatterns flag.
        val markerView = if (lineModel.isMultiLine) {
            LineChartMarkerView(
                context,
                R.layout.custom_marker_view_layout,
                lineModel.getColors(context, usePatterns),
                chart
            )
        } else
            PointMarkerView(
                context,
                R.layout.custom_marker_view_layout,
                lineModel.getColors(context, usePatterns)
            )
        chart.marker = markerView
    }

    /**
     * The builder is chosen from lineModel.isMultiLine, not from report, so the two should have
     * the same shape. useAccessibleColors reaches only StyledSeriesBuilder.
     */
    fun buildDataSet(
        report: TimeSeriesReportModel,
        lineWidth: Float,
        lineColor: Int,
        gridColor: Int,
        usePatterns: Boolean = false,
        useAccessibleColors: Boolean = false
    ): List<ILineDataSet> {
        val builder = if (lineModel.isMultiLine) StyledSeriesBuilder(context, usePatterns, useAccessibleColors) else SingleSeriesBuilder(context, usePatterns)
        return builder.createSeries(report, lineWidth, lineColor, gridColor)
    }
}
