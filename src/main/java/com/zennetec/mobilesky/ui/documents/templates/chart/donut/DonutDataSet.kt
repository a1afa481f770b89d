package com.zennetec.mobilesky.ui.documents.templates.chart.donut

import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.interfaces.datasets.IDataSet
import com.zennetec.mobilesky.ui.documents.templates.chart.ChartSeriesMapper
import com.zennetec.sdk.rest.models.clp.chart.BarDataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.clp.chart.time.DataSeriesConfig
import com.zennetec.sdk.rest.models.clp.chart.time.DonutReportModel
import com.zennetec.sdk.utils.ViewUtils

/**
 * Maps report rows to one pie data set. Colours are keyed by x value in seriesIndexMap, and
 * getTotal reports the sum gathered by the last build.
 */
class DonutDataSet(
    report: DonutReportModel,
    mode: Int,
    seriesIndex: Int,
    categoriesState: List<ChartCategory>,
    private val defaultColor: Int,
    private val groupOthers: Boolean = false
) : ChartSeriesMapper<DonutReportModel>(report, mode, seriesIndex, categoriesState) {

    /**
     * Holds the sum from the last buildEntries call and stays 0 until getDataSets runs.
     */
    private var total = 0F

    init {
        //Initialize settings for donut dataSet
        var color = 1
        report.seriesData.indices.forEach { index ->
            val map = report.seriesData[index]
            // With groupOthers, rows after the seventh never advance color, so they all set "More"
            // to 8. This matches the single row that buildSeriesData appends.
            if (groupOthers && color > 7) {
                this.getSeriesIndexMap()["More"] = color
            } else {
                // A missing "x" falls back to "". A repeated x value overwrites the earlier
                // colour.
                val xKey = map["x"] ?: ""
                //xKey == value of x, color -> 1, 10
                getSeriesIndexMap()[xKey] = color++
                if (color > 10) {
                    // Without grouping, colours cycle through 1..10, so the eleventh row gets 1
                    // again.
                    color = 1
                }
            }
        }
    }

    companion object {
    }

    // Filter the data set according to showing 7 records with an others when groupOthers
    private fun buildSeriesData(): List<Map<String, String>> {
        val firstSeriesConfig = report.firstSeriesConfig
        // Exactly seven rows stay ungrouped. With ten rows each valued 5, rows 8-10 become one
        // "More" row holding "15.0".
        return if (groupOthers && report.seriesData.size > 7) {
            val stackedData = report.seriesData.subList(0, 7).toMutableList()
            val others = report.seriesData.subList(7, report.seriesData.size).map {
                it.getValue(firstSeriesConfig.y).toDouble()
            }.sum()
            // The "More" row carries only the first series' y, so other series skip it through the
            // containsKey check below.
            stackedData.add(mapOf("x" to "More", firstSeriesConfig.y to others.toString()))

            stackedData
        } else {
            report.seriesData
        }
    }

    private fun buildEntries(model: DonutReportModel): MutableList<PieEntry> {
        val pieEntry = mutableListOf<PieEntry>()
        val seriesConfig = model.seriesConfig
        val seriesData = buildSeriesData()
        // Colours and total are reset on every build because getDataSets may run repeatedly;
        // otherwise both would accumulate.
        indexes.clear()
        var seriesIndex = 0F
        total = 0f
        seriesData.indices.forEach { index ->
            val map = seriesData[index]
            // Unlike init, a row without "x" throws here.
            val xKey = map.getValue("x")
            // Check if the category is hidden
            val isCategoryHidden = getCategories().any {
                it.dataSetKey == xKey && !it.checked
            }

            // Hidden categories add no entry, colour or total, and they do not advance
            // seriesIndex.
            if (!isCategoryHidden) {
                // Iterate through series configurations to process each dataset
                for ((dataSetName, dataSeriesConfig) in model.seriesConfig) {
                    val yKey = dataSeriesConfig.y
                    if (map.containsKey(yKey)) {
                        val dataValueStr = map.getValue(yKey)
                        // Determine color for the chart entry
                        val color = resolveColor(dataSeriesConfig, xKey)
                        // Store the determined color
                        indexes.add(color)

                        // Non-numeric values throw. The value and colour are counted even when the
                        // series is unchecked; only the PieEntry depends on isChecked.
                        val dataValue = dataValueStr.toFloat()
                        // Only plot the entry if the relevant series legend item is checked
                        if (isChecked(dataSetName)) {
                            val configName = seriesConfig.keys.indexOf(dataSetName)
                            val seriesDataEntry =
                                BarDataSeriesEntry(
                                    index,
                                    configName,
                                    seriesIndex.toString(),
                                    xKey,
                                    dataValueStr,
                                    dataSetName,
                                    color
                                )

                            // Add the processed data point (with color) to the entries list
                            pieEntry.add(PieEntry(dataValue, xKey, seriesDataEntry))
                        }

                        // Accumulate the total value
                        total += dataValue
                    }
                }
                // Counts visible rows only, so the position string ("0.0", "1.0", ...) skips
                // hidden categories.
                seriesIndex++
            }
        }
        return pieEntry
    }

    // Determines the color based on config and key
    private fun resolveColor(
        config: DataSeriesConfig,
        key: String
    ): Int {
        // colorMap applies only when no single colour is set. A key missing from colorMap yields
        // defaultColor.
        val color = if (config.color.isEmpty() && config.colorMap.isNotEmpty()) {
            // Use specific color from the map for this category key
            config.colorMap[key]
        } else {
            // Use the single configured color
            config.color
        }
        // Parse color string, fallback to default if needed
        return if (color != null) {
            ViewUtils.parseColor(color, this.seriesIndex)
        } else {
            this.defaultColor
        }
    }

    /**
     * Rebuilds entries, colours and total on every call.
     */
    fun getDataSets(animating: Boolean): List<IDataSet<PieEntry>> {
        // Build the data entries from the report
        val entries = buildEntries(report)

        // Create the data set for the pie chart with entries
        val dataSet = DonutChartData(entries, "", getSeriesIndexMap())

        // Apply the collected colors to the data set
        applyLineColors(dataSet, indexes)

        return listOf(dataSet)
    }

    fun getTotal(): Float {
        return total
    }
}
