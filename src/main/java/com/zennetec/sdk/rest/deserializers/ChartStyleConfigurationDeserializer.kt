/*
 * Reads the chart_type field as a ScoreType, then deserializes the whole object again as that
 * score type's ChartStyleConfiguration class.
 */
package com.zennetec.sdk.rest.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.zennetec.sdk.rest.models.clp.chart.ChartStyleConfiguration
import com.zennetec.sdk.rest.models.clp.chart.ScoreType
import java.lang.reflect.Type

class ChartStyleConfigurationDeserializer : JsonDeserializer<ChartStyleConfiguration?> {
    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ChartStyleConfiguration? {
        val scoreTypeJson = json.asJsonObject["chart_type"]

        // The enum is read through the context, so any ScoreType adapter registered there applies;
        // a missing chart_type gives null.
        val chartType: ScoreType? = context.deserialize(scoreTypeJson, ScoreType::class.java)

        return if (chartType != null) {
            context.deserialize<ChartStyleConfiguration?>(json, chartType.classOfChartStyleConfiguration)
        } else {
            // Without a score type there is no subclass to pick, so the result is null.
            null
        }
    }
}
