/*
 * Binds a latest-score report to a chart screen: a header showing a point's score, its change from
 * the point before and its gap to the target in force, and a line chart with a stepped target line
 * plus a linked viewer chart. bind fills the lateinit series, target and frequency fields first,
 * because bindPoints and configureChart read them; both run only when the series is non-empty. A
 * tap on the chart resolves the entry back to a series point, stores it in selectedPoint and
 * rebinds the header with that point and its predecessor. selectedPoint can stay unset, so each
 * reader checks isInitialized first.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart.line

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.core.text.HtmlCompat
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.zennetec.mobilesky.ui.documents.templates.chart.ChartFormatter
import com.zennetec.mobilesky.ui.documents.templates.chart.ChartSelectedPoint
import com.zennetec.mobilesky.ui.documents.templates.chart.ChartView
import com.zennetec.mobilesky.ui.documents.templates.chart.PointMarkerView
import com.zennetec.mobilesky.ui.documents.templates.chart.createEntryList
import com.zennetec.mobilesky.ui.documents.templates.chart.createTargetEntryList
import com.zennetec.mobilesky.ui.documents.templates.chart.createYAxisRenderer
import com.zennetec.mobilesky.ui.documents.templates.chart.getGradientDrawable
import com.zennetec.mobilesky.ui.documents.templates.chart.getLineColor
import com.zennetec.mobilesky.ui.documents.templates.chart.getYAxisTitle
import com.zennetec.mobilesky.utils.AccessibilityHelper
import com.zennetec.mobilesky.utils.KeyboardUtils
import com.zennetec.mobilesky.databinding.FragmentChartTemplateBinding
import com.zennetec.mobilesky.databinding.PaScoreHeaderBinding
import com.zennetec.requestor.R
import com.zennetec.sdk.mam.ui.views.TextView
import com.zennetec.sdk.rest.models.clp.chart.Direction
import com.zennetec.sdk.rest.models.clp.chart.score.LatestScoreModel
import com.zennetec.sdk.rest.models.clp.chart.time.Data
import com.zennetec.sdk.rest.models.clp.chart.time.FormattersConfig
import com.zennetec.sdk.rest.models.clp.chart.time.SeriesFrequency
import com.zennetec.sdk.utils.dpToPx
import com.zennetec.sdk.utils.getColorCompat
import java.text.DecimalFormat
import java.util.Locale

/**
 * selectionSource is read only in bindPoints, where its entry decides whether the header is reset
 * and, when present, overrides selectedPoint.
 */
class ScoreLineChartBinder(
    val binding: FragmentChartTemplateBinding,
    private val chartListener: ChartView,
    private var selectionSource: ChartSelectedPoint?
) {

    private val context = binding.root.context
    /**
     * Multiplies by 100 and always shows one decimal but no forced integer digit: 0.125 gives
     * "12.5%", 0.005 gives ".5%".
     */
    private val percentFormat = DecimalFormat("#.0%")

    /**
     * timeSeriesData, targetData and seriesFrequency are assigned at the start of bind and read by
     * every later step, so bind must run before any chart callback fires.
     */
    lateinit var timeSeriesData: List<Data>
    lateinit var targetData: List<Data>
    lateinit var seriesFrequency: SeriesFrequency
    /**
     * Set by bindPoints or a chart tap; it may never be set when showLatest is false and no
     * selection entry exists.
     */
    lateinit var selectedPoint: Data

    private val headerBinding = binding.headerLayoutPaScore as PaScoreHeaderBinding
    private val headerView: View = headerBinding.root

    private val title: TextView = headerBinding.title
    private val subtitle: TextView = headerBinding.subtitle
    private val score: TextView = headerBinding.score
    private val change: TextView = headerBinding.change
    private val changeDescription: TextView = headerBinding.changeDescription
    private val targetDescription: TextView = headerBinding.targetDescription
    /**
     * Nullable; shown only when a non-empty target line is bound, hidden otherwise.
     */
    private val targetMarker: View? = headerBinding.separator
    private val clearLabel: TextView = headerBinding.tvClearHeader

    fun bind(report: LatestScoreModel, fromFragmentLoad: Boolean) {
        timeSeriesData = extractTimeSeries(report)
        targetData = extractTargets(report)
        seriesFrequency = resolveFrequency(report)

        val dataset = report.datasets.firstOrNull()
        // Set even for an empty series, which skips the rest of the binding; bindSelection sets
        // the title again when it runs.
        headerBinding.title.text = dataset?.name ?: ""

        if (timeSeriesData.isNotEmpty()) {
            bindPoints(report)
            configureChart(report, fromFragmentLoad)
        }
    }

    private fun extractTimeSeries(report: LatestScoreModel): List<Data> {
        return report.getData()
    }

    private fun extractTargets(report: LatestScoreModel): List<Data> {
        // No dataset or no targets yields an empty list, which later hides the target marker. Each
        // target is copied into a Data keeping x, y and valueFormatted.
        return report.datasets.firstOrNull()?.targets?.data.orEmpty().map { Data(x = it.x, y = it.y, valueFormatted = it.valueFormatted) }
    }

    /**
     * Matches the configured frequency against enum names ignoring case, e.g. "daily" or "DAILY"
     * both give DAILY. A null, empty or unmatched value falls back to DAILY; lastOrNull keeps the
     * last match if several names compare equal.
     */
    private fun resolveFrequency(report: LatestScoreModel): SeriesFrequency {
        return report.formattersConfig?.frequency?.takeIf {
            it.isNotEmpty()
        }?.let { value ->
            SeriesFrequency.values().lastOrNull {
                it.name.lowercase(Locale.getDefault()) == value.lowercase(Locale.getDefault())
            }
        } ?: SeriesFrequency.DAILY
    }

    private fun resolvePrecisionOf(
        report: LatestScoreModel,
        default: Int = 0
    ): Int {
        // Header figures use the default of 0 when no style precision is set, while the Y-axis
        // labels pass 1.
        return report.firstStyleConfiguration?.decimalPrecision ?: default
    }

    private fun configureChart(report: LatestScoreModel, fromFragmentLoad: Boolean) {
        binding.lineChart.setBackgroundColor(Color.TRANSPARENT)
        // The animation plays only on the first load, so rebinds do not replay it.
        if (fromFragmentLoad) binding.lineChart.animateY(1500, Easing.EaseInOutQuad) //animation

        binding.lineChart.isHighlightPerDragEnabled = true
        binding.lineChart.isHighlightPerTapEnabled  = true

        binding.lineChart.isScaleYEnabled = false

        // Right Y Axis
        val yAxis: YAxis = binding.lineChart.axisRight
        yAxis.isEnabled = false

        // Left Y Axis
        binding.lineChart.axisLeft.setDrawAxisLine(false)
        // In landscape the left axis is forced to exactly four evenly spaced labels.
        if (KeyboardUtils.isLandscape(context)) {
            binding.lineChart.axisLeft.setLabelCount(4, true /* force */)
        }

        binding.lineChart.axisLeft.enableGridDashedLine(dpToPx(2), dpToPx(10), 0F)
        binding.lineChart.axisLeft.setGridLineWidth(context.resources.getDimension(R.dimen.line_width))
        binding.lineChart.axisLeft.setGridColor(ColorUtils.setAlphaComponent(context.getColorCompat(R.color.gull_grey), 100))
        binding.lineChart.axisLeft.setXOffset(dpToPx(-10))
        binding.lineChart.setRendererLeftYAxis(
            createYAxisRenderer(
                context = context,
                yTitle = report.getYAxisTitle(),
                viewPortHandler = binding.lineChart.viewPortHandler,
                transformer = binding.lineChart.getTransformer(YAxis.AxisDependency.LEFT),
                axisLeft = binding.lineChart.axisLeft
            )
        )

        //X Axis
        binding.lineChart.xAxis.setYOffset(context.resources.getDimension(R.dimen.x_label_offset))
        binding.lineChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        binding.lineChart.xAxis.setDrawGridLines(false)
        binding.lineChart.xAxis.setGranularityEnabled(true)
        binding.lineChart.xAxis.setDrawAxisLine(false)
        binding.lineChart.legend.isEnabled = false
        binding.lineChart.setDrawBorders(false)

        // Remove the Description from the chart
        binding.lineChart.description.text = ""
        val lineDataSet = createMainDataSet(report)

        val timeSeries = report.getData()

        binding.lineChart.xAxis.valueFormatter = object : com.github.mikephil.charting.formatter.ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // With a single point the label always shows that point's timestamp, whatever axis
                // value is passed in, since the one label is centred.
                val timestamp = if (timeSeries.size == 1) {
                    timeSeries.first().x
                } else {
                    value.toLong()
                }
                return seriesFrequency.format(timestamp)
            }
        }

        // The left axis formats with a default precision of 1, unlike the header's default of 0.
        binding.lineChart.axisLeft.valueFormatter = object : com.github.mikephil.charting.formatter.ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                return ChartFormatter.formatMetric(
                    value.toDouble(),
                    context,
                    resolvePrecisionOf(report, 1),
                )
            }
        }
        // Set up the Marker
        val colors = listOf(report.getLineColor(context))
        binding.lineChart.marker = PointMarkerView(context, R.layout.custom_marker_view_layout, colors)
        // The viewer gets its own dataset from a second build call rather than sharing the main
        // chart's dataset object.
        binding.lineChartViewer.data = LineData(createViewerDataSet(report))
        binding.lineChartViewer.connectTo(binding.lineChart)
        // Set the Listeners
        binding.lineChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(entry: Entry?, highlight: Highlight?) {
                // A null entry is ignored and the header keeps its current values.
                entry ?: return

                binding.lineChart.setDrawMarkers(true)
                // The entry's data payload is cast to Long and compared with each point's x; the
                // first equal x wins, and no match leaves everything unchanged.
                val index = timeSeriesData.indexOfFirst {
                    it.x == entry.getData() as Long
                }

                if (index >= 0) {
                    selectedPoint = timeSeriesData[index]

                    // The first point is compared with itself, so rawChange is 0 and the header
                    // shows the zero-change text.
                    val previous = if (index > 0) timeSeriesData[index - 1] else timeSeriesData[0]

                    highlightPoint(selectedPoint, highlight)
                    bindSelection(report, selectedPoint, previous)
                }
            }

            override fun onNothingSelected() {
                binding.lineChart.setDrawMarkers(false)
                // Skipped if no point was ever selected or bound. Re-highlighting on dataset 0
                // keeps a point marked after a tap on empty space.
                if (this@ScoreLineChartBinder::selectedPoint.isInitialized) {
                    binding.lineChart.highlightValue(selectedPoint.x.toFloat(), 0)
                }
            }
        })

        // One granularity step equals one frequency period in milliseconds, so zooming never puts
        // two labels inside one period.
        binding.lineChart.xAxis.setGranularity(seriesFrequency.milliseconds().toFloat())

        val targetLineDataSet = createTargetDataSet(report)
        // The main series must stay at index 0 because the highlight calls target dataset 0; the
        // target series is index 1.
        val lineDataSets = arrayOf<ILineDataSet>(lineDataSet, targetLineDataSet)
        binding.lineChart.data = LineData(*lineDataSets)

        val entryCount = lineDataSet.getValues().size

        // Fewer than five entries forces one label per entry, e.g. 3 entries give exactly 3
        // labels; a single entry also centres its label.
        if (entryCount < 5) {
            binding.lineChart.xAxis.setLabelCount(entryCount, true)
            if (entryCount == 1) {
                binding.lineChart.xAxis.setCenterAxisLabels(true)
            }
        }

        // The Y axis always starts at 0, even when all scores sit far above it.
        binding.lineChart.axisLeft.setAxisMinimum(0F)
        updateViewPort(lineDataSet)
        binding.lineChart.setExtraOffsets(0f, 0f, 0f, dpToPx(1))
        // Replacing the chart data drops highlights, so the stored point is highlighted again
        // here.
        if (this::selectedPoint.isInitialized) {
            binding.lineChart.highlightValue(selectedPoint.x.toFloat(), 0)
        }

        // Gesture handling is attached only when there is more than one point.
        if (!isSinglePoint(lineDataSet)) {
            binding.lineChart.onChartGestureListener = ChartGestureHandler(binding)
        } else {
            // Only one point, so scaling is turned off.
            binding.lineChart.setScaleEnabled(false)
        }

        binding.restoreZoomButtonLayout.bringToFront()
        // Resets zoom on both the main and viewer charts, then hides the button.
        binding.restoreZoomButton.setOnClickListener(View.OnClickListener {
            binding.lineChart.fitScreen()
            binding.lineChartViewer.resetZoom()
            binding.restoreZoomButtonLayout.setVisibility(View.GONE)
        })
    }

    private fun isSinglePoint(lineDataSet: LineDataSet): Boolean {
        val entries = lineDataSet.getValues()
        return entries.size == 1
    }

    /**
     * Passes a new entry built from the point's raw x and y, plus the original highlight, to the
     * chart listener, then announces the date and the point's preformatted value for
     * accessibility.
     */
    private fun highlightPoint(point: Data, highlight: Highlight?) {
        val labelContent = point.let {
            seriesFrequency.format(it.x)
        }
        val value = point.let {
            it.valueFormatted
        }

        val entry = Entry(point.x.toFloat(), point.y.toFloat())
        chartListener.highlightEntry(entry, highlight)
        val labelText = "x value $labelContent y value $value"
        AccessibilityHelper.sendAccessibilityAnnouncement(context, labelText)
    }

    /**
     * Null or empty gives ""; anything over 10 characters keeps the first 10 plus "...", e.g.
     * "1,234,567.89" becomes "1,234,567....".
     */
    private fun truncateLabel(s: String?): String {
        if (s.isNullOrEmpty()) return ""
        return if (s.length > 10) s.substring(0, 10) + "..." else s
    }

    // The header always shows the latest point against the one before it.
    private fun bindPoints(report: LatestScoreModel) {
        // showLatest selects the last point; otherwise, with no selection source, the header is
        // blanked and the method ends before any figures are bound.
        if (report.showLatest) {
            selectedPoint = timeSeriesData.last()
        } else if (selectionSource == null) {
            resetHeader()
            return
        }

        // A selection entry overrides selectedPoint even after showLatest set it; only its x and y
        // are kept, so valueFormatted takes its default.
        selectionSource?.entry?.run {
            selectedPoint = Data(getX().toLong(), getY().toDouble())
        }

        val indexOfLatest = timeSeriesData.size - 1
        // With one point the previous index is also 0, so the point is compared with itself.
        val indexOfPrevious = if (indexOfLatest > 0) indexOfLatest - 1 else 0
        val point = timeSeriesData[indexOfLatest]
        val previous = timeSeriesData[indexOfPrevious]

        bindSelection(report, point, previous)
    }

    /**
     * Blanks every header figure and hides the target marker but leaves the title, and shows the
     * clear label that bindSelection hides again.
     */
    private fun resetHeader() {
        clearLabel.visibility = View.VISIBLE
        headerView.visibility = View.VISIBLE
        subtitle.text = ""
        score.text = ""
        change.text = ""
        changeDescription.text = ""
        targetDescription.text = ""
        targetMarker?.visibility = View.GONE
    }

    @SuppressLint("SetTextI18n", "StringFormatInvalid")
    private fun bindSelection(report: LatestScoreModel, point: Data?, previous: Data?) {
        // Visibility is settled before the null checks, so an error message hides the header even
        // when no figures follow.
        clearLabel.visibility = View.GONE

        if (report.chartErrorMessage.isNotEmpty()) {
            binding.emptyState.videoUnavailableContainer.visibility = View.VISIBLE
            binding.emptyState.imageError.text = report.chartErrorMessage
            headerView.visibility = View.GONE
        } else {
            binding.emptyState.videoUnavailableContainer.visibility = View.GONE
            headerView.visibility = View.VISIBLE
        }
        point ?: return
        previous ?: return
        if (report.datasets.isEmpty()) return

        val precision = resolvePrecisionOf(report)
        val decimalFormat = createDecimalFormat(precision)
        val dataset = report.datasets[0]

        title.text = dataset.name
        subtitle.text = seriesFrequency.format(point.x)
        score.text = ChartFormatter.formatHeaderValue(context, report, point.y)

        // Direction
        val direction = dataset.scoreDetails.direction

        // Change Text
        val rawChange = point.y - previous.y
        val changeValueFormatted = ChartFormatter.formatMetric(rawChange, context, precision)
        val trendColor = ChartFormatter.scoreDirectionColor(context, rawChange, direction)

        // Change text examples: previous 80, current 90 gives rawChange 10 and ratio 0.125, shown
        // as "▲ 10 (12.5%)" with metric formatting; equal values with precision 1 give "0.0 (0%)";
        // a previous value of 0 with current 0.3 formats the raw change itself as the percentage,
        // "30.0%".
        when {
            rawChange == 0.0 -> {
                change.text = "${decimalFormat.format(0L)} (0%)"
            }
            (previous.y != 0.0) -> {
                val rawChangePercentage = rawChange / previous.y
                val rawChangePercentageFormatted = percentFormat.format(rawChangePercentage)
                change.text = "${trendArrow(rawChange)} $changeValueFormatted ($rawChangePercentageFormatted)"
            }
            (point.y != 0.0) -> {
                val rawChangePercentageFormatted = percentFormat.format(rawChange)
                change.text = "${trendArrow(rawChange)} $changeValueFormatted ($rawChangePercentageFormatted)"
            }
            else -> {
                change.text = "${trendArrow(rawChange)} ${decimalFormat.format(rawChange)} (0%)"
            }
        }

        // The colour comes from the change and the dataset's direction, so a rise can be coloured
        // as bad when the direction favours lower values.
        change.setTextColor(trendColor)

        // The description names the previous point's date formatted with the series frequency.
        changeDescription.text = context.getString(R.string.pa_title, seriesFrequency.format(previous.x))

        if (targetData.isEmpty()) {
            targetMarker?.visibility = View.GONE
            return
        }

        // Takes the last target in list order with x at or before the point, e.g. targets at x
        // 100, 200 and 300 and a point at 250 give the target at 200.
        val targetPrevious = targetData.lastOrNull { it.x <= point.x }
        // Gap sign follows the direction: Maximize with target 50 and point 40 gives -10, while
        // Minimize or None gives 10; no direction gives 0. A missing target counts as 0 here, but
        // its text is empty anyway.
        val diffInRawValue =  when (direction) {
            null -> 0.0
            else -> when (direction) {
                Direction.None, Direction.Minimize -> {
                    (targetPrevious?.y ?: 0.0) - point.y
                }
                Direction.Maximize -> {
                    point.y - (targetPrevious?.y ?: 0.0)
                }
            }
        }

        val diffInFormatted  = ChartFormatter.formatMetric(diffInRawValue, context, precision)

        val diffFormatted = applyUnitFormat(diffInFormatted, report.formattersConfig?.unitFormat)
        val targetValue = formatValue(targetPrevious, report.formattersConfig, precision)
        // No target gives "", which hides the marker below. A zero target divides the gap by 1.0,
        // so a gap of 0.2 shows "20.0%"; otherwise gap -10 against target 50 shows "-20.0%".
        val text = when {
            targetPrevious == null -> ""
            diffInRawValue == 0.0 -> "Target <b>${truncateLabel(targetValue)}</b> | Gap <b>${truncateLabel(decimalFormat.format(0L))}</b> (0%)"
            targetPrevious.y == 0.0 -> "Target <b>${truncateLabel(targetValue)}</b> | Gap <b>${truncateLabel(diffFormatted)}</b> (${percentFormat.format(diffInRawValue / 1.0)})"
            else -> "Target <b>${truncateLabel(targetValue)}</b> | Gap <b>${truncateLabel(diffFormatted)}</b> (${percentFormat.format(diffInRawValue / targetPrevious.y)})"
        }

        // Parsed as HTML so the <b> tags render the target and gap values in bold.
        targetDescription.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)

        targetMarker?.visibility = if (targetDescription.text.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * A null target gives ""; otherwise the value is re-formatted from y with the unit format, and
     * valueFormatted is not used.
     */
    private fun formatValue(target: Data?, config: FormattersConfig?, precision: Int): String {
        return target?.valueFormatted.orEmpty().let {
            if (target == null) it else applyUnitFormat(ChartFormatter.formatMetric(target.y, context, precision), config?.unitFormat)
        }
    }

    /**
     * Fixed decimals with at least one integer digit: precision 2 renders 0 as "0.00".
     */
    private fun createDecimalFormat(precision: Int): DecimalFormat = DecimalFormat().apply {
        minimumIntegerDigits = 1
        minimumFractionDigits = precision
        maximumFractionDigits = precision
    }

    /**
     * Zero counts as a rise and gets the up arrow.
     */
    private fun trendArrow(change: Double): String = if (change >= 0) "▲" else "▼"

    /**
     * Replaces the "{0}" placeholder, e.g. "{0} pts" with "12" gives "12 pts"; a null format
     * returns the value unchanged.
     */
    private fun applyUnitFormat(value: String, format: String?): String {
        return format?.replace("{0}", value) ?: value
    }

    /**
     * The main series draws a filled line with no circles or value labels and only a vertical
     * highlight line.
     */
    private fun createMainDataSet(report: LatestScoreModel): LineDataSet {
        return LineDataSet(report.createEntryList(), "").apply {
            fillDrawable = report.getGradientDrawable(context)
            setHighLightColor(context.getColorCompat(R.color.gull_grey))
            setColor(report.getLineColor(context))
            setLineWidth(1f)
            setDrawHorizontalHighlightIndicator(false)
            setDrawValues(false)
            setDrawCircles(false)
            setDrawFilled(true)
        }
    }

    private fun createViewerDataSet(report: LatestScoreModel): LineDataSet {
        return LineDataSet(report.createEntryList(), "").apply {
            fillDrawable = report.getGradientDrawable(context)
            setHighLightColor(context.getColorCompat(R.color.gull_grey))
            setColor(report.getLineColor(context))
            setLineWidth(1f)
            setDrawHorizontalHighlightIndicator(false)
            setDrawValues(false)
            setDrawCircles(false)
            setDrawFilled(true)
        }
    }

    /**
     * Stepped mode holds each target level until the next target point; highlighting is off so
     * taps only select the main series.
     */
    private fun createTargetDataSet(report: LatestScoreModel): LineDataSet {
        return LineDataSet(report.createTargetEntryList(), "").apply {
            setColor(context.getColorCompat(R.color.pa_target_line_color))
            setLineWidth(1f)
            setHighlightEnabled(false)
            mode = LineDataSet.Mode.STEPPED
            setDrawValues(false)
            setDrawCircles(false)
        }
    }

    /**
     * Two or fewer entries get half a unit of padding on each side of the X axis. Otherwise the
     * minimum X scale is entries divided by 4, but never below 4: 12 entries give 4, 40 entries
     * give 10.
     */
    private fun updateViewPort(lineDataSet: LineDataSet) {
        if (lineDataSet.getValues().size <= 2) {
            binding.lineChart.xAxis.setSpaceMin(0.5f)
            binding.lineChart.xAxis.setSpaceMax(0.5f)
        } else {
            val xRange = lineDataSet.getValues().size / 4f
            val zoomX = if (xRange <= 4) 4f else xRange
            binding.lineChart.viewPortHandler.setMinimumScaleX(zoomX)
        }
    }
}
