package com.zennetec.mobilesky.ui.documents.templates.chart.line

import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

/**
 * LineData whose bounds skip hidden data sets, so axis ranges follow only what is drawn.
 */
class VisibleLineChartData(dataSets: List<ILineDataSet>) : LineData(dataSets) {

    // Recalculates the data bounds from the visible data sets only
    override fun calcMinMax() {
        // With no data sets, every bound keeps its previous value.
        val dataSets: List<ILineDataSet> = mDataSets ?: return

        // Filter visible datasets locally (do not mutate mDataSets)
        val visibleDataSets = dataSets.filter { it.isVisible }

        // Reset base/derived fields so we can recalculate Y extrema and minX/maxX
        mYMax = -Float.MAX_VALUE
        mYMin = Float.MAX_VALUE
        mXMax = -Float.MAX_VALUE
        mXMin = Float.MAX_VALUE

        // Hidden sets are never passed here. If none is visible, the fields stay at their
        // sentinels with max below min.
        for (dataSet: ILineDataSet in visibleDataSets) {
            calcMinMax(dataSet)
        }

        // Reset left axis extrema
        mLeftAxisMax = -Float.MAX_VALUE
        mLeftAxisMin = Float.MAX_VALUE

        // Reset right axis extrema
        mRightAxisMax = -Float.MAX_VALUE
        mRightAxisMin = Float.MAX_VALUE

        // Left axis
        val leftEntries: ILineDataSet? = getFirstLeft(visibleDataSets) as ILineDataSet?
        if (leftEntries != null) {
            // Seeded from the set returned by getFirstLeft, then widened across every visible left-dependent
            // set.
            mLeftAxisMax = leftEntries.getYMax()
            mLeftAxisMin = leftEntries.getYMin()

            // Calculate left min/max
            for (o: ILineDataSet in visibleDataSets) {
                if (o.getAxisDependency() == YAxis.AxisDependency.LEFT) {
                    if (o.getYMin() < mLeftAxisMin) mLeftAxisMin = o.getYMin()
                    if (o.getYMax() > mLeftAxisMax) mLeftAxisMax = o.getYMax()
                }
            }
        }

        // Right axis
        val rightEntries: ILineDataSet? = getFirstRight(visibleDataSets) as ILineDataSet?
        if (rightEntries != null) {
            // Same pattern for the right axis. When getFirstRight returns null, mRightAxisMax and mRightAxisMin keep their sentinels.
            mRightAxisMax = rightEntries.getYMax()
            mRightAxisMin = rightEntries.getYMin()

            // Calculate right min/max
            for (o: ILineDataSet in visibleDataSets) {
                if (o.getAxisDependency() == YAxis.AxisDependency.RIGHT) {
                    if (o.getYMin() < mRightAxisMin) mRightAxisMin = o.getYMin()
                    if (o.getYMax() > mRightAxisMax) mRightAxisMax = o.getYMax()
                }
            }
        }
    }
}
