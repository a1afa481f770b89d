/*
 * Pie-chart variant of the time-series report model; both constructors tag it ReportType.Pie after
 * the superclass has built it. Categories and x labels come from each seriesData row's "x" entry,
 * and category colours come from the first series config's colorMap.
 */
package com.zennetec.sdk.rest.models.clp.chart.time

import android.os.Parcel
import android.os.Parcelable

import com.zennetec.sdk.rest.models.clp.chart.ReportType
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory

open class DonutReportModel : TimeSeriesReportModel {

    companion object {
        const val DISPLAY_NAME = "Pie"

        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<DonutReportModel> = object : Parcelable.Creator<DonutReportModel> {
            override fun createFromParcel(source: Parcel) = DonutReportModel(source)
            override fun newArray(size: Int) = arrayOfNulls<DonutReportModel>(size)
        }
    }

    constructor() : super() {
        reportType = ReportType.Pie
    }

    constructor(source: Parcel) : super(source) {
        reportType = ReportType.Pie
    }

    /**
     * One category per row: the index, the x text twice and its mapped colour, or an empty string
     * when unmapped; a missing x becomes the text "null".
     */
    override fun getCategories(): List<ChartCategory>
        = mutableListOf<ChartCategory>().also { categoriesList ->
            seriesData.indices.map { index ->
                val xValue = seriesData[index]["x"].toString()
                categoriesList.add(
                    ChartCategory(
                        index,
                        xValue,
                        xValue,
                        firstSeriesConfig.colorMap[xValue] ?: ""
                    )
                )
            }
        }

    override fun getXLabels(): List<String>
        = seriesData.map { it["x"].toString() }

    /**
     * Adds one case to the inherited check: exactly one config and one row whose y value is the
     * string "0.0"; a non-string y makes the cast throw.
     */
    override fun isEmpty(): Boolean {
        return if (super.isEmpty()) {
            true
        } else {
            if (seriesConfig.size == 1 && seriesData.size == 1) {
                if (seriesData.first()[firstSeriesConfig.y] as String? == "0.0") {
                    true
                } else {
                    false
                }
            } else {
                false
            }
        }
    }

    override fun getChartTypeDisplayName(): String
        = DISPLAY_NAME
}
