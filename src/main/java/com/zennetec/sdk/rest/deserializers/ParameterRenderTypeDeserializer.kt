/*
 * Maps RenderType to and from JSON strings. Reading accepts only string primitives and passes them
 * to RenderType.parse. Writing emits the lowercase string value.
 */
package com.zennetec.sdk.rest.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.RenderType
import java.lang.reflect.Type

class ParameterRenderTypeDeserializer : JsonDeserializer<RenderType?>,
    JsonSerializer<RenderType?> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): RenderType? {
        // Objects, arrays and JSON null are not primitives and give null; numbers and booleans are
        // rejected by the isString check below.
        if (json == null || !json.isJsonPrimitive) return null
        val status = json.asJsonPrimitive
        if (!status.isString) return null
        val stringValue = status.asString
        return RenderType.Companion.parse(stringValue)
    }

    override fun serialize(
        value: RenderType?,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement? {
        // A null RenderType serializes to no element.
        val text = value?.lowercaseStringValue ?: return null
        return JsonPrimitive(text)
    }
}
