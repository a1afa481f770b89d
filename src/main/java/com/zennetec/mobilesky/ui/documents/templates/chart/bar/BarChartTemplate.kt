/*
 * Drives a report bar chart together with a smaller viewer chart that mirrors it, plus a header of
 * detail views and a row of category filter chips. bindReport shows the report details and then
 * bindChart builds bar data for both charts, installs renderers, configures the axes and restores
 * any stored selection and zoom. Category chips toggle visibility through the chart listener and
 * rebuild both charts' data, while the selection listener and the restore-zoom button keep the
 * selection, markers and viewer in step with the main chart. createGestureListener must run before
 * bindChart, because updateHighlightPosition reads the lateinit gesture listener and would throw
 * if it were still unset.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart.bar

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.highlight.BarHighlighter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.zennetec.mobilesky.ResourceIds
import com.zennetec.mobilesky.databinding.FragmentChartTemplateBinding
import com.zennetec.mobilesky.databinding.HeaderLayoutTimeSeriesBinding
import com.zennetec.mobilesky.ui.documents.templates.chart.ChartDetailsController
import com.zennetec.mobilesky.ui.documents.templates.chart.ChartFormatter
import com.zennetec.mobilesky.ui.documents.templates.chart.ChartPatterns
import com.zennetec.mobilesky.ui.documents.templates.chart.ZoomableChart
import com.zennetec.mobilesky.ui.documents.templates.chart.ChartSelectedPoint
import com.zennetec.mobilesky.ui.documents.templates.chart.ChartView
import com.zennetec.mobilesky.ui.documents.templates.chart.DashLineItem
import com.zennetec.mobilesky.ui.documents.templates.chart.createBarChartRenderer
import com.zennetec.mobilesky.ui.documents.templates.chart.createBarYAxisRenderer
import com.zennetec.mobilesky.ui.documents.templates.chart.filter.FilterChip
import com.zennetec.mobilesky.ui.documents.templates.chart.filter.LineFilterChip
import com.zennetec.mobilesky.ui.documents.templates.chart.filter.PatternFilterChip
import com.zennetec.mobilesky.ui.documents.templates.chart.getByDataSetId
import com.zennetec.mobilesky.ui.documents.templates.chart.getDashEffects
import com.zennetec.mobilesky.ui.documents.templates.chart.line.ZoomGestureListener
import com.zennetec.mobilesky.ui.documents.templates.chart.setDefaultLabelCount
import com.zennetec.mobilesky.ui.documents.templates.chart.setDrawListener
import com.zennetec.mobilesky.ui.documents.templates.chart.setZoom
import com.zennetec.mobilesky.utils.KeyboardUtils
import com.zennetec.mobilesky.utils.ColorParser.parseColorOrDefault
import com.zennetec.requestor.R
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.sdk.rest.models.clp.chart.BarDataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.bar.BarReportModel
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.utils.ViewUtils
import com.zennetec.sdk.utils.dpToPx
import com.zennetec.sdk.utils.getColorCompat

open class BarChartTemplate(
    binding: FragmentChartTemplateBinding,
    private var stacked: Boolean,
    chartListener: ChartView,
    yOffset: Float?,
    currentEntry: Float?,
    selectedPoint: ChartSelectedPoint?,
    categories: List<ChartCategory>?
) : ChartDetailsController(binding, chartListener, yOffset, currentEntry, selectedPoint), ZoomableChart {

    /**
     * Stored filter state for the categories. Chip creation and chip clicks look up each
     * category's checked flag here by data set index, and buildBarData passes it, or an empty list
     * when null, to the data set builder.
     */
    var categories: List<ChartCategory>? = categories
        private set

    val barChart: BarChart = binding.barChart
    val barChartViewer: BarChartViewerView = binding.barChartViewer

    /**
     * Set only in createGestureListener; any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var barChartGestureListener: ZoomGestureListener
    /**
     * Dash effects passed to PatternBarRenderer when the chart is stacked.
     */
    private var barDataSeries: List<DashLineItem> = getDashEffects(context)

    private val headerBinding = binding.headerLayoutTimeSeries as HeaderLayoutTimeSeriesBinding
    private val headerView: View = headerBinding.root
    private val headerTitle: TextView = headerBinding.title
    private val headerValue: TextView = headerBinding.value
    private val headerDescription: TextView? = headerBinding.description
    private val headerDescription1: TextView = headerBinding.description1

    /**
     * Pairs header views with the string resources the controller looks up through
     * getDescriptionMap.
     */
    private var labelViews: Map<TextView, Int> = mapOf(
        headerValue to R.string.y_axis_value,
        headerDescription1 to R.string.header_percentage
    )

    override fun getChart(): Chart<*> = binding.barChart
    override fun getValueView(): TextView = headerValue
    override fun getHintView(): TextView? = headerDescription
    override fun getTitleView(): TextView = headerTitle
    override fun getOverlayView(): View = headerView
    override fun getDescriptionMap(): Map<TextView, Int> = labelViews
    override fun getXValueView(): TextView = headerDescription1
    /**
     * The navigation arrow inside the header acts as the detail container.
     */
    override fun getDetailContainer(): View = headerView.findViewById<ImageView>(ResourceIds.navigationArrow)
    override fun getOptionalView(): View? = getOverlayView().findViewById<View>(ResourceIds.divider)
    override fun onDetailsShown() { barChart.animateY(ANIMATION_DURATION, Easing.EaseInOutQuad) }

    /**
     * Returns null for entries whose data is not a BarDataSeriesEntry, such as entries without
     * attached data.
     */
    override fun getSelectedEntry(entry: Entry?, highlight: Highlight?): DataSeriesEntry? = entry?.data as? BarDataSeriesEntry
    override fun setSparklineTransitionX(maximum: Float) = barChartViewer.sparklineHelper.setTransitionX(maximum)
    override fun setZoom(zoom: Float) { binding.barChart.setZoom(zoom) }

    /**
     * In portrait the visible range is a quarter of the series count, for example 12 series give
     * 12 / 4 = 3.0; in landscape it is always 1.0. The result feeds the gesture listener, the
     * x-axis renderer and the zoom set in setupXAxis.
     */
    private fun computeVisibleRange(model: BarReportModel): Float {
        context.resources.getDimension(R.dimen.bar_visible_range)
        return if (!KeyboardUtils.isLandscape(context)) model.seriesData.size / 4.0f else 1.0f
    }

    /**
     * Integer resource read as a number of dp; setupRenderers' callers convert it with dpToPx when
     * applying it as the left axis x offset.
     */
    private fun getYAxisOffset() = context.resources.getInteger(R.integer.bar_y_axisx_offset)

    /**
     * Installs a bar renderer on both the chart and the viewer. The main chart's renderer reports the
     * x positions of its bars so the x-axis renderer can place its labels.
     */
    private fun setupRenderers(model: BarReportModel) {
        // Runs for both charts. Only the main chart gets a consumer for bar positions, and only
        // the main chart's gradient renderer draws borders.
        getCharts().map { chart ->
            val consumer = if (chart is BarChartViewerView) null else object : BarValuesConsumer {
                override fun accept(barXPositions: List<Float>) { updateXAxisPositions(barXPositions) }
            }

            // Stacked reports draw patterned bars, which need the dash effects and a ChartPatterns
            // instance; other reports use gradient bars.
            val renderer = if (stacked) {
                PatternBarRenderer(
                    context, ChartPatterns(context), chart, chart.animator, chart.viewPortHandler,
                    barDataSeries, consumer
                )
            } else {
                GradientBarRenderer(
                    context, chart, chart.animator, chart.viewPortHandler, consumer,
                    drawBorder = chart !is BarChartViewerView
                )
            }

            chart.renderer = renderer
        }
    }

    open fun updateXAxisPositions(xPositions: List<Float>) {
        val xAxisRenderer =  barChart.rendererXAxis
        // Positions are dropped unless the installed x-axis renderer is a BarXAxisRenderer.
        if (xAxisRenderer is BarXAxisRenderer) xAxisRenderer.setXPositions(xPositions)
    }

    /**
     * Builds the gesture listener from the report's visible range, stores it for
     * updateHighlightPosition and attaches it to the main chart. The cast requires the report to
     * be a BarReportModel.
     */
    override fun createGestureListener(report: ChartReportModel): OnChartGestureListener {
        barChartGestureListener = ZoomGestureListener(binding, chartListener, computeVisibleRange(report as BarReportModel))
        barChart.onChartGestureListener = barChartGestureListener
        return barChartGestureListener
    }

    /**
     * Requires the chart to hold BarData whose first data set is a ReportBarDataSet; an empty data
     * set list makes the non-null cast fail.
     */
    fun getChartBarData(chart: BarChart): ReportBarDataSet =
        (chart.data as BarData).dataSets.firstOrNull() as ReportBarDataSet

    fun getCharts(): List<BarChart> = listOf(barChart, barChartViewer)

    /**
     * Stacked chips all use the accessible line color and carry their 1-based position, while
     * non-stacked chips use the category's own color.
     */
    private fun createCategoryChip(i: Int, color: Int, categoryName: String, checked: Boolean): FilterChip =  if (stacked) {
        PatternFilterChip(context, context.getColorCompat(R.color.accessible_line_color), i, categoryName, checked)
    } else {
        LineFilterChip(context, color, categoryName, checked, R.attr.BarFilterChipChoiceStyle)
    }

    /**
     * Replaces the filter row with one chip per category of the report; with no categories the row
     * stays empty.
     */
    fun addCategoryButtons(barReport: BarReportModel) {
        val categories = barReport.getCategories()
        clearFilterViews()

        if (categories.isEmpty()) return

        categories.indices.map { index ->
            if (index >= categories.size) return
            val category = categories[index]
            // A category with no stored filter state, or no stored list at all, starts checked.
            val checked = this.categories?.let { it.getByDataSetId(category.dataSetIndex) }?.checked ?: true
            val chip = createCategoryChip(index + 1, parseColorOrDefault(category.color, getLineColor()), category.title, checked)
            chip.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // The checked state is looked up again at click time instead of using the
                        // value captured when the chip was built.
                        val isChecked = this@BarChartTemplate.categories?.getByDataSetId(category.dataSetIndex)?.checked ?: true
                        val target = !isChecked
                        // Don't allow last category to update.
                        if (target || this@BarChartTemplate.categories?.filter { it.checked }?.size != 1) {
                            chartListener.setCategoryVisible(category, target)
                            chip.setIsChecked(target)
                            updateDataForCategory(barReport, category)

                            // If the hidden category is the one shown in the x value header, its
                            // details no longer apply and the chart is reset; otherwise the
                            // highlights are cleared and the stored selection is drawn again on
                            // the rebuilt data.
                            if (!target && getXValueView().text.contains(category.title)) {
                                resetChart()
                            } else {
                                clearHighlights()
                                restoreSelection(barReport)
                            }
                        }
                    }
                }
            )
            addFilterView(chip)
        }
    }

    /**
     * Removes the category's colors from each chart and rebuilds its bar data.
     */
    open fun updateDataForCategory(barReport: BarReportModel, category: ChartCategory) {
        // The main chart gets light data and the viewer dark data, matching bindChart; invalidate
        // forces the redraw with the new data.
        getCharts().map { chart ->
            removeCategoryColors(chart, category)
            val barData = buildBarData(barReport, dark=chart is BarChartViewerView)
            chart.data = barData
            chart.invalidate()
        }
    }

    open fun bindReport(report: BarReportModel, animate: Boolean) {
        showReportDetails(report, animate)
        bindChart(report, animate)
    }

    /**
     * Configures the main chart and the viewer for the given report.
     */
    open fun bindChart(report: BarReportModel, animate: Boolean) {
        // Steps run in order: renderers are installed before the data is assigned, and setupAxes
        // later replaces the x-axis renderer that updateXAxisPositions feeds.
        barChart.highlighter = BarHighlighter(barChart)
        val barTitle = report.getCharTitle()
        getTitleView().text = barTitle
        setupClickListener(report)
        val barData = buildBarData(report, dark = false)
        setupRenderers(report)
        // In landscape, adjust the label count of the bar chart.
        if (KeyboardUtils.isLandscape(context)) {
            barChart.setDefaultLabelCount()
        }
        barChart.setNoDataText("")
        barChart.data = barData
        val axis: YAxis = barChart.axisLeft
        // Bars start from zero on the y axis.
        axis.setAxisMinimum(0f)
        val xAxis = barChart.xAxis
        // Labels are looked up by x index into the report's x labels.
        xAxis.valueFormatter = object : IndexAxisValueFormatter(report.getXLabels()) {}

        if (animate) barChart.animateY(ANIMATION_DURATION, Easing.EaseInOutQuad)

        barChartViewer.data = buildBarData(report, dark=true)
        // The viewer gets the dark variant of the same data and is linked to the main chart for
        // later syncing.
        barChartViewer.connectTo(binding.barChart)

        barChart.setBackgroundColor(Color.WHITE)
        barChart.setHighlightPerDragEnabled(true)
        barChart.setHighlightPerTapEnabled(true)
        barChart.setDoubleTapToZoomEnabled(false)
        barChart.setScaleYEnabled(true)
        barChart.setScaleXEnabled(true)
        barChart.axisLeft.valueFormatter = object : ValueFormatter() {
            // Axis values are formatted as metrics with the precision chosen for this report.
            override fun getAxisLabel(value: Float, axis: AxisBase?): String { return ChartFormatter.formatMetric(value.toDouble(), context, ChartFormatter.getPrecision(report)) }
        }
        barChart.xAxis.setYOffset(context.resources.getDimension(R.dimen.x_label_offset))
        barChart.axisRight.isEnabled = false
        barChart.axisLeft.setDrawAxisLine(false)
        barChart.axisLeft.enableGridDashedLine(2.dpToPx(), 10.dpToPx(), 0.0F)
        barChart.axisLeft.setGridLineWidth(context.resources.getDimension(R.dimen.line_width))
        barChart.axisLeft.setGridColor(getGreyTransparent())
        barChart.xAxis.setDrawAxisLine(false)
        // The integer resource is treated as dp and converted to pixels here.
        barChart.axisLeft.setXOffset(getYAxisOffset().dpToPx())

        barChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        barChart.xAxis.setDrawGridLines(false)
        barChart.xAxis.setGranularityEnabled(true)
        barChart.xAxis.textColor = getChartLabelColor()
        barChart.legend.isEnabled = false
        barChart.setDrawBorders(false)
        barChart.description.text = ""
        barChart.setPinchZoom(true)
        barChart.setDrawMarkers(false)
        // Restores any saved zoom for the report before the axes and highlight position are set
        // up.
        restoreZoom(report)

        binding.restoreZoomButtonLayout.bringToFront()
        // A granularity of 1 keeps at most one label per bar index.
        barChart.xAxis.setGranularity(1.0f)
        barChart.xAxis.setGranularityEnabled(true)

        setupAxes(report, report.ytitle.orEmpty(), report.getXLabels())

        setupXAxis(report)
        updateHighlightPosition()
        setupRestoreZoomButton(report)
        setupValueSelectionListener(report)

        barChart.setFitBars(true)
        // A stored selection is drawn again; without one, markers, details and highlights are
        // cleared.
        if (selection != null) {
            restoreSelection(report)
        } else {
            resetChart()
        }
        // Listeners are attached last, after data, renderers and zoom are in place.
        setupDrawListener()
        setupTouchListeners()
    }

    /**
     * Removes the category's color from the chart's bar data set.
     */
    fun removeCategoryColors(chart: BarChart, category: ChartCategory) {
        // Falls back to the line color when the category color cannot be parsed, so the value
        // compared matches the fallback used when building chips.
        val parsedColor = ViewUtils.parseColor(category.color, getLineColor())
        val chartBarData = getChartBarData(chart)
        // Every color equal to the parsed one is removed, so duplicates go as well.
        chartBarData.colors.removeAll(chartBarData.colors.filter { it == parsedColor })
    }

    open fun buildBarData(report: BarReportModel, dark: Boolean): BarData {
        val lineColor = getLineColor()
        val lightGrey = getGreyTransparent()

        // The dark flag selects the viewer's variant, and stacked selects the stacked layout of
        // the data sets.
        val barData = BarDataSetBuilder(report, lineColor, lightGrey, categories.orEmpty()).buildDataSets(dark, stacked) as List<IBarDataSet>
        return BarData(barData)
    }

    /*
     * Installs the left y-axis renderer and the x-axis renderer of the bar chart.
     */
    open fun setupAxes(report: BarReportModel, yTitle: String, labels: List<String>) {
        // Both renderers use the left axis transformer, so x positions and labels follow the left
        // axis scaling.
        val leftAxisTransformer = barChart.getTransformer(YAxis.AxisDependency.LEFT)
        barChart.setRendererLeftYAxis(
            createBarYAxisRenderer(context, yTitle, barChart.viewPortHandler, leftAxisTransformer, barChart.axisLeft, 0, 30.0f))
        barChart.setXAxisRenderer(
            createBarChartRenderer(
                barChart, context, computeVisibleRange(report), barChart.viewPortHandler,
                leftAxisTransformer, barChart.xAxis, labels
            )
        )
    }

    /**
     * Zooms the chart to the visible range from computeVisibleRange, for example 3.0 for 12 series
     * in portrait.
     */
    open fun setupXAxis(report: BarReportModel) {
        setZoom(computeVisibleRange(report))
        // Leaves more room before the first bar in landscape (1.0) than in portrait (0.6).
        barChart.xAxis.setSpaceMin(if (KeyboardUtils.isLandscape(context)) 1.0f else 0.6f)
    }

    /*
     * On each draw outside landscape, applies a pending zoom to the chart, lets the viewer's sparkline
     * follow it, and then clears the pending zoom values.
     */
    fun setupDrawListener() {
        barChart.setDrawListener {
            if (KeyboardUtils.isLandscape(context)) return@setDrawListener

            // The sparkline transition is limited to the current content width before any pending
            // zoom is applied.
            barChartViewer.sparklineHelper.clampTransitionX(barChart.viewPortHandler.getContentRect().width())
            val zoomY = getZoomY()?.toFloat()
            // A pending zoom is applied only when both the x and y values are set; a y zoom of 0
            // is passed to the overlay as 1.0.
            if (zoomY != null) {
                val zoomX = getZoomX()?.toFloat()
                if (zoomX != null) {
                    barChart.setZoom(zoomX)
                    barChartViewer.sparklineHelper.getOverlayListener()?.onRangeChanged(if (zoomY != 0f) zoomY else 1.0f, zoomX)
                    barChartViewer.syncWithChart(barChart)
                }
            }

            // Both pending values are cleared on every draw outside landscape, even when only one
            // of them was set.
            setZoomX(null)
            setZoomY(null)
        }
    }

    /**
     * Shows the entry's details, turns markers on in both charts, mirrors the highlight on the
     * viewer and stores the selection so restoreSelection can redraw it. The final call goes to
     * the two-argument overload, not back into this method.
     */
    open fun onEntrySelected(report: BarReportModel, entry: Entry, highlight: Highlight?) {
        showEntryDetails(report, entry.data as DataSeriesEntry)
        barChart.setDrawMarkers(true)
        barChartViewer.setDrawMarkers(true)
        barChartViewer.highlightValue(highlight)
        selection = ChartSelectedPoint(entry, highlight)
        onEntrySelected(entry, highlight)
    }

    /*
     * Restores the stored selection when the chart is redrawn: highlights the selected point on
     * both charts and shows its details again.
     */
    open fun restoreSelection(report: BarReportModel) {
        // Returns without change when either the stored entry or its highlight is missing.
        if (selection != null) {
            val entry = selection?.entry ?: return
            val highlight = selection?.highlight ?: return
            val index = highlight.getDataSetIndex()
            // Both charts are highlighted by the entry's x value and the stored data set index, so
            // the selection survives data rebuilds that recreate the entries.
            barChart.highlightValue(entry.getX(), index, -1)
            barChartViewer.highlightValue(entry.getX(), index, -1)

            if (selection != null) {
                setValueVisibility(true)
                // Requires the stored entry's data to be a DataSeriesEntry, which the selection
                // listener checks before storing it.
                val selectedEntry = selection?.entry?.data as DataSeriesEntry
                showEntryDetails(report, selectedEntry)
            }
        }
    }

    open fun setupValueSelectionListener(report: BarReportModel) {
        barChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                // Entries without DataSeriesEntry data are ignored; selecting nothing resets the
                // whole chart.
                if (e != null) {
                    if (e.data is DataSeriesEntry) {
                        setValueVisibility(true)
                        onEntrySelected(report, e, h)
                    }
                }
            }

            override fun onNothingSelected() {
                resetChart()
            }
        })
    }

    /**
     * The hint and the value are shown one at a time: true shows the value and hides the hint.
     */
    fun setValueVisibility(visibility: Boolean) {
        getHintView()?.visibility = if (visibility) View.GONE else View.VISIBLE
        getValueView().visibility = if (visibility) View.VISIBLE else View.GONE
    }

    open fun setupRestoreZoomButton(report: BarReportModel) {
        // Clears zoom and pan on the main chart, zooms back to the default visible range, resets
        // the viewer's scale and updates the gesture listener before hiding the button.
        binding.restoreZoomButton.setOnClickListener {
            barChart.fitScreen()
            setupXAxis(report)
            barChartViewer.resetScale()
            updateHighlightPosition()
            binding.restoreZoomButtonLayout.visibility = View.GONE
        }
    }

    /**
     * Installs a tooltip for the main chart built from the report.
     */
    fun showTooltip(report: BarReportModel) {
        setMarkerView(BarTooltipView(report, barChart, context, R.layout.chart_tooltip))
    }

    /**
     * Resets the chart to a clear state: removes the highlights and markers, the details view and the selection.
     */
    fun resetChart() {
        // Highlights are cleared on both charts before the markers are turned off and the details
        // and selection are reset.
        clearHighlights()
        barChart.setDrawMarkers(false)
        barChartViewer.setDrawMarkers(false)
        resetDetailsView()
        resetSelection()
    }

    fun clearHighlights() {
        barChart.highlightValue(null)
        barChartViewer.highlightValue(null)
    }


    /**
     * Passes a quarter of the viewer's x-axis range and the chart's y scale to the gesture listener.
     */
    open fun updateHighlightPosition() {
        // Example: a viewer x-axis range of 12 passes 12 / 4 = 3.0 as the x value. Needs the
        // gesture listener from createGestureListener.
        val scaleX = barChartViewer.xAxis.mAxisRange / 4.0f
        barChartGestureListener.onChartTranslate(null, scaleX, barChart.scaleY)
    }

    /**
     * Clears the stored selection and notifies the chart listener.
     */
    private fun resetSelection() {
        selection = null
        chartListener.highlightEntry(null, null)
    }

    companion object {
        /**
         * Duration in milliseconds for the y animation used on binding and when details are shown.
         */
        private const val ANIMATION_DURATION = 1500
    }
}
