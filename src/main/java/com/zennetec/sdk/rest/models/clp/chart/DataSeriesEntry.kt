package com.zennetec.sdk.rest.models.clp.chart

/**
 * Represents the data entry of a series In Data Series
 * @param dataSetIndex index of the data set this entry belongs to
 * @param xValue represent the x-axis value
 * @param xDisplayValue display value of x axis
 * @param yValue represent the y-axis value
 * @param dataSetKey is referenced to the series key inside [BarReportModel.seriesConfig]
 * @param color is using for the bar chart data series color (null for default color)
 */
open class DataSeriesEntry(
    val dataSetIndex: Int,
    val xValue: String = "",
    val xDisplayValue: String = "",
    val yValue: String = "",
    var dataSetKey: String = "",
    var color: Int? = null
) {
    /**
     * Returns true if this entry matches [e] in everything but color
     */
    open fun equelTo( e:DataSeriesEntry): Boolean {
        // Color is left out on purpose, so two entries that differ only in color still count as
        // equal.
        return (this.dataSetIndex == e.dataSetIndex) &&
                (this.xValue == e.xValue) &&
                (this.xDisplayValue == e.xDisplayValue) &&
                (this.yValue == e.yValue) &&
                (this.dataSetKey == e.dataSetKey)
    }

    /**
     * Only xValue and yValue count here; an entry with just a display value or key set is still
     * empty.
     */
    fun isEmpty(): Boolean = xValue.isEmpty() && yValue.isEmpty()
    fun isNotEmpty(): Boolean = !isEmpty()
}
