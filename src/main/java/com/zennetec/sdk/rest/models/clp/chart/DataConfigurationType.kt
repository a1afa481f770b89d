/*
 * Lists the data configuration kinds together with the string values they map to.
 */
package com.zennetec.sdk.rest.models.clp.chart

enum class DataConfigurationType(val value: String) {
    Time("time"),
    TimeSeries("timeseries"),
    SingleScore("single_score"),
    Pie("pie"),
    Trend("trend"),
    Donut("donut"),
    Bar("Bar"),
    Unknown("");

    fun isChartDetailsType(): Boolean {
        // Only SingleScore and TimeSeries count; every other value, Unknown included, returns
        // false.
        return listOf<DataConfigurationType>(SingleScore, TimeSeries).contains(this)
    }

    companion object {
        const val REPORT_TYPE_SINGLE_SCORE_KEY = "single_score"
    }
}
