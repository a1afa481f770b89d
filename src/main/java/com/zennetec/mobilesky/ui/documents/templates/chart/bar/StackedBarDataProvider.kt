/*
 * Turns each row of a bar report into one stacked BarEntry placed at x = 0, 1, 2 and so on in row
 * order, with one stack value per configured series present in that row. Alongside the values it
 * fills the base class's indexes with each segment's colour, and optionally seriesColorIndexes
 * with per-series indexes. buildDataSets then hands both to a single ReportBarDataSet.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart.bar

import com.github.mikephil.charting.interfaces.datasets.IDataSet
import com.github.mikephil.charting.data.BarEntry
import com.zennetec.mobilesky.ui.documents.templates.chart.ChartSeriesMapper
import com.zennetec.sdk.rest.models.clp.chart.StackedBarDataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.bar.BarReportModel
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.utils.ViewUtils

class StackedBarDataProvider(
    report: BarReportModel,
    mode: Int,
    valueColor: Int,
    categoriesState: List<ChartCategory>,
    collectColors: Boolean
) : ChartSeriesMapper<BarReportModel>(report, mode, valueColor, categoriesState) {

    /**
     * Not cleared by buildEntries, so each build with collectColors appends to whatever earlier
     * builds added.
     */
    private val seriesColorIndexes = mutableListOf<Int>()

    private fun buildEntries(report: BarReportModel, collectColors: Boolean): Map<String, BarEntry> {
        val entries = mutableMapOf<String, BarEntry>()
        val seriesConfig = report.seriesConfig
        val seriesData = report.seriesData

        // Cleared so that colours from an earlier build do not precede this one's; one colour is
        // appended per stack segment in row order.
        indexes.clear()

        val filteredSeriesConfig = filterSeriesConfig(report)

        val yOrigin = 0f
        var currentX = yOrigin
        seriesData.forEachIndexed { index, data ->
            val x = data.getValue("x")
            val yValues = mutableListOf<Float>()
            val stackedEntries = mutableListOf<StackedBarDataSeriesEntry>()
            val categories = mutableListOf<Int>()
            val colorIndexes = mutableListOf<Int>()
            // Only series present in this row take a position in the stack
            var stackedIndex = 0
            filteredSeriesConfig.forEach { (key, value) ->
                val y = value.y
                if (data.containsKey(y)) {
                    val yValue = data.getValue(y)
                    val color = ViewUtils.parseColor(value.color, seriesIndex)
                    // Position in the unfiltered config, unlike stackedIndex: with keys a, b, c
                    // and a row holding only a and c, c gets seriesIndex 2 and stackedIndex 1.
                    val seriesConfigIndex = seriesConfig.keys.indexOf(key)
                    stackedEntries.add(
                        StackedBarDataSeriesEntry(
                            index = index,
                            seriesIndex = seriesConfigIndex,
                            stackedIndex = stackedIndex,
                            xStart = currentX.toString(),
                            xValue = x,
                            yValue = yValue,
                            dataSetKey = key,
                            dataSetColor = color
                        )
                    )
                    stackedIndex++
                    yValues.add(yValue.toFloat())
                    categories.add(color)
                    // Series missing from the index map add nothing here, so colorIndexes can end
                    // up shorter than categories.
                    getSeriesIndexMap()[key]?.let { colorIndex ->
                        colorIndexes.add(colorIndex)
                    }
                }
            }

            if (!collectColors) {
                this.indexes.addAll(categories)
            } else {
                this.indexes.addAll(categories)
                seriesColorIndexes.addAll(colorIndexes)
            }

            // Keyed by the x string; a later row with the same x replaces the earlier entry in
            // place, while currentX still advances.
            entries[x] = BarEntry(currentX, yValues.toFloatArray(), stackedEntries)
            currentX++
        }
        return entries
    }

    fun buildDataSets(collectColors: Boolean): List<IDataSet<BarEntry>> {
        val entries = buildEntries(report, collectColors)
        val dataSets = mutableListOf<IDataSet<BarEntry>>()
        val dataSet = ReportBarDataSet(
            report = report,
            values = entries.values.toList(),
            label = "",
            stackedPatterns = seriesColorIndexes
        )
        applyBarColors(dataSet, indexes)
        dataSets.add(dataSet)
        return dataSets
    }
}
