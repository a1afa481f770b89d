package com.zennetec.sdk.rest.models.clp.chart

/**
 * The data entry of one bar.
 * @param index row of the report data the bar comes from
 * @param seriesIndex position of the bar's series in the report's series config
 * @param xStart x position of the bar on the chart
 * @param xValue category the bar shows (its display value)
 */
open class BarDataSeriesEntry(
    val index: Int,
    val seriesIndex: Int,
    xStart: String,
    xValue: String,
    yValue: String,
    dataSetKey: String,
    color: Int?
) : DataSeriesEntry(seriesIndex, xStart, xValue, yValue, dataSetKey, color)
