/*
 * Base for single-score chart reports: both constructors set reportType to SingleScore once the
 * parent constructor has run, and subclasses provide the first style and data configurations. The
 * display name and scoreType are both read from the first style configuration, falling back to an
 * empty string or ScoreType.Unknown when it is null. The companion reads the chart type from raw
 * JSON, taking chart_type from the first entry of style_configurations.
 */
package com.zennetec.sdk.rest.models.clp.chart.score

import android.os.Parcel
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.zennetec.sdk.rest.models.clp.chart.ChartDataConfiguration
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel
import com.zennetec.sdk.rest.models.clp.chart.ChartStyleConfiguration
import com.zennetec.sdk.rest.models.clp.chart.ReportType
import com.zennetec.sdk.rest.models.clp.chart.ScoreType

abstract class BaseScoreReportModel : ChartReportModel {
    constructor() : super() {
        reportType = ReportType.SingleScore
    }

    constructor(parcel: Parcel) : super(parcel) {
        reportType = ReportType.SingleScore
    }


    abstract val firstStyleConfiguration: ChartStyleConfiguration?

    abstract val firstDataConfiguration: ChartDataConfiguration?
    override fun update(other: ChartReportModel) {
        // Only the error message is taken from the other report; every other field keeps its
        // current value.
        chartErrorMessage = other.chartErrorMessage
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BaseScoreReportModel) return false

        // Two instances of any subclasses of this base both pass to the parent's comparison.
        return super.equals(other)
    }

    override fun getName(): String
        {
            return firstStyleConfiguration?.title ?: ""
        }


    val scoreType: ScoreType
        get() = firstStyleConfiguration?.chartType ?: ScoreType.Unknown

    companion object {
        private const val STYLE_CONFIGURATION_KEY = "style_configurations"

        // Reads the chart type of the first style configuration; null when the element is not an object.
        fun getType(jsonElement: JsonElement): ScoreType? {
            if (jsonElement.isJsonObject) {
                val jsonObject = jsonElement.getAsJsonObject()
                val jsonArray = jsonObject.get(STYLE_CONFIGURATION_KEY)
                val jso = jsonArray.getAsJsonArray().get(0)
                val jsonType = jso.getAsJsonObject().get("chart_type")
                return Gson().fromJson<ScoreType>(jsonType, ScoreType::class.java)
            }
            return null
        }
    }

}
