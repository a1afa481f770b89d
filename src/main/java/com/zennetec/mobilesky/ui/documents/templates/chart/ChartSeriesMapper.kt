/*
 * Gives each series of a time-series report a 1-based index, decides which series are checked for
 * display, and applies colors to chart data sets. The mapping is built once in the constructor. It
 * is keyed either by series name or, for a single series with several distinct colors, by the
 * position of each color entry, and getMode tells consumers which applies. The category check
 * states passed in drive the filtering.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart

import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.LineDataSet
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.clp.chart.time.DataSeriesConfig
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel

abstract class ChartSeriesMapper<T : TimeSeriesReportModel>(
    @JvmField protected val report: T,
    @JvmField protected val seriesIndex: Int,
    private val valueColor: Int,
    private val categoriesState: List<ChartCategory>
) {

    @JvmField protected val indexes = mutableListOf<Int>()
    private var seriesIndexes = mutableMapOf<String, Int>()
    private var mode: SeriesIdentifier = SeriesIdentifier.SeriesName

    /**
     * Must stay declared above the init block, because initializers run in source order and
     * initSeriesMapping would otherwise see it unset.
     */
    private val seriesKeys: List<String> = report.seriesConfig.keys.toList()

    init {
        initSeriesMapping()
    }

    // A single series with more than one distinct color is mapped by color index.
    private fun initSeriesMapping() {
        // Both counts are required. Example: a single series whose colorMap is {a: red, b: red}
        // has two entries but only one distinct color, so it is mapped by name.
        val canMapByIndex =
            seriesKeys.size == 1 &&
            report.seriesConfig[seriesKeys.first()]?.colorMap?.size?.let { it > 1 } == true &&
            report.seriesConfig[seriesKeys.first()]?.colorMap?.values?.distinct()?.size?.let { it > 1 } == true
        if (canMapByIndex) mapByIndex() else mapBySeriesName()
    }

    private fun mapBySeriesName() {
        mode = SeriesIdentifier.SeriesName
        // Keys get 1, 2, 3 and so on in the report's map order; for example "cost" and "revenue"
        // map to 1 and 2.
        report.seriesConfig.keys.indices.forEach { index ->
            seriesKeys[index].let { key ->
                val xIndex = index + 1
                seriesIndexes[key] = xIndex
            }
        }
    }

    private fun mapByIndex() {
        mode = SeriesIdentifier.Index
        // Keys are the color entries' positions written as strings: three colors give "0"→1, "1"→2
        // and "2"→3.
        report.seriesConfig[seriesKeys.first()]?.colorMap?.keys?.indices?.forEach { i ->
            seriesIndexes[i.toString()] = i + 1
        }
    }

    fun filterSeriesConfig(report: TimeSeriesReportModel): Map<String, DataSeriesConfig> =
        report.seriesConfig.filterKeys(::isChecked)

    open fun applyLineColors(dataSet: com.github.mikephil.charting.data.BaseDataSet<*>, colors: List<Int>) {
        dataSet.setColors(colors)
        dataSet.setDrawValues(false)
    }

    open fun applyBarColors(dataSet: BarDataSet, colors: List<Int>) {
        dataSet.setHighLightColor(valueColor)
        dataSet.setColors(colors)
        dataSet.setHighLightColor(valueColor)
        dataSet.setDrawValues(false)
    }

    /**
     * A key with no matching category counts as checked, so only categories that are explicitly
     * unchecked are filtered out.
     */
    open fun isChecked(dataSetKey: String): Boolean =
        categoriesState.find { it.dataSetKey == dataSetKey }?.checked != false

    fun getCategories() = categoriesState
    fun getSeriesIndexMap() = seriesIndexes
    fun getIndexes() = indexes
    fun getSeriesIndex() = seriesIndex
    fun getMode() = mode
    fun getReport() = report

    companion object
}
