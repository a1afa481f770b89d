package com.zennetec.mobilesky.ui.documents.templates.chart.line

import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

/**
 * LineData whose bounds skip hidden data sets, so axis ranges follow only what is drawn.
 */
class VisibleLineChartData(dataSets: List<ILineDataSet>) : LineData(dataSets) {

    // Recalculates the data bounds from the visible data sets only
    override fun b() {
        // With no data sets, every bound keeps its previous value.
        val dataSets: List<ILineDataSet> = mDataSets ?: return

        // Filter visible datasets locally (do not mutate mDataSets)
        val visibleDataSets = dataSets.filter { it.isVisible }

        // Reset base/derived fields so we can recalculate Y extrema and minX/maxX
        a_4 = -Float.MAX_VALUE
        b_4 = Float.MAX_VALUE
        c = -Float.MAX_VALUE
        d = Float.MAX_VALUE

        // Hidden sets are never passed here. If none is visible, the fields stay at their
        // sentinels with max below min.
        for (dataSet: ILineDataSet in visibleDataSets) {
            c(dataSet)
        }

        // Reset left axis extrema
        e = -Float.MAX_VALUE
        f = Float.MAX_VALUE

        // Reset right axis extrema
        g = -Float.MAX_VALUE
        h = Float.MAX_VALUE

        // Left axis
        val leftEntries: ILineDataSet? = j(visibleDataSets) as ILineDataSet?
        if (leftEntries != null) {
            // Seeded from the set returned by j, then widened across every visible left-dependent
            // set.
            e = leftEntries.l()
            f = leftEntries.z()

            // Calculate left min/max
            for (o: ILineDataSet in visibleDataSets) {
                if (o.t0() == YAxis.AxisDependency.LEFT) {
                    if (o.z() < f) f = o.z()
                    if (o.l() > e) e = o.l()
                }
            }
        }

        // Right axis
        val rightEntries: ILineDataSet? = k(visibleDataSets) as ILineDataSet?
        if (rightEntries != null) {
            // Same pattern for the right axis. When k returns null, g and h keep their sentinels.
            g = rightEntries.l()
            h = rightEntries.z()

            // Calculate right min/max
            for (o: ILineDataSet in visibleDataSets) {
                if (o.t0() == YAxis.AxisDependency.RIGHT) {
                    if (o.z() < h) h = o.z()
                    if (o.l() > g) g = o.l()
                }
            }
        }
    }
}
