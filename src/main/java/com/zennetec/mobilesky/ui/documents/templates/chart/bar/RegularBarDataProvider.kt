/*
 * Turns a bar report's rows into a single ReportBarDataSet. buildBarEntries walks every row and
 * every configured series found in it, filling the entry list, the inherited indexes color list
 * and seriesIndices. createDataSets builds the set from these and only then applies the colors, so
 * the build must run before applyBarColors.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart.bar

import com.github.mikephil.charting.data.BarEntry
import com.zennetec.mobilesky.ui.documents.templates.chart.ChartSeriesMapper
import com.zennetec.mobilesky.ui.documents.templates.chart.SeriesIdentifier
import com.zennetec.sdk.rest.models.clp.chart.BarDataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.bar.BarReportModel
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.utils.ViewUtils

import com.github.mikephil.charting.interfaces.datasets.IDataSet

class RegularBarDataProvider(report: BarReportModel, firstIndex: Int, lastIndex: Int, categoriesState:List<ChartCategory>)
    : ChartSeriesMapper<BarReportModel>(report, firstIndex, lastIndex, categoriesState){

    private val seriesIndices = mutableListOf<Int>()

    private fun buildBarEntries(report: BarReportModel): ArrayList<BarEntry> {
        val barEntries = arrayListOf<BarEntry>()
        val dataSeries = report.seriesConfig
        val data = report.seriesData
        var xIndex = 0f
        indexes.clear()

        // xIndex counts rows, so every series found in row n gets an entry at x = n.
        data.indices.forEach { catIndex ->
            val item = report.seriesData[catIndex]
            // Map.getValue throws if a row has no "x" key.
            val category = item.getValue("x")
            report.seriesConfig.forEach { s ->
                val key = s.key
                val value = s.value.y
                if (item.containsKey(value)) {
                    // The key used for the series-index lookup is either the series key or the row
                    // index, depending on getMode.
                    val id = if (getMode() == SeriesIdentifier.SeriesName)  key else catIndex.toString()
                    getSeriesIndexMap()[id]?.let {
                        seriesIndices.add(it)
                    }
                    val itemVal = item.getValue(value)

                    // A series with an empty color but a non-empty colorMap takes its color per
                    // category. colorMap[category] is null when the category is not in the map.
                    val barColor = if (s.value.color.isEmpty() && s.value.colorMap.isNotEmpty()){
                        s.value.colorMap[category]
                    }else{
                        s.value.color
                    }
                    val asColor = ViewUtils.parseColor(barColor, seriesIndex)
                    indexes.add(asColor)

                    // An unchecked series keeps its slot with a height of 0, while its
                    // BarDataSeriesEntry still carries the real value.
                    if (isChecked(key)){
                        barEntries.add(BarEntry(xIndex, itemVal.toFloat(), BarDataSeriesEntry(catIndex, dataSeries.keys.indexOf(key), xIndex.toString(),category,itemVal,key,asColor)))
                    }else{
                        barEntries.add(BarEntry(xIndex, 0.0f, BarDataSeriesEntry(catIndex, dataSeries.keys.indexOf(key), xIndex.toString(),category,itemVal,key,asColor)))
                    }
                }
            }
            xIndex++
        }

        return barEntries
    }

    fun createDataSets(showTotals: Boolean): List<IDataSet<BarEntry>> {
        val barSet = mutableListOf<IDataSet<BarEntry>>()

        val set = ReportBarDataSet(report, buildBarEntries(report),"",seriesIndices)
        applyBarColors(set, indexes)

        barSet.add(set)
        return barSet
    }
}
