package com.zennetec.mobilesky.ui.documents.templates.chart

import android.annotation.SuppressLint
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Paint
import android.text.TextPaint
import android.text.TextUtils
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.highlight.Highlight
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.ui.documents.templates.chart.bar.BarYAxisRenderer
import com.zennetec.mobilesky.ui.homepage.HomepageActionListener
import com.zennetec.requestor.R
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker.AppseeEvent
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker.AppseeKey
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue
import com.zennetec.sdk.rest.models.clp.chart.ChartItem
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.Direction
import com.zennetec.sdk.rest.models.clp.chart.bar.BarReportModel
import com.zennetec.sdk.rest.models.clp.chart.score.LatestScoreModel
import com.zennetec.sdk.rest.models.clp.chart.time.DonutReportModel
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel
import com.zennetec.sdk.rest.models.clp.sections.ChartsSectionModel
import com.zennetec.sdk.rest.models.general.Redirection
import com.zennetec.sdk.utils.getColorCompat
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.abs
import kotlin.math.ln
import kotlin.math.pow

/**
 * Formatter and helpers for chart values.
 */
@SuppressLint("StaticFieldLeak")
object ChartFormatter {

    /**
     * Whole numbers get no decimals and anything with a fractional part gets exactly two, e.g. 3.0
     * gives "3" and 2.5 gives "2.50".
     */
    private val decimalPatternFormatter: (Double) -> String = {
        if (it % 1.0 != 0.0) "%.2f" else "%.0f"
    }

    /**
     * String.format uses the default locale, so the decimal separator follows the device.
     */
    fun formatWithPattern(value: Double): String = String.format(decimalPatternFormatter(value), value)

    /**
     * Formats a value with a specific number of decimal places.
     */
    fun formatValue(value: Double, precision: Int): String {
        // First pass: round to the precision with the same HALF_EVEN rounding as the formatter.
        return BigDecimal(value).setScale(precision, RoundingMode.HALF_EVEN).toDouble().let {
            // We are trying to display the value rounded depending on the precision.
            // However, if the value is an integer (1923.0 is an integer  even if the data type is double)
            // we will force it to NOT show any decimals.
            getDecimalFormat(if (it % 1.0 == 0.0) 0 else precision).format(
                BigDecimal(it).stripTrailingZeros().toPlainString().toBigDecimal()
            )
        }
    }

    /***
     * Formats a value with a metric suffix when it is 1000 or more,
     * e.g. with a precision of 2, 1,344 becomes 1.34K and 3,432,100 becomes 3.43M
     */
    fun formatMetric(value: Double, context: Context, precision: Int = 0): String {
        // BigDecimal of a Double holds its exact binary value; only its Double form is used for
        // the comparisons below.
        val absValue = BigDecimal(abs(value)).stripTrailingZeros()
        // Below 1000 no suffix is added and the sign is kept by formatValue itself.
        if (absValue.toDouble() < 1000) {
            return formatValue(value, precision)
        }

        // Get the alphabet (surfix) to use for this value, ex for 1000 should use alphabet "K"
        val alphabet = context.getString(R.string.metric_alphabet)
        // Floor of log base 1000, capped at the alphabet length so that alphabet[numSurfix - 1]
        // stays in range. This needs at least one letter in the string. E.g. 3,432,100 gives 2.18,
        // so 2, which divides by 1,000,000 and uses the second letter.
        val numSurfix = minOf(
            (ln(absValue.toDouble()) / ln(1000.00)).toInt(),
            alphabet.length
        ) // log base 1000 for the power

        // Now do the division to get the number we want to display, ex for 1000000, value should display 1
        // Since our surfix will be added, the actual number passed in will display 1M which means
        // one million.
        val newValue = absValue.toDouble() / 1000.0.pow(numSurfix)
        // The value is scaled from its absolute value, so the sign is put back before formatting.
        return String
            .format(
                "%s",
                if (value < 0) // Set as negative again
                    formatValue(newValue * -1, precision)
                else {
                    formatValue(newValue, precision)
                }
            )
            .plus(
                alphabet[numSurfix - 1].uppercaseChar()
            )
    }

    /**
     * Gets a decimal format with the given number of fraction digits
     */
    fun getDecimalFormat(precision: Int): DecimalFormat {
        // Uses the default locale with grouping on and DecimalFormat's default HALF_EVEN rounding.
        // Min and max fraction digits are equal, so zeros are padded.
        val df = DecimalFormat()
        df.minimumIntegerDigits = 1
        df.minimumFractionDigits = precision
        df.maximumFractionDigits = precision
        return df
    }

    /**
     * Creates an anti-aliased stroke paint with the given stroke width
     */
    fun createStrokePaint(strokeWidth: Float): Paint {
        // Stroke only, so shapes drawn with this paint are outlined, not filled.
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        return paint
    }

    /**
     * Uses xDisplayValue for donut and bar reports, or xValue otherwise, as the x axis value
     */
    fun getXLabel(report: TimeSeriesReportModel, entry: DataSeriesEntry?) =
        when (report) {
            is DonutReportModel, is BarReportModel -> entry?.xDisplayValue
            else -> entry?.xValue
        } ?: ""

    /**
     * Gets the precision for value in the graph
     */
    fun getPrecision(report: TimeSeriesReportModel) =
        report.formattersConfig?.precision.takeIf { it != null && it > 0 } ?: 1 // Return 1 by default

    /**
     * Creates a decimal format with the given number of fraction digits
     */
    fun createDecimalFormat(precision: Int) =
        DecimalFormat().apply {
            // Same settings as getDecimalFormat.
            minimumIntegerDigits = 1
            minimumFractionDigits = precision
            maximumFractionDigits = precision
        }

    /**
     * Gets the index of the highlighted value inside a stacked bar entry
     */
    fun getHighlightedStackIndex(e: BarEntry, high: Highlight): Int {
        // A stack index of -1 means the highlight is not on a stacked bar, so the first value is
        // used.
        if (high.stackIndex == -1) {
            return 0
        }
        // An index at or past the end is stepped back by one, e.g. 3 values and index 3 gives 2.
        if (high.stackIndex >= e.yVals.size) {
            return high.stackIndex - 1
        }
        // An entry with a single value always maps to index 0.
        if (e.yVals.size == 1) {
            return 0
        }
        return high.stackIndex
    }

    /**
     * Formats a value for the chart header
     */
    fun formatHeaderValue(context: Context, report: ChartReportModel, value: Double) =
        when (report) {
            is TimeSeriesReportModel -> {
                // The value is read as seconds and truncated to whole seconds for the duration
                // text.
                report.formattersConfig?.let { config ->
                    if (config.yAxisDuration) {
                        // If the value is in yAxisDuration, let's show it duration formatted
                        formatDuration(value.toLong())
                    } else if (config.unitFormat.isEmpty()) {
                        // "{0}" in unitFormat is the placeholder for the formatted number.
                        formatMetric(value, context, config.precision)
                    } else {
                        // show unit format
                        config.unitFormat.replace("{0}", formatMetric(value, context, config.precision))
                    }
                } ?: run {
                    // Time series reports without a formatter config use two decimals.
                    formatMetric(value, context, 2)
                }
            }

            is LatestScoreModel -> {
                // Scores never use the duration format, only the metric and unit format.
                var result: String
                report.formattersConfig?.let { config ->
                    result = formatMetric(value, context, config.precision)
                    if (config.unitFormat.isNotEmpty()) {
                        // Show unit format
                        result = config.unitFormat.replace("{0}", result)
                    }
                } ?: run {
                    // Precision is 2 digits by default with score
                    result = formatMetric(value, context, 2)
                }
                result
            }

            else -> {
                // Other report types show a whole number with grouping.
                createDecimalFormat(0).format(value)
            }
        }

    /**
     * Gets the color for the score direction of a value
     */
    fun scoreDirectionColor(
        context: Context,
        value: Double?,
        direction: Direction?
    ) =
        if (value == null || value == 0.0 || direction == null) {
            // A null or zero value, or no direction, always gets the neutral color.
            context.getColorCompat(R.color.pa_score_direction_none)
        } else {
            when (direction) {
                Direction.None -> context.getColorCompat(R.color.pa_score_direction_none)
                // When minimizing, a rise is shown as negative and a drop as positive.
                Direction.Minimize ->
                    when {
                        value > 0 -> context.getColorCompat(R.color.pa_score_direction_negative)
                        value < 0 -> context.getColorCompat(R.color.pa_score_direction_positive)
                    else -> context.getColorCompat(R.color.pa_score_direction_positive)
                }

                // When maximizing, a rise is shown as positive and a drop as negative.
                Direction.Maximize ->
                    when {
                        value > 0 -> context.getColorCompat(R.color.pa_score_direction_positive)
                        value < 0 -> context.getColorCompat(R.color.pa_score_direction_negative)
                    else -> context.getColorCompat(R.color.pa_score_direction_negative)
                }
            }
        }

    /**
     * Format duration from seconds to days, hours, minutes, and seconds
     */
    private fun formatDuration(value: Long): String {
        // Duration is expected in seconds. If all the value is in just days, hours or minutes,
        // let's not show the rest of the labels.
        // E.g.: 00:02:00:05 would mean: 0days, 2hours, 0min and 5 secs
        // Each unit is the whole-number remainder of the next larger unit, from the seconds.
        val calendarDays: Double = (value / 86400).toDouble()
        val calendarHours: Double = (value % 86400 / 3600).toDouble()
        val calendarMinutes: Double = (value % 3600 / 60).toDouble()
        val calendarSeconds: Double = (value % 60).toDouble()

        return when {
            // The largest unit above zero decides which labels start the text. Inner zero units
            // are still printed, e.g. "2 Hours 0 Minutes 5 Seconds".
            calendarDays.toInt() <= 0 && calendarHours.toInt() <= 0 && calendarMinutes.toInt() <= 0 -> {
                "${calendarSeconds.toInt()} Seconds"
            }
            calendarDays.toInt() <= 0 && calendarHours.toInt() <= 0 -> {
                "${calendarMinutes.toInt()} Minutes ${calendarSeconds.toInt()} Seconds"
            }
            calendarDays.toInt() <= 0 -> {
                "${calendarHours.toInt()} Hours ${calendarMinutes.toInt()} Minutes ${calendarSeconds.toInt()} Seconds"
            }
            else -> {
                "${calendarDays.toInt()} Days ${calendarHours.toInt()} Hours ${calendarMinutes.toInt()} Minutes ${calendarSeconds.toInt()} Seconds"
            }
        }
    }

    /**
     * Finds the ID of the first parameter field defined as a relative url
     */
    fun findRelativeUrlParamId(paramFields: List<ParamFieldModel>): String? {
        // Returns null when no field has the relative URL type.
        return paramFields.firstOrNull { // Find the first relative URL param
            it.paramType == ParamFieldModel.ParamType.RELATIVE_URL
        }?.id
    }

    /**
     * Builds the value for a relative URL param. A null report gives null. Time series reports get
     * a drilldown URL. Other reports use their first click behavior, or null when it is absent.
     */
    fun buildParamValue(
        fieldId: String,
        report: ChartReportModel?,
        dataSeriesEntry: DataSeriesEntry? = null,
    ): StringParamValue? {
        return when (report) {
            null -> {
                null
            }
            is TimeSeriesReportModel -> {
                StringParamValue(fieldId, buildDrilldownUrl(report, dataSeriesEntry))
            }
            else -> {
                report.clickBehaviors.firstOrNull()?.let { firstClickBehavior ->
                    StringParamValue(fieldId, firstClickBehavior.value)
                }
            }
        }
    }

    /**
     * Builds a relative URL not including the host.
     *
     * Example Output: `table_list.do?sysparm_query=filter^aggregate`
     */
    fun buildDrilldownUrl(report: TimeSeriesReportModel, dataSeriesEntry: DataSeriesEntry?): String {
        return if (dataSeriesEntry != null) {
            // The series config is looked up by the entry's data set key. A missing config uses
            // the report's own drilldown URL.
            val dataSeriesConfig = report.seriesConfig[dataSeriesEntry.dataSetKey]
            val xLabel = getXLabel(report, dataSeriesEntry)
            val filter = dataSeriesConfig?.filterQuery.orEmpty()
            // The aggregate query is keyed by the same x label shown on the axis. When none
            // matches it is empty.
            val aggregate = dataSeriesConfig?.aggregateQueries?.get(xLabel)?.toString().orEmpty()
            // "^" joins the two queries only when there is a filter, e.g. "a=1" and "b=2" give
            // "a=1^b=2".
            val query = if (filter.isNotEmpty()) {
                "$filter^$aggregate"
            } else {
                aggregate
            }

            dataSeriesConfig?.let { "${it.tableName}_list.do?sysparm_query=$query" } ?: report.drilldownUrl
        } else {
            // With no entry, such as a tap on the whole chart, the report's own drilldown URL is
            // used.
            report.drilldownUrl
        }
    }

    /***
     * Ellipsize text at the end if it's longer than the given width.
     */
    fun ellipsizeText(paint: TextPaint, maxAllowedWidth: Float, text: String): String =
        TextUtils.ellipsize(text, paint, maxAllowedWidth, TextUtils.TruncateAt.END).toString()

    /***
     * Animates the alpha of the bar chart's left Y axis renderer to show or hide it
     */
    fun animateBarLeftAxis(barChart: BarChart, isShowing: Boolean) {
        // Unchecked cast: a different left axis renderer throws ClassCastException.
        val customBarYAxisRenderer = barChart.rendererLeftYAxis as BarYAxisRenderer

        // Cancel the animator
        animator.cancel()
        animator.removeAllUpdateListeners()

        if (isShowing) {
            animator.setIntValues(0, 255)
        } else {
            animator.setIntValues(255, 0)
        }
        animator.duration = 300
        animator.addUpdateListener { animation ->
            // Update UI
            barChart.invalidate()
            // Alpha runs between 0 and 255 over 300 ms.
            customBarYAxisRenderer.alpha = animation.animatedValue as Int
        }

        // Make sure to start the animation
        animator.start()
    }

    /***
     * Animates the alpha of the line chart's left Y axis renderer to show or hide it,
     * if it is a [YAxisTitleRenderer]
     */
    fun animateLineLeftAxis(lineChart: LineChart, isShowing: Boolean) {
        // Other renderers have no alpha to animate, so the axis is left as is.
        if (lineChart.rendererLeftYAxis !is YAxisTitleRenderer) {
            return
        }

        val customLineYAxisRenderer = lineChart.rendererLeftYAxis as YAxisTitleRenderer

        // Cancel the animator
        animator.cancel()
        animator.removeAllUpdateListeners()

        if (isShowing) {
            animator.setIntValues(0, 255)
        } else {
            animator.setIntValues(255, 0)
        }
        animator.duration = 300
        animator.addUpdateListener { animation ->
            // Update UI
            lineChart.invalidate()
            customLineYAxisRenderer.setAlpha(animation.animatedValue as Int)
        }
        // Make sure to start the animation
        animator.start()
    }

    fun handleChartClick(
        chartItem: ChartItem,
        actionModelListener: HomepageActionListener,
        documentRepository: DocumentRepository,
        chartOrientation: String = ChartsSectionModel.Orientation.VERTICAL.displayValue
    ) {
        // The redirection may be null. It is still passed to onRedirect.
        val redirection = chartItem.chartMetadata.redirection
        // Check if the redirection is to a document
        // In this case, we typically have a "Relative URL" type field in the params, so we will
        // fill that value with the relative url that is the drilldown url
        if (redirection != null && redirection.type == Redirection.RedirectionType.TO_DOCUMENT) {
            // The param is set on the redirection object before onRedirect, so the target document
            // receives the drilldown URL. No data series entry is passed, so time series reports
            // use their report drilldown URL.
            documentRepository.getDocumentMetadata(redirection.destinationDocumentId)?.let { docMetadata ->
                findRelativeUrlParamId(docMetadata.paramFields)?.let { paramId ->
                    buildParamValue(
                        paramId,
                        chartItem.chartReportModel,
                    )?.let { paramValue ->
                        redirection.setParam(paramValue)
                    }
                }
            }
        }
        // Called whether or not a param was filled.
        actionModelListener.onRedirect(redirection)

        // analytics
        trackChartPreviewTap(chartItem, actionModelListener, chartOrientation)
    }

    /**
     * Tracks the tap on a chart preview for analytics
     */
    fun trackChartPreviewTap(
        chartItem: ChartItem,
        actionModelListener: HomepageActionListener,
        chartOrientation: String,
    ) {
        // Null titles and types become empty strings, since the map holds non-null values.
        val map = hashMapOf<String, Any>()
        map[AppseeKey.CHART_TITLE.getKeyString()] = chartItem.title ?: ""
        map[AppseeKey.CHART_TYPE.getKeyString()] = chartItem.chartReportModel.getChartTypeDisplayName() ?: ""
        map[AppseeKey.CHART_ORIENTATION.getKeyString()] = chartOrientation
        actionModelListener.onNavigate(AppseeEvent.TAP_CHART_PREVIEW.getEventString(), map)
    }

    /**
     * One animator for the whole object, shared across all charts.
     */
    private val animator = ValueAnimator()
}
