/*
 * Reads an AxisValue either from an object with value and displayValue fields or from a bare
 * primitive.
 */
package com.zennetec.sdk.rest.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.zennetec.sdk.rest.models.clp.chart.line.AxisValue
import java.lang.reflect.Type

class AxisValueDeserializer : JsonDeserializer<AxisValue> {
    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): AxisValue {
        val axis = AxisValue()

        if (json.isJsonObject) {
            // Each field is read with asString, so both are expected to be JSON primitives.
            axis.value = json.asJsonObject[VALUE].asString
            axis.displayValue = json.asJsonObject[DISPLAY_VALUE].asString
        } else {
            // A bare value such as "2020" becomes both the value and the display value.
            axis.value = json.asString
            axis.displayValue = json.asString
        }

        return axis
    }

    companion object {
        private const val VALUE = "value"
        private const val DISPLAY_VALUE = "displayValue"
    }
}
