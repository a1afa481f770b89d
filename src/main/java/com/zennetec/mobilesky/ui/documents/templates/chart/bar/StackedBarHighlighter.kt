package com.zennetec.mobilesky.ui.documents.templates.chart.bar

import com.github.mikephil.charting.highlight.BarHighlighter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.utils.MPPointD

/**
 * Bar highlighter that picks the closest stack entry of a stacked bar,
 * and returns null when the touched entry has no stack ranges.
 */
internal class StackedBarHighlighter internal constructor(chart: BarDataProvider) :
    BarHighlighter(chart) {
    override fun getStackedHighlight(high: Highlight?, dataSet: IBarDataSet?, x: Float, y: Float): Highlight? {
        // Throws if dataSet is null.
        val e = dataSet!!.getEntryForXValue(x, y)
        if (e != null) {
            // not stacked
            if (e.getYVals() == null) {
                // An unstacked entry returns the incoming highlight unchanged.
                return high!!
            }

            val vals = e.getRanges()
            // A stacked entry with no values falls through to null.
            if (vals != null && vals.isNotEmpty()) {
                val index = getClosestStackIndex(vals, y)
                val trans = mChart.getTransformer(dataSet.getAxisDependency())
                val pts = trans.getPixelForValues(high!!.getX(), vals[index].to)

                val stackedHigh = Highlight(
                    e.getX(), e.getY(), pts.x.toFloat(), pts.y.toFloat(), high.getDataSetIndex(), index, high
                        .getAxis()
                )
                // pts goes back via MPPointD.recycleInstance after its values are copied and must not be read
                // again.
                MPPointD.recycleInstance(pts)

                return stackedHigh
            }
        }

        return null
    }
}
