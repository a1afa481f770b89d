/*
 * Holds a chart's style settings, parsed by Gson and made Parcelable through Parcelize, and
 * decides which title text is shown. equals and hashCode cover the chart type and both titles
 * only.
 */
package com.zennetec.sdk.rest.models.clp.chart

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
open class ChartStyleConfiguration(
    @SerializedName(CHART_TYPE_KEY)
    var chartType: ScoreType = ScoreType.Unknown,
    @SerializedName("chart_title")
    open var chartTitle: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("show_chart_title")
    var showChartTitle: String? = "") : Parcelable
{
    fun isShowChartTitle() : Boolean {
       // Matching is case-insensitive: "never" or "NEVER" hides the title, while null, empty or
       // any other value shows it.
       return !this.showChartTitle.equals("never", true)
    }

    fun getTitleToBeDisplayed() : String {
        // chartTitle wins even when showChartTitle is "never". For example, chartTitle "", title
        // "Sales" and showChartTitle "never" give "".
        return if (chartTitle.isNotEmpty()) chartTitle else if(isShowChartTitle()) title else ""
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This is an is-check, so a subclass instance may equal a base instance; showChartTitle
        // plays no part in equality.
        if (other !is ChartStyleConfiguration) return false

        if (this.chartType != other.chartType) return false
        if (this.chartTitle != other.chartTitle) return false
        if (this.title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        var result = chartType.hashCode()
        result = 31 * result + chartTitle.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }

    /** Takes the base-class fields of a base read back from a parcel ahead of a subclass's own fields. */
    fun takeBaseFields(base: ChartStyleConfiguration) {
        chartType = base.chartType
        chartTitle = base.chartTitle
        title = base.title
        showChartTitle = base.showChartTitle
    }

    companion object {
        const val CHART_TYPE_KEY = "chart_type"
    }
}
