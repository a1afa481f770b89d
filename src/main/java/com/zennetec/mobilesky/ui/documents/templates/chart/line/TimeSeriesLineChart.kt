/*
 * Renders a time-series report into the main line chart and a linked viewer chart. It also wires
 * up point selection, zoom restore, axis formatting and category filter chips that show or hide
 * series. bindReport delegates to renderChart after the base binding runs. renderChart first draws
 * the chart and its data, then installs the listeners, selects the first data set and restores
 * zoom. It builds the chips last, because chip styling reads line width and dash effect from the
 * chart's data sets by index. The inherited selection is shared by value taps, taps on empty space
 * and category toggles, and each of them reads or replaces it.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart.line

import android.annotation.SuppressLint
import android.graphics.DashPathEffect
import android.view.View
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.zennetec.mobilesky.databinding.FragmentChartTemplateBinding
import com.zennetec.mobilesky.ui.documents.templates.chart.ChartSelectedPoint
import com.zennetec.mobilesky.ui.documents.templates.chart.ChartView
import com.zennetec.mobilesky.ui.documents.templates.chart.filter.DashFilterChip
import com.zennetec.mobilesky.ui.documents.templates.chart.filter.FilterChip
import com.zennetec.mobilesky.ui.documents.templates.chart.filter.LineFilterChip
import com.zennetec.mobilesky.ui.documents.templates.chart.getByDataSetId
import com.zennetec.mobilesky.ui.documents.templates.chart.getPointInVisibleLine
import com.zennetec.mobilesky.ui.documents.templates.chart.getDataSets
import com.zennetec.mobilesky.ui.documents.templates.chart.isPointVisible
import com.zennetec.mobilesky.ui.documents.templates.chart.getLineColor
import com.zennetec.mobilesky.ui.documents.templates.chart.setDataSetVisbility
import com.zennetec.requestor.R
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel
import com.zennetec.sdk.utils.getColorCompat

class TimeSeriesLineChart(
    binding: FragmentChartTemplateBinding,
    private val useAccessibleColors: Boolean,
    chartListener: ChartView,
    minimum: Float?,
    maximum: Float?,
    selection: ChartSelectedPoint?,
    private val chartCategories: List<ChartCategory>?
) : BaseTimeSeriesLineChartView(binding, chartListener, minimum, maximum, selection, useAccessibleColors) {

    /**
     * The base binding runs first, then any earlier error message is hidden before the chart is
     * redrawn.
     */
    override fun bindReport(report: TimeSeriesReportModel, loading: Boolean) {
        super.bindReport(report, loading)
        binding.chartErrorMessageView.visibility = View.GONE
        renderChart(report)
    }

    fun renderChart(report: TimeSeriesReportModel) {
        val chartBuilder = LineChartBuilder(report, context)
        chartBuilder.renderChart(
            binding.lineChart,
            lineWidth,
            getGreyTransparent(),
            getChartLabelColor(),
            getLineColor(),
            false,
            useAccessibleColors
        )
        getTitleView().text = report.getCharTitle()
        // The overlay is raised again after the chart is rendered, so it stays drawn above the
        // chart.
        binding.overlayView.bringToFront()

        setupResetZoomButton()
        setupClickListener(report)

        binding.lineChart.xAxis.valueFormatter = XAxisLabelFormatter(report, report.getXLabels())
        updateLeftAxisRenderer(report.ytitle.orEmpty())

        // A second set of data sets is built with the sparkline line width for the viewer, which
        // connectTo then links to the main chart.
        val dataSets = chartBuilder.buildDataSet(
            report,
            context.resources.getDimension(R.dimen.sparkline_line_width),
            getLineColor(),
            getGreyTransparent(),
            useAccessibleColors
        )
        binding.lineChartViewer.setData(VisibleLineChartData(dataSets))
        binding.lineChartViewer.connectTo(binding.lineChart)
        binding.lineChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(entry: Entry?, highlight: Highlight?) {
                // Only entries that carry a DataSeriesEntry payload are handled, and any other tap
                // is ignored.
                if (entry == null || entry.data !is DataSeriesEntry) return
                val dataEntry = entry.data as DataSeriesEntry
                val pointVisible = binding.lineChart.isPointVisible(dataEntry)

                // A tapped point on a hidden series is swapped for a matching point on a visible
                // line and selected without a highlight. If there is none, the highlight is
                // cleared.
                if (!pointVisible) {
                    val entryInvisiblePoint = binding.lineChart.getPointInVisibleLine(entry)
                    if (entryInvisiblePoint != null) {
                        onEntrySelected(report, entryInvisiblePoint, null)
                    } else {
                        highlightEntry(null)
                    }
                } else onEntrySelected(report, entry, highlight)
            }

            // A tap on empty space turns markers off and re-highlights the stored selection's x
            // value on data set 0, so the earlier selection stays marked.
            override fun onNothingSelected() {
                binding.lineChart.setDrawMarkers(false)
                selection?.entry?.let { entry ->
                    binding.lineChart.highlightValue(entry.getX(), 0)
                }
            }
        })

        // Without negative values, the y axis is pinned to start at zero.
        if (!report.isNegativeValueExists) {
            binding.lineChart.axisLeft.setAxisMinimum(0f)

        }
        // Set initial data set and highlight
        if (dataSets.isNotEmpty()) {
            // The first data set drives the initial selection, honouring the report's showLatest
            // flag.
            val firstLineDataSet = dataSets.first() as LineDataSet
            applyDataSetSelection(firstLineDataSet, report.showLatest)
            setChartData(firstLineDataSet)
        }

        binding.lineChart.isDoubleTapToZoomEnabled = false

        restoreZoom(report)
        // Extra offsets are zeroed after restoreZoom.
        binding.lineChart.setExtraOffsets(0.0f, 0.0f, 0.0f, 0.0f)
        populateCategories(report)
        installDrawListener()
        setupTouchListeners()
    }

    @SuppressLint("SetTextI18n")
    override fun showEntryDetails(report: TimeSeriesReportModel, selectedEntry: DataSeriesEntry) {
        super.showEntryDetails(report, selectedEntry)
        val label = report.seriesConfig[selectedEntry.dataSetKey]?.label
        getXValueView().text = "${selectedEntry.xDisplayValue} ($label)"
    }

    /**
     * Details are shown and markers enabled before the new selection is stored and passed on to
     * the base onEntrySelected.
     */
    private fun onEntrySelected(model: TimeSeriesReportModel, entry: Entry, highlight: Highlight?) {
        showEntryDetails(model, entry.data as DataSeriesEntry)
        binding.lineChart.setDrawMarkers(true)
        selection = ChartSelectedPoint(entry, highlight)
        onEntrySelected(entry, highlight)
    }

    /**
     * Old chips are cleared first so that repeated renders do not duplicate them. An empty
     * category list leaves no chips at all.
     */
    private fun populateCategories(model: TimeSeriesReportModel) {
        val categoryList = model.getCategories()
        clearFilterViews()
        if (categoryList.isEmpty()) return

        categoryList.forEachIndexed { index, category ->
            val color = model.getLineColor(context, category.color)
            val storedCategory = chartCategories?.getByDataSetId(category.dataSetIndex)
            // A category with no stored state, or no stored list, counts as checked, so only an
            // explicit checked of false starts it hidden.
            val isChecked = storedCategory?.checked != false
            val filterView = createCategoryView(index, color, category.title, isChecked)
            // A category that starts unchecked is hidden at once, which may also clear the details
            // if the selected point is no longer visible.
            if (!isChecked) applyHighlight(selection, category.dataSetIndex)

            filterView.setOnClickListener(
                CategoryToggleListener(
                    index = index,
                    category = category,
                    chip = filterView,
                    timeSeriesChart = this,
                    barCharts = categoryList,
                    model = model
                )
            )

            addFilterView(filterView)
        }
    }

    private fun createCategoryView(index: Int, color: Int, title: String, isChecked: Boolean): FilterChip {
        // In accessible mode the chip copies the dashed line's look: the shared accessible color
        // plus the width and dash effect read from the chart data set at the same index. Otherwise
        // it is a plain chip in the category's color.
        return if (useAccessibleColors) {
            DashFilterChip(
                context = context,
                color = context.getColorCompat(R.color.accessible_line_color),
                strokeWidth = getLineWidth(index),
                dashPathEffect = getDashPathEffect(index),
                title = title,
                checked = isChecked
            )
        } else {
            LineFilterChip(
                context = context,
                color = color,
                title = title,
                checked = isChecked
            )
        }
    }

    private fun isSeriesHidden(chart: LineChart, index: Int): Boolean {
        // The index is the data set's position in the main chart.
        return !(chart.getDataSets()[index] as LineDataSet).isVisible
    }

    /**
     * The same selected entry and index go to both the main chart and the viewer so their series
     * visibility stays in step. If the selected point is no longer visible, the details and the
     * listener's highlight are cleared.
     */
    private fun applyHighlight(selectedPoint: ChartSelectedPoint?, dataSetIndex: Int) {
        val selectedEntry = selectedPoint?.entry
        binding.lineChart.setDataSetVisbility(selectedEntry, dataSetIndex)
        binding.lineChartViewer.setDataSetVisbility(selectedEntry, dataSetIndex)

        if (!binding.lineChart.isPointVisible(selectedEntry, dataSetIndex)) {
            resetDetailsView()
            chartListener.highlightEntry(null, null)
        }
    }

    private fun getLineWidth(index: Int): Float {
        val dataSet = binding.lineChart.getDataSets().get(index) as ILineDataSet
        return dataSet.getLineWidth()
    }

    private fun getDashPathEffect(index: Int): DashPathEffect {
        val dataSet = binding.lineChart.getDataSets()[index] as ILineDataSet
        return dataSet.dashPathEffect
    }

    /**
     * Each chip gets its own listener, and the chip's index is used as the data set index.
     */
    private class CategoryToggleListener(
        private val index: Int,
        private val category: ChartCategory,
        private val chip: FilterChip,
        private val timeSeriesChart: TimeSeriesLineChart,
        barCharts: List<ChartCategory>,
        private val model: TimeSeriesReportModel
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            val isHidden = timeSeriesChart.isSeriesHidden(timeSeriesChart.binding.lineChart, index)
            // Visible series are counted before the toggle, so the check below sees the state as
            // it was at the moment of the click.
            val visibleDataSetsSize = timeSeriesChart.binding.lineChart.getDataSets().count { it.isVisible }

            // The last visible series cannot be hidden
            if (!isHidden && visibleDataSetsSize == 1) return
            // A hidden series is shown and a visible one is hidden, with the chip's checked state
            // set to match. For example, with two visible series, clicking one passes false and
            // hides it. With only one visible series left, the click returns early.
            timeSeriesChart.chartListener.setCategoryVisible(category, isHidden)
            chip.setIsChecked(isHidden)
            timeSeriesChart.applyHighlight(timeSeriesChart.selection, index)
        }
    }
}
