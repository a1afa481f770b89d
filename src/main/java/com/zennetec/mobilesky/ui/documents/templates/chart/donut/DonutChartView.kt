/*
 * Binds a donut report to the pie chart on the chart template screen, and keeps a header overlay,
 * filter chips, center text and tooltip in step with the user's taps. setReport shows the report
 * details and then calls bindReport. bindReport builds the pie data through DonutDataSet, picks a
 * renderer by the accessible flag, styles the hole and rotation, wires listeners, chips and
 * tooltip, and then restores or clears the selection. The selection lives in the inherited
 * selection field. A slice tap stores it through selectEntry and shows the slice's share of the
 * total in the hole. A chip toggle flips the category's checked flag through chartListener,
 * rebuilds the data and re-highlights the stored selection if one is still set.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart.donut

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Handler
import android.view.View
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.android.material.chip.ChipGroup
import com.zennetec.mobilesky.databinding.FragmentChartTemplateBinding
import com.zennetec.mobilesky.databinding.HeaderLayoutTimeSeriesBinding
import com.zennetec.mobilesky.ui.documents.templates.chart.ChartDetailsController
import com.zennetec.mobilesky.ui.documents.templates.chart.ChartFormatter
import com.zennetec.mobilesky.ui.documents.templates.chart.ChartPatterns
import com.zennetec.mobilesky.ui.documents.templates.chart.ChartSelectedPoint
import com.zennetec.mobilesky.ui.documents.templates.chart.ChartView
import com.zennetec.mobilesky.ui.documents.templates.chart.filter.FilterChip
import com.zennetec.mobilesky.ui.documents.templates.chart.filter.LineFilterChip
import com.zennetec.mobilesky.ui.documents.templates.chart.filter.PatternFilterChip
import com.zennetec.mobilesky.ui.documents.templates.chart.getByDataSetId
import com.zennetec.mobilesky.ui.documents.templates.chart.getPieDataSet
import com.zennetec.mobilesky.ui.documents.templates.chart.setDrawListener
import com.zennetec.mobilesky.utils.KeyboardUtils
import com.zennetec.mobilesky.utils.ColorParser.parseColorOrDefault
import com.zennetec.requestor.R
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.clp.chart.time.DonutReportModel
import com.zennetec.sdk.utils.getColorCompat

/**
 * Chart controller for donut reports. The categories list is read when chips are made and toggled,
 * so it is expected to reflect the checked flags that chartListener updates.
 */
class DonutChartView(
    binding: FragmentChartTemplateBinding,
    private val accessible: Boolean,
    chartListener: ChartView,
    xAxisMinValue: Float?,
    xAxisMaxValue: Float?,
    savedChartSelection: ChartSelectedPoint?,
    val categories: List<ChartCategory>?,
) : ChartDetailsController(binding, chartListener, xAxisMinValue, xAxisMaxValue, savedChartSelection) {

    /**
     * The header layout is cast to the time-series header binding, and its children serve as
     * title, value, hint and x-value views for the base controller.
     */
    private val headerBinding = binding.headerLayoutTimeSeries as HeaderLayoutTimeSeriesBinding
    private val headerView = headerBinding.root
    private val titleView = headerBinding.title
    private val valueView = headerBinding.value
    private val unitView = headerBinding.secondaryText
    private val percentageView = headerBinding.description1

    /**
     * Pairs the value and percentage header views with string resources and is handed to the base
     * class through getDescriptionMap.
     */
    private var textColors = mutableMapOf(
        valueView to R.string.y_axis_value,
        percentageView to R.string.header_percentage,
    )
    private val chart = binding.dountChart

    private val moreColor = getColorCompat(context, R.color.dount_more)
    /**
     * Holds the most recent data set wrapper, replaced on every createPieData call. setCenterValue
     * reads its total and falls back to the raw value while it is null.
     */
    private var dountData: DonutDataSet? = null
    override fun getChart(): Chart<*> {
        return chart
    }

    /**
     * Stays null until the first draw after binding. Once set it is never cleared, so later binds
     * reuse the size measured the first time.
     */
    private var centerTextSize: Float? = null

    /**
     * Only the first data set returned by getDataSets is styled and shown. If that list is empty,
     * first() throws NoSuchElementException.
     */
    private fun createPieData(report: DonutReportModel): PieData {
        dountData = DonutDataSet(report, getLineColor(), getGreyTransparent(), categories ?: emptyList(), moreColor)
        val dataSets = dountData?.getDataSets(accessible) as List<IPieDataSet>
        (dataSets.first() as PieDataSet).apply {
            setDrawIcons(false)
            setSliceSpace(0f)
            setSelectionShift(5f)
            setHighlightEnabled(true)
        }
        return PieData(dataSets.first())
    }

    override fun getFilterContainer(): ChipGroup? {
        // In landscape the chips go into the chip group layout, which may be absent from the
        // binding and then yields null.
        return if (KeyboardUtils.isLandscape(context)) {
            binding.chipGroupLayout?.chipGroup
        } else {
            super.getFilterContainer()
        }
    }

    override fun getTitleView(): TextView {
        return titleView
    }

    override fun getOverlayView(): View {
        return headerView
    }

    override fun getDetailContainer(): View {
        // The navigation arrow inside the header serves as the detail container.
        return headerView.findViewById<ImageView>(com.zennetec.mobilesky.R.id.navigationArrow)
    }

    override fun getHintView(): TextView? {
        return unitView
    }

    override fun getXValueView(): TextView {
        return percentageView
    }

    override fun getValueView(): TextView {
        return valueView
    }

    override fun getOptionalView(): View? {
        return getOverlayView().findViewById<View?>(com.zennetec.mobilesky.R.id.divider)
    }

    override fun getDescriptionMap(): MutableMap<TextView, Int> {
        return textColors
    }

    /**
     * The accessible renderer also tracks the pressed slice through setPressedIndex. The basic
     * renderer does not, so the cast in onValueSelected simply skips it.
     */
    fun setupRenderer() {
        val renderer = if (accessible) {
            AccessiblePieChartRenderer(
                context,
                ChartPatterns(context),
                chart,
                chart.animator,
                chart.viewPortHandler,
            )
        } else {
            DonutChartBasicRenderer(chart, chart.animator, chart.viewPortHandler)
        }

        chart.renderer = renderer
    }

    @SuppressLint("ClickableViewAccessibility")
    fun bindReport(report: DonutReportModel, isChartExpanded: Boolean) {
        // An empty no-data text keeps the chart blank instead of showing a message before the data
        // is set.
        chart.setNoDataText("")

        titleView.text = report.getCharTitle()

        setupClickListener(report)

        if (isChartExpanded) {
            // An expanded chart animates in at once, which also locks touch for the animation
            // time.
            onDetailsShown()
        }

        chart.onChartGestureListener = DonutChartGestureListener(chartListener)

        chart.data = createPieData(report)
        setupRenderer()

        // Percent mode makes the chart present slice values as percentages of the total rather
        // than raw numbers.
        chart.setUsePercentValues(true)
        chart.description.isEnabled = false
        chart.dragDecelerationFrictionCoef = 0.95f

        chart.centerText = ""
        chart.setCenterTextTypeface(Typeface.create("sans-serif-light", 0))
        chart.setCenterTextColor(getColorCompat(context, R.color.hole_text_color))

        chart.isDrawHoleEnabled = true
        chart.setHoleColor(Color.WHITE)

        // Both radii are percentages of the chart radius, so a visible ring 3 percent wide sits
        // around the hole.
        chart.holeRadius = 58f
        chart.transparentCircleRadius = 61f

        chart.setDrawCenterText(true)

        // -90 degrees equals 270, which starts the first slice at the top of the circle.
        chart.rotationAngle = -90f
        chart.isRotationEnabled = false
        chart.isHighlightPerTapEnabled = true

        chart.legend.isEnabled = false

        // Entry labels are transparent, so their size and typeface only take effect if the color
        // is changed.
        chart.setEntryLabelColor(Color.TRANSPARENT)
        chart.setEntryLabelTextSize(context.resources.getDimension(R.dimen.dount_label_font_size))
        chart.setEntryLabelTypeface(ResourcesCompat.getFont(context, R.font.roboto_regular))

        setValueSelectedListener(report)
        addChips(report)
        setupTooltip(report)

        // A saved selection is restored after the data, listeners and tooltip exist. Otherwise the
        // chart starts cleared.
        if (selection != null) {
            highlightSelection(report)
        } else {
            resetChart()
        }

        // The center text size is computed on the first draw and cached in centerTextSize. Later
        // draws leave it unchanged.
        chart.setDrawListener {
            if (centerTextSize == null) {
                centerTextSize = getHoleTextSize()
                chart.setCenterTextSize(
                    centerTextSize
                        ?: context.resources.getDimension(R.dimen.hole_text_size),
                )
            }
        }

        setupTouchListeners()
    }

    fun setupTooltip(report: DonutReportModel) {
        setMarkerView(DonutTooltipView(report, chart, context, R.layout.chart_tooltip))
    }

    /**
     * The value string is parsed to a float and divided by the data set total. For example, "25"
     * with a total of 200 gives 12.5, which is formatted and suffixed with "%". A non-numeric
     * string makes toFloat throw.
     */
    private fun setCenterValue(value: String) {
        val resPercent = dountData?.let {
            value.toFloat() / it.getTotal() * 100
        }
            ?.toDouble()
            ?.let(ChartFormatter::formatWithPattern)?.plus("%")
            ?: value

        chart.centerText = resPercent
    }

    fun setValueSelectedListener(report: DonutReportModel) {
        chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(entry: Entry?, highlight: Highlight?) {
                // Taps on entries without a DataSeriesEntry payload are ignored, because the
                // detail and center text code needs that payload.
                if (entry == null || entry.data !is DataSeriesEntry) {
                    return
                }

                unitView?.visibility = View.GONE
                valueView.visibility = View.VISIBLE

                (chart.renderer as? AccessiblePieChartRenderer)?.setPressedIndex(entry as PieEntry)
                handleEntrySelection(entry as PieEntry, highlight, report)
            }

            override fun onNothingSelected() {
                // Tapping outside any slice clears the display and also drops the stored
                // selection.
                resetChart(true)
            }
        })
    }

    /**
     * In portrait the dimension resource is returned unchanged. In landscape the hole radius is
     * the chart radius times holeRadius percent; for example, a radius of 200 with 58 gives 116.
     */
    private fun getHoleTextSize(): Float {
        val holeTextMargin =
            context.resources.getDimension(R.dimen.hole_text_margin)
        var holeTextSize =
            context.resources.getDimension(R.dimen.hole_text_size)

        if (!KeyboardUtils.isLandscape(context)) {
            return holeTextSize
        }

        val holeRadius = chart.radius * chart.holeRadius / 100f
        val paint = Paint()
        paint.textSize = holeTextSize
        paint.typeface = ResourcesCompat.getFont(context, R.font.roboto_regular)
        val bounds = Rect()
        paint.getTextBounds("00.00", 0, 5, bounds)
        // Shrink the text until a sample value fits inside the hole
        while (bounds.width() + holeTextMargin > holeRadius && holeTextSize > 1f) {
            holeTextSize -= 1f
            paint.textSize = holeTextSize
            paint.getTextBounds("00.00", 0, 5, bounds)
        }
        return holeTextSize
    }

    override fun onDetailsShown() {
        // Touch stays off for the 1500 ms of the Y animation and is turned back on after the same
        // delay by a Handler on the current thread's looper.
        chart.setTouchEnabled(false)
        chart.animateY(1500, Easing.EaseInOutQuad)
        Handler().postDelayed(
            {
                this.chart.setTouchEnabled(true)
            },
            1500,
        )
    }

    private fun addChip(index: Int, lineColor: Int, categoryName: String, checked: Boolean): FilterChip {
        // Accessible chips use one shared color and tell categories apart by the pattern index of
        // the category name. Plain chips use the category's own color.
        val chip = if (accessible) {
            PatternFilterChip(
                context,
                getColorCompat(context, R.color.accessible_line_color),
                getDonutData().getCategoryIndex(categoryName),
                categoryName,
                checked,
            )
        } else {
            LineFilterChip(
                context,
                lineColor,
                categoryName,
                checked,
                R.attr.BarFilterChipChoiceStyle,
            )
        }

        return chip
    }

    fun setReport(report: DonutReportModel, isChartExpanded: Boolean) {
        // The details are shown before binding, so bindReport runs against an already prepared
        // header.
        showReportDetails(report, isChartExpanded)
        bindReport(report, isChartExpanded)
    }

    /**
     * Clears the center text, detail views, tooltip markers and chart highlight. The stored
     * selection is dropped only when shouldResetSelection is true.
     */
    fun resetChart(shouldResetSelection: Boolean = false) {
        chart.centerText = ""
        resetDetailsView()
        chart.setDrawMarkers(false)
        chart.highlightValue(null)
        if (shouldResetSelection) resetSelection()
    }

    fun addChips(dountReport: DonutReportModel) {
        val categories = dountReport.getCategories()
        // Existing chips are removed first, so rebinding the same report does not duplicate them.
        clearFilterViews()

        categories.forEachIndexed { index, category ->
            if (index >= categories.size) {
                return@addChips
            }

            val checked = this.categories?.getByDataSetId(category.dataSetIndex)?.checked ?: true
            val chip = addChip(
                index = index,
                lineColor = parseColorOrDefault(category.color, getLineColor()),
                categoryName = category.title,
                checked = checked,
            )

            chip.setOnClickListener {
                // A category missing from categories counts as checked, as when the chip was made.
                val currentVisibility = this.categories?.getByDataSetId(category.dataSetIndex)?.checked ?: true
                val newVisibility = !currentVisibility

                if (!newVisibility) {
                    // This counts the checked categories before the toggle. A count of one means
                    // the chip being hidden is the last visible category.
                    val visibleCharts = this.categories?.filter { it.checked }

                    // At moment we have a limitation on that we dont allow to be all not visible
                    if (visibleCharts?.size == 1) {
                        return@setOnClickListener
                    }
                }

                // The listener is told first, so the rebuilt data and the chip state reflect the
                // new checked flag.
                chartListener.setCategoryVisible(category, newVisibility)
                chip.setIsChecked(newVisibility)
                updateChart(dountReport, category)
                // The selection is dropped only when the hidden category is the selected slice.
                // Hiding "A" while "B" is selected keeps B, which is then re-highlighted below.
                resetChart(matchesSelection(category.title, newVisibility))

                if (selection != null) {
                    highlightSelection(dountReport)
                }
            }

            addFilterView(chip)
        }
    }

    private fun resetSelection() {
        selection = null
        chartListener.highlightEntry(null, null)
    }

    /**
     * True only when hiding a category whose title equals the selected entry's xDisplayValue.
     */
    private fun matchesSelection(title: String, visible: Boolean): Boolean {
        if (!visible && selection != null &&
            selection?.entry != null &&
            selection?.entry?.data != null
        ) {
            return (selection?.entry?.data as DataSeriesEntry).xDisplayValue == title
        }
        return false
    }

    override fun getSelectedEntry(e: Entry?, h: Highlight?): DataSeriesEntry? {
        return (e?.data as? DataSeriesEntry)
    }
    private fun getDonutData(): DonutChartData {
        // The cast assumes the chart's data set is a DonutChartData. The accessible chip code
        // calls this while building chips.
        return chart.data.getDataSet() as DonutChartData
    }

    fun highlightSelection(report: DonutReportModel) {
        if (selection == null || selection?.entry == null || selection?.highlight == null) return
        val highlight = selection?.highlight
        val pieSet = chart.getPieDataSet()
        // The stored entry is matched by label against the current slices rather than by object.
        // If no label matches, nothing is highlighted.
        val selectedEntry = pieSet?.getValues()?.firstOrNull {
            (it as PieEntry).label == (selection?.entry?.data as DataSeriesEntry).xDisplayValue
        }

        selectedEntry?.let {
            selectEntry(it, highlight)
            val selectedEntry = it.data as DataSeriesEntry
            // Highlights by the entry's x value and data set index, then refreshes the header for
            // that entry.
            chart.highlightValue(selectedEntry.xValue.toFloat(), selectedEntry.dataSetIndex)
            showEntryDetails(report, selectedEntry)
        }
    }

    private fun updateChart(report: DonutReportModel, category: ChartCategory) {
        chart.data = createPieData(report)
        // Invalidate forces a redraw with the rebuilt data.
        chart.invalidate()
    }

    fun selectEntry(e: PieEntry, highlight: Highlight?) {
        // The selection is stored before the base class is notified.
        selection = ChartSelectedPoint(entry = e, highlight = highlight)
        onEntrySelected(e, highlight)
    }
    /**
     * Fills the header and the hole text, stores the selection, then turns markers on so the
     * tooltip is drawn for the tapped slice.
     */
    fun handleEntrySelection(e: PieEntry, highlight: Highlight?, report: DonutReportModel) {
        val selected = e.data as DataSeriesEntry
        showEntryDetails(report, selected)
        setCenterValue(selected.yValue)
        selectEntry(e, highlight)
        chart.setDrawMarkers(true)
    }
}
