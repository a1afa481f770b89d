/*
 * Picks the concrete ChartReportModel subclass from the header returned by
 * ChartReportModel.getType, then deserializes the payload field into it.
 */
package com.zennetec.sdk.rest.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel
import com.zennetec.sdk.rest.models.clp.chart.ReportType
import com.zennetec.sdk.rest.models.clp.chart.score.BaseScoreReportModel
import java.lang.reflect.Type

class ChartReportModelDeserializer : JsonDeserializer<ChartReportModel?> {
    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ChartReportModel? {
        val header = ChartReportModel.getType(json)
        val payload = json.asJsonObject["payload"]

        return when (header) {
            // Single-score reports need a second lookup: the payload's own score type selects the
            // class, and an unmatched score type gives null.
            ReportType.SingleScore -> BaseScoreReportModel.getType(payload)
                ?.classOfSingleScoreReportModel?.let { context.deserialize<ChartReportModel>(payload, it) }
            // Bar, pie and time-series headers map straight to a class held on the report type.
            ReportType.Bar, ReportType.Pie, ReportType.TimeSeries ->
                context.deserialize<ChartReportModel>(payload, header.classOfChartReportModel)
            // A null header and any other report type yield null instead of throwing.
            null -> null
            else -> null
        }
    }
}
