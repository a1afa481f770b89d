/*
 * Builds one unfilled line series per entry in the model's dataSourcesConfig, each with its own
 * entries, label, type and color from the model. When usePatterns is set, the dash patterns are
 * loaded once at construction. After every series is configured, the patterns restyle all series
 * with one shared color and alternating widths, so lines differ by dash rather than by hue. Dash
 * styling runs last, so it overrides the color and width that configureSeries applied.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart.line

import android.content.Context
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.zennetec.mobilesky.ui.documents.templates.chart.DashLineItem
import com.zennetec.mobilesky.ui.documents.templates.chart.createEntryList
import com.zennetec.mobilesky.ui.documents.templates.chart.getDashEffects
import com.zennetec.requestor.R
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesType
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel
import com.zennetec.sdk.utils.ViewUtils
import com.zennetec.sdk.utils.getColorCompat

class StyledSeriesBuilder(
    private val context: Context,
    private val usePatterns: Boolean,
    private val useAccessibleColors: Boolean = false
) : LineSeriesProvider {
    /**
     * This is assigned only when usePatterns is true, and createSeries reads it only under the
     * same flag.
     */
    lateinit var patterns: List<DashLineItem>

    init {
        if (usePatterns) patterns = getDashEffects(context)
    }

    /**
     * Hands out the patterns in order and swaps the line width after each full pass. For example,
     * with 3 patterns and 7 series, series 0 to 2 are regular width with patterns 0 to 2. Series 3
     * to 5 are thick with patterns 0 to 2, and series 6 is regular again with pattern 0.
     */
    private fun applyDashPatterns(dataSets: List<LineDataSet>) {
        val normalLineWidth = context.resources.getDimension(R.dimen.regular_dashed_line_width)
        val largeLineWidth = context.resources.getDimension(R.dimen.thick_dashed_line_width)

        var patternIndex = 0
        var currentLineWidth = normalLineWidth

        dataSets.forEach { dataSet ->
            dataSet.setColor(context.getColorCompat(R.color.accessible_line_color))
            val pattern = patterns[patternIndex]
            // A phase of 0 starts each dash at the beginning of the line.
            dataSet.enableDashedLine(pattern.width, pattern.space, 0f)
            dataSet.setLineWidth(currentLineWidth)
            patternIndex++

            // Once every pattern is used, start over with the other line width
            if (patternIndex == patterns.size) {
                patternIndex = 0
                currentLineWidth = if (currentLineWidth == normalLineWidth) largeLineWidth else normalLineWidth
            }
        }
    }

    /**
     * Applies the same styling as the single-series builder, but with no fill, and returns the
     * configured data set from apply.
     */
    private fun configureSeries(
        dataSeries: LineDataSet,
        dataSeriesType: DataSeriesType,
        lineWidth: Float,
        linColor: Int,
        circlesColor: Int
    ) = dataSeries.apply {
        setHighLightColor(circlesColor)
        setDrawHorizontalHighlightIndicator(false)
        setColor(linColor)
        setLineWidth(lineWidth)
        setDrawValues(false)
        setDrawCircles(false)
        setDrawFilled(false)

        when (dataSeriesType) {
            DataSeriesType.Spline -> mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            DataSeriesType.StepLine -> mode = LineDataSet.Mode.STEPPED
            else -> Unit
        }
    }

    override fun createSeries(model: TimeSeriesReportModel, lineWidth: Float, lineColor: Int, circlesColor: Int): List<ILineDataSet> {
        val dataSet = mutableListOf<LineDataSet>()
        // Only the position in dataSourcesConfig is used, and it selects the entries, label,
        // series type and color. A null config produces an empty list.
        model.dataSourcesConfig?.forEachIndexed { index, _ ->
            val colors = model.colors
            val dataSeries = LineDataSet(
                model.createEntryList(index, useAccessibleColors),
                model.getDataSeriesLabel(index)
            )
            // A series whose index lies beyond the color list reuses the first color. For example,
            // with two colors, the third series gets colors[0].
            val seriesColor =
                if (index < colors.size) ViewUtils.parseColor(colors[index], lineColor) else ViewUtils.parseColor(colors.first(), lineColor)
            configureSeries(dataSeries, model.getDataSeriesType(index), lineWidth, seriesColor, circlesColor)
            dataSet.add(dataSeries)
        }

        // Patterns are applied after every series exists, so they are assigned in series order.
        if (usePatterns) applyDashPatterns(dataSet)
        return dataSet
    }
}
