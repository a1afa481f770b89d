/*
 * Builds a single filled line series for a time-series report from its first data series, and
 * returns it as a one-element list to callers of LineSeriesProvider.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart.line

import android.content.Context
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.zennetec.mobilesky.ui.documents.templates.chart.createEntryList
import com.zennetec.mobilesky.ui.documents.templates.chart.getGradientDrawable
import com.zennetec.mobilesky.ui.documents.templates.chart.getLineColor
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesType
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel

class SingleSeriesBuilder(private val context: Context, private val useAccessibleColors: Boolean) : LineSeriesProvider {
    override fun createSeries(model: TimeSeriesReportModel, lineWidth: Float, lineColor: Int, circlesColor: Int): List<ILineDataSet> {
        // Entries come from createEntryList() with no index, and the label comes from series 0, so
        // any further series in the model are not represented here.
        val dataSet = LineDataSet(model.createEntryList(), model.getDataSeriesLabel(0))
        // The line color comes from the model and the accessibility flag, so the lineColor
        // argument of createSeries is not used by this builder.
        val seriesColor = model.getLineColor(context, useAccessibleColors)
        with(dataSet) {
            setFillDrawable(model.getGradientDrawable(context, useAccessibleColors))
            setHighLightColor(circlesColor)
            // Only the vertical highlight line is drawn at a selected point.
            setDrawHorizontalHighlightIndicator(false)
            setColor(seriesColor)
            setLineWidth(lineWidth)
            setDrawValues(false)
            setDrawCircles(false)
            // The fill uses the gradient drawable set above, and the circle and value drawing stay
            // off so only the line and its fill show.
            setDrawFilled(true)

            // Spline becomes a horizontal bezier and StepLine becomes stepped, while any other
            // type keeps the mode the LineDataSet already has.
            when (model.getDataSeriesType(0)) {
                DataSeriesType.Spline -> mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                DataSeriesType.StepLine -> mode = LineDataSet.Mode.STEPPED
                else -> Unit
            }
        }

        return listOf(dataSet)
    }
}
