package com.zennetec.sdk.rest.models.clp.chart

/**
 * The data entry of one segment of a stacked bar.
 * @param stackedIndex position of the segment in its stack, from the bottom
 */
class StackedBarDataSeriesEntry(
    index: Int,
    seriesIndex: Int,
    val stackedIndex: Int,
    xStart: String,
    xValue: String,
    yValue: String,
    dataSetKey: String,
    dataSetColor: Int?
) : BarDataSeriesEntry(index, seriesIndex, xStart, xValue, yValue, dataSetKey, dataSetColor)
