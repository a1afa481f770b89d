package com.zennetec.mobilesky.ui.documents.templates.chart.bar

import com.zennetec.mobilesky.ui.documents.templates.chart.bar.BarHighlighter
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
        val e = dataSet!!.r(x, y)
        if (e != null) {
            // not stacked
            if (e.n() == null) {
                // An unstacked entry returns the incoming highlight unchanged.
                return high!!
            }

            val vals = e.m()
            // A stacked entry with no values falls through to null.
            if (vals != null && vals.isNotEmpty()) {
                val index = getClosestStackIndex(vals, y)
                val trans = mChart.a(dataSet.t0())
                val pts = trans.b(high!!.g(), vals[index].b)

                val stackedHigh = Highlight(
                    e.f(), e.c(), pts.c.toFloat(), pts.d.toFloat(), high.c(), index, high
                        .b()
                )
                // pts goes back via MPPointD.c after its values are copied and must not be read
                // again.
                MPPointD.recycleInstance(pts)

                return stackedHigh
            }
        }

        return null
    }
}
