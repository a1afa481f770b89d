/*
 * Styles MPAndroidChart pie, line and bar charts and turns score and time-series models into chart
 * entries, colors and gradient fills. Pie legends are rebuilt from the legend's current entries,
 * and each slice's formatted amount is added to its label. The line-chart helpers toggle the
 * visibility flags of data sets, and they look up a touched point by its exact x and y, searching
 * only lines that are still visible. The factory functions read text sizes, corner radii and
 * colors from resources and pass them to custom axis renderers. A view's tag holds its current
 * draw listener, so that a later bind can remove that listener.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.graphics.ColorUtils
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LegendEntry
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler
import com.zennetec.mobilesky.ui.documents.templates.chart.bar.BarXAxisRenderer
import com.zennetec.mobilesky.ui.documents.templates.chart.bar.BarYAxisRenderer
import com.zennetec.mobilesky.ui.documents.templates.chart.bar.StaggeredBarXAxisRenderer
import com.zennetec.mobilesky.ui.documents.templates.chart.donut.DonutLabelEntry
import com.zennetec.mobilesky.ui.documents.templates.chart.line.LabeledXAxisRenderer
import com.zennetec.requestor.R
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.clp.chart.score.LatestScoreModel
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel
import com.zennetec.sdk.utils.ViewUtils
import com.zennetec.sdk.utils.getColorCompat

/**
 * Returns null when the chart has no data or when its data set is not a PieDataSet.
 */
internal fun PieChart.getPieDataSet(): PieDataSet? = data?.dataSet as? PieDataSet

/**
 * Reads the entries the legend already holds, so it must run after the chart has built its legend
 * from the current data.
 */
internal fun PieChart.setLegends(context: Context) {
    legend.apply {
        form = Legend.LegendForm.CIRCLE
        verticalAlignment = Legend.LegendVerticalAlignment.CENTER
        horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
        orientation = Legend.LegendOrientation.VERTICAL
        setDrawInside(false)
        xEntrySpace = context.resources.getDimension(R.dimen.legend_x_entry_space)
        yEntrySpace = context.resources.getDimension(R.dimen.legend_y_entry_space)
        yOffset = context.resources.getDimension(R.dimen.legend_y_offset)
        setDrawInside(false)
        // Clears the custom flag; the custom list built below is set again at the end by
        // setCustom.
        resetCustom()
        setWordWrapEnabled(true)
    }

    val pieDataSet = getPieDataSet()
    val labels = mutableListOf<LegendEntry>()

    // Keeps at most the first eight entries (indexes 0 to 7), and only those that have a slice at
    // the same index. For example, ten legend entries over five slices yield five labels.
    legend.entries.forEachIndexed { index, _ ->
        if (index <= 7) {
            val numSegments = pieDataSet?.values?.size ?: 0
            if (index < numSegments) {
                val segmentEntry = legend.entries[index]
                // Pairs a legend entry with the slice at the same index, so the legend order is
                // assumed to match the slice order. An entry labelled "More" gets an empty amount;
                // any other entry gets its formatted value in parentheses.
                pieDataSet?.getEntryForIndex(index)?.let { pieEntry ->
                    val value = if (segmentEntry.label != "More") {
                        "(${ChartFormatter.formatMetric(pieEntry.value.toDouble(), context)})"
                    } else {
                        ""
                    }

                    // Copies the form, size, line width and color, so each new label still looks
                    // like the slice it names.
                    labels.add(
                        DonutLabelEntry(
                            label = segmentEntry.label,
                            labelForm = Legend.LegendForm.CIRCLE,
                            formSize = segmentEntry.formSize,
                            formLineWidth = segmentEntry.formLineWidth,
                            formColor = segmentEntry.formColor,
                            amountLabel = value,
                        )
                    )
                }
            }
        }
    }

    // Replaces the computed legend with these labels and marks the legend as custom.
    legend.setCustom(labels)
}

/**
 * Uses the first color of the first style configuration, with chart_line_color passed as the
 * fallback.
 */
internal fun LatestScoreModel.getLineColor(context: Context): Int {
    val color = firstStyleConfiguration?.colors?.firstOrNull()
    return ViewUtils.parseColor(color, context.getColorCompat(R.color.chart_line_color))
}

/**
 * Prefers yAxisTitle, then chartTitle, and otherwise returns an empty string; it also returns an
 * empty string when there is no style configuration.
 */
internal fun LatestScoreModel.getYAxisTitle(): String =
    firstStyleConfiguration?.let {
        if (it.yAxisTitle.isNotEmpty()) {
            it.yAxisTitle
        } else if (it.chartTitle.isNotEmpty()) {
            it.chartTitle
        } else {
            ""
        }
    } ?: ""

/**
 * Returns null when getData() is null. The raw x value is kept as each entry's data.
 */
internal fun LatestScoreModel.createEntryList(): List<Entry>? {
    val data = getData()
    return data?.map {
        // A lone point is placed at x = 0; otherwise each point uses its own x. For example, a
        // single point with x = 7 is drawn at 0.
        if (data.size == 1) Entry(0f, it.y.toFloat(), it.x) else Entry(it.x.toFloat(), it.y.toFloat(), it.x)
    }
}

/**
 * Builds a top-to-bottom fade of the line color, from alpha 80 down to alpha 10 out of 255.
 */
internal fun LatestScoreModel.getGradientDrawable(context: Context): GradientDrawable {
    val startColor = ColorUtils.setAlphaComponent(getLineColor(context), 80)
    val endColor = ColorUtils.setAlphaComponent(getLineColor(context), 10)
    return GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM,
        intArrayOf(startColor, endColor)
    )
}

/**
 * Uses the same fade as the score chart, but it takes the privacy-aware line color.
 */
internal fun TimeSeriesReportModel.getGradientDrawable(context: Context, isPrivacyModeEnabled: Boolean): GradientDrawable {
    val startColor = ColorUtils.setAlphaComponent(getLineColor(context, isPrivacyModeEnabled), 80)
    val endColor = ColorUtils.setAlphaComponent(getLineColor(context, isPrivacyModeEnabled), 10)
    return GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM,
        intArrayOf(startColor, endColor)
    )
}

/**
 * Returns one color per entry in colors, in the same order, so the list keeps its size. Privacy
 * mode replaces every color with the accessible color.
 */
internal fun TimeSeriesReportModel.getColors(context: Context, isPrivacyModeEnabled: Boolean): List<Int> =
    colors.map { colorString ->
        if (isPrivacyModeEnabled) {
            context.getColorCompat(R.color.accessible_line_color)
        } else {
            ViewUtils.parseColor(colorString, context.getColorCompat(R.color.chart_line_color))
        }
    }

/**
 * Privacy mode always wins. Otherwise the color comes from the first value of seriesConfig, so the
 * map's iteration order decides which series that is.
 */
internal fun TimeSeriesReportModel.getLineColor(context: Context, isPrivacyModeEnabled: Boolean): Int {
    if (isPrivacyModeEnabled) {
        return context.getColorCompat(R.color.accessible_line_color)
    }

    val colorString = seriesConfig.values.firstOrNull()?.color
    return ViewUtils.parseColor(colorString, context.getColorCompat(R.color.chart_line_color))
}

/**
 * Parses an explicit color string, with the same fallback color as the other overload.
 */
internal fun TimeSeriesReportModel.getLineColor(context: Context, color: String): Int =
    ViewUtils.parseColor(color, context.getColorCompat(R.color.chart_line_color))

/**
 * Finds the last entry whose x and y both equal the given values exactly, as float equality. It
 * returns null when there are no values.
 */
internal fun LineDataSet.getEntry(x: Float, y: Float): Entry? =
    values?.takeIf { it.isNotEmpty() }?.findLast {
        it.x == x && it.y == y
    }

/**
 * Extends the target line so that it reaches the last data point. For example, targets ending at
 * (3, 50) with data ending at x = 5 gain a point at (5, 50). If there are no targets or no data,
 * the list is returned unchanged.
 */
internal fun LatestScoreModel.createTargetEntryList(): List<Entry> {
    val entries = getData()
    val targetEntries = datasets.firstOrNull()?.targets?.data?.map { Entry(it.x.toFloat(), it.y.toFloat()) }?.toMutableList()
        ?: mutableListOf()
    if (targetEntries.isNotEmpty()) {
        val requiredMinX = entries?.lastOrNull()?.x?.toFloat()
        if (requiredMinX != null && targetEntries.last().x < requiredMinX) {
            targetEntries.add(Entry(requiredMinX, targetEntries.last().y))
        }
    }

    return targetEntries
}

internal fun TimeSeriesReportModel.createEntryList(
    dataSourceIndex: Int = 0,
    shouldReorderZeroValueSeries: Boolean = false,
): List<Entry> {
    // A null series is treated as empty before reordering; without reordering, a null series falls
    // through to the empty list below.
    val series = getSeriesByDataSourceIndex(dataSourceIndex).let {
        if (shouldReorderZeroValueSeries) {
            reorderZeroValueSeries(it ?: emptyList())
        } else {
            it
        }
    }
    // The x value is xValue converted to Int and then divided by 10 with integer division, so an
    // xValue of 37 gives 3. The source DataSeriesEntry is stored as the entry's data for later
    // lookups.
    return series?.map {
        Entry(
            (it.xValue.toInt() / 10).toFloat(),
            it.yValue.toFloat(),
            it,
        )
    } ?: listOf()
}

/**
 * If the input series data points are less than 101, return directly.
 * Else if all data points y-value are zero, return empty list
 * Else return reordering the series data start with non-zero y-value items then with maximum 10 zero y-value items.
 */
internal fun reorderZeroValueSeries(series: List<DataSeriesEntry>): List<DataSeriesEntry> =
    if (series.size > 100) {
        when {
            // Zero is tested on the float form of yValue, so the same rule applies whatever
            // numeric type yValue has.
            series.all { it.yValue.toFloat() == 0f } -> emptyList()
            else -> {
                // Both groups keep their input order. For example, 120 points with 20 zeros give
                // 100 non-zero points followed by the first 10 zeros, 110 in total.
                val nonZeroList = series.filter { it.yValue.toFloat() != 0f }.toMutableList()
                nonZeroList.addAll(series.filter { it.yValue.toFloat() == 0f }.take(10))
                nonZeroList
            }
        }
    } else {
        series
    }

/**
 * Returns true when every line has exactly one value. It also returns true when there are no data
 * sets.
 */
internal fun LineChart.isSinglePoint(): Boolean = getDataSets().all { (it as LineDataSet).values.size == 1 }

/**
 * Requires the chart's data to be a non-null LineData; otherwise the cast throws.
 */
internal fun LineChart.getDataSets(): List<ILineDataSet> = (data as LineData).dataSets

/**
 * Flips the visibility of one data set. If the previously selected point belongs to that set and
 * the set is now hidden, markers are turned off so that no marker stays on a hidden line.
 */
internal fun LineChart.setDataSetVisbility(prevPoint: Entry?, dataSetIndex: Int) {
    val currentDataSet = getDataSets()[dataSetIndex] as LineDataSet
    currentDataSet.setVisible(currentDataSet.isVisible.not())
    if (prevPoint?.data is DataSeriesEntry &&
        (prevPoint.data as DataSeriesEntry).dataSetIndex == dataSetIndex &&
        !currentDataSet.isVisible
    ) {
        setDrawMarkers(false)
    }
    // Recomputes the data's bounds first, then the chart's axes, and then redraws; this order lets
    // the axes follow the lines that are still visible.
    data.notifyDataChanged()
    notifyDataSetChanged()
    invalidate()
}

/**
 * Checks every visible line and keeps the last match, so a later data set wins. A match counts
 * only if its data is a DataSeriesEntry that reports isNotEmpty.
 */
internal fun LineChart.getPointInVisibleLine(prevPoint: Entry): Entry? {
    var matchingPoint: Entry? = null

    for (dataSet in getDataSets()) {
        val lineDataSet = dataSet as LineDataSet
        if (lineDataSet.isVisible) {
            val currentPoint: Entry? = lineDataSet.getEntry(prevPoint.x, prevPoint.y)
            if (currentPoint != null && (currentPoint.data as? DataSeriesEntry)?.isNotEmpty() == true) {
                matchingPoint = currentPoint
            }
        }
    }
    return matchingPoint
}

internal fun LineChart.getSelectedPointInLastLine(selectedPoint: Entry): Entry? {
    // Searches the visible lines from last to first and returns the first match, with the same
    // data rule as getPointInVisibleLine.
    val dataSets = getDataSets().reversed().filter { it.isVisible }
    for (dataSet in dataSets) {
        val currentPoint = (dataSet as LineDataSet).getEntry(selectedPoint.x, selectedPoint.y)
        if (currentPoint != null && (currentPoint.data as? DataSeriesEntry)?.isNotEmpty() == true) {
            return currentPoint
        }
    }

    return null
}

/**
 * With two points or fewer, half an x unit of padding is added on each side so the points are not
 * drawn on the chart edges. Otherwise zooming cannot narrow the visible range below 2 x units.
 */
internal fun LineChart.setVisibleXRange(dataSet: LineDataSet) {
    if (dataSet.values.size <= 2) {
        xAxis.apply {
            setSpaceMin(0.5f)
            setSpaceMax(0.5f)
        }
    } else {
        setVisibleXRangeMinimum(2f)
    }
}

/**
 * Indexes the data sets by the point's dataSetIndex, so an index outside the list throws.
 */
internal fun LineChart.isPointVisible(point: DataSeriesEntry) =
    getDataSets()[point.dataSetIndex].isVisible

/**
 * Returns true unless the previous point belongs to this data set; in that case it returns that
 * set's visibility.
 */
internal fun LineChart.isPointVisible(prevPoint: Entry?, dataSetIndex: Int): Boolean {
    val currentDataSet = getDataSets()[dataSetIndex] as LineDataSet
    return if (prevPoint?.data is DataSeriesEntry &&
        (prevPoint.data as DataSeriesEntry).dataSetIndex == dataSetIndex
    ) {
        currentDataSet.isVisible
    } else {
        true
    }
}

/**
 * Returns the last category whose dataSetIndex matches, or null if none does.
 */
internal fun List<ChartCategory>.getByDataSetId(id: Int): ChartCategory? = findLast { it.dataSetIndex == id }

/**
 * Builds eight dash patterns, each a dash length paired with a gap length, from dimension
 * resources. The first pattern has a gap of 0, so it draws an unbroken line.
 */
internal fun getDashEffects(context: Context) =
    mutableListOf<DashLineItem>().apply {
        add(DashLineItem(context.resources.getDimension(R.dimen.dash1), 0f))
        add(
            DashLineItem(
                context.resources.getDimension(R.dimen.dash4),
                context.resources.getDimension(R.dimen.gap4),
            )
        )

        add(
            DashLineItem(
                context.resources.getDimension(R.dimen.dash4),
                context.resources.getDimension(R.dimen.gap1),
            )
        )
        add(
            DashLineItem(
                context.resources.getDimension(R.dimen.dash1),
                context.resources.getDimension(R.dimen.gap4),
            )
        )

        add(
            DashLineItem(
                context.resources.getDimension(R.dimen.dash2),
                context.resources.getDimension(R.dimen.gap2),
            )
        )
        add(
            DashLineItem(
                context.resources.getDimension(R.dimen.dash4),
                context.resources.getDimension(R.dimen.gap2),
            )
        )

        add(
            DashLineItem(
                context.resources.getDimension(R.dimen.dash2),
                context.resources.getDimension(R.dimen.gap1),
            )
        )
        add(
            DashLineItem(
                context.resources.getDimension(R.dimen.dash1),
                context.resources.getDimension(R.dimen.gap2),
            )
        )
    }

internal fun BarChart.getDefaultLabelCount(): Int {
    return 4
}

/**
 * Forcing the count places exactly that many labels, spaced evenly across the axis range.
 */
internal fun BarChart.setDefaultLabelCount() {
    axisLeft.setLabelCount(getDefaultLabelCount(), true)
}

internal fun LineChart.getDefaultLabelCount(): Int {
    return 4
}

/**
 * Uses the same forced label count as the bar chart.
 */
internal fun LineChart.setDefaultLabelCount() {
    axisLeft.setLabelCount(getDefaultLabelCount(), true)
}

/**
 * Scales x by the given factor relative to the current zoom and leaves y unchanged. refresh
 * applies the new matrix to this chart and invalidates it.
 */
internal fun BarChart.setZoom(zoom: Float) {
    viewPortHandler.zoom(zoom, 1f)?.also {
        viewPortHandler.refresh(it, this, true)
    }
}

/**
 * Works the same way as the bar chart zoom.
 */
internal fun LineChart.setZoom(zoom: Float) {
    viewPortHandler.zoom(zoom, 1f)?.also {
        viewPortHandler.refresh(it, this, true)
    }
}

/**
 * Builds an x-axis renderer that draws rotated labels, using the point text size and the chart
 * label color.
 */
internal fun createXAxisRenderer(
    context: Context,
    viewPortHandler: ViewPortHandler,
    transformer: Transformer,
    xAxis: XAxis,
): XAxisRenderer {
    val xLabelTextSize = context.resources.getDimension(R.dimen.point_text_size)
    val labelColor: Int = context.getColorCompat(R.color.chart_label_color)

    return RotatedXAxisRenderer(
        context = context,
        viewPortHandler,
        xAxis = xAxis,
        transformer,
        labelTextSize = xLabelTextSize,
        labelColor = labelColor,
    )
}

/**
 * Builds a y-axis renderer that draws the axis title. It takes the title text size, the label text
 * size, the label color, the label corner radius and a white background.
 */
internal fun createYAxisRenderer(
    context: Context,
    yTitle: String,
    viewPortHandler: ViewPortHandler,
    transformer: Transformer,
    axisLeft: YAxis,
    labelCount: Int = -1,
    minRange: Float = 0f,
): YAxisTitleRenderer {
    return YAxisTitleRenderer(
        viewPortHandler,
        axisLeft,
        transformer,
        context.resources.getDimension(R.dimen.chart_title_text_size),
        context.resources.getDimension(R.dimen.point_text_size),
        yTitle,
        context.getColorCompat(R.color.chart_label_color),
        cornerRadius = context.resources.getDimension(R.dimen.label_corner_radius),
        bgColor = android.graphics.Color.WHITE,
    )
}

/**
 * Builds an x-axis renderer for line charts; it also receives the y axis.
 */
internal fun createLineChartRenderer(
    context: Context,
    viewPortHandler: ViewPortHandler,
    transformer: Transformer,
    xAxis: XAxis,
    yAxis: YAxis,
): XAxisRenderer {
    val xLabelTextSize = context.resources.getDimension(R.dimen.point_text_size)
    val labelColor: Int = context.getColorCompat(R.color.chart_label_color)

    return LabeledXAxisRenderer(
        context = context,
        viewPortHandler,
        xAxis,
        yAxis,
        transformer,
        fontSize = xLabelTextSize,
        labelColor,
    )
}

/**
 * Passes the bar width and the label list to the bar x-axis renderer.
 */
internal fun createBarChartRenderer(
    chart: BarChart,
    context: Context,
    barWidth: Float,
    viewPortHandler: ViewPortHandler,
    transformer: Transformer,
    xAxis: XAxis,
    labels: List<String>,
): XAxisRenderer {
    return BarXAxisRenderer(
        chart,
        context,
        barWidth,
        viewPortHandler,
        xAxis,
        transformer,
        labels,
    )
}

/**
 * Builds a renderer that staggers the bar labels, using the point text size.
 */
internal fun createBarValueRenderer(
    chart: BarChart,
    context: Context,
    barWidth: Float,
    viewPortHandler: ViewPortHandler,
    transformer: Transformer,
    xAxis: XAxis,
    labels: List<String>,
): XAxisRenderer {
    val xLabelTextSize = context.resources.getDimension(R.dimen.point_text_size)

    return StaggeredBarXAxisRenderer(
        chart,
        context,
        barWidth,
        viewPortHandler,
        xAxis,
        transformer,
        labels = labels,
        labelTextSize = xLabelTextSize,
    )
}

/**
 * Splits the y axis into yAxisLabelsCount portions, each spanning yRange. It shares text sizes,
 * color and corner radius with the line chart's y axis.
 */
internal fun createBarYAxisRenderer(
    context: Context,
    yTitle: String,
    viewPortHandler: ViewPortHandler,
    transformer: Transformer,
    axisLeft: YAxis,
    yAxisLabelsCount: Int,
    yRange: Float,
): BarYAxisRenderer {
    return BarYAxisRenderer(
        viewPortHandler,
        axisLeft,
        transformer,
        context.resources.getDimension(R.dimen.chart_title_text_size),
        context.resources.getDimension(R.dimen.point_text_size),
        yTitle,
        context.getColorCompat(R.color.chart_label_color),
        cornerRadius = context.resources.getDimension(R.dimen.label_corner_radius),
        yAxisPortionCount = yAxisLabelsCount,
        yAxisPortionRange = yRange,
    )
}

/**
 * Gives the chart one draw listener: the one that an earlier bind set is removed first, since each
 * render binds a new template to the same chart.
 */
internal fun View.setDrawListener(listener: ViewTreeObserver.OnDrawListener) {
    (tag as? ViewTreeObserver.OnDrawListener)?.let { viewTreeObserver.removeOnDrawListener(it) }
    // Storing the listener in tag is what lets the next call find it and remove it. Any other
    // value held in tag is overwritten.
    tag = listener
    viewTreeObserver.addOnDrawListener(listener)
}
