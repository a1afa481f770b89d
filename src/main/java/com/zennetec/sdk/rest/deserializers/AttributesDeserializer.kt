/*
 * Converts Attributes to and from JSON through Gson. Reading looks up each key, lowercased, in
 * Attributes.attributeTypes to pick its target type, falling back to String. Writing serializes
 * the backing map directly.
 */
package com.zennetec.sdk.rest.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes
import java.lang.reflect.Type
import java.util.HashMap

class AttributesDeserializer :
    JsonDeserializer<Attributes?>,
    JsonSerializer<Attributes?> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): Attributes? {
        if (json == null) return null

        val obj = json.asJsonObject
        val dict = HashMap<String, Any?>()

        for (rawKey in obj.keySet()) {
            val key = rawKey.lowercase()
            val input = obj.get(rawKey)
            val type = Attributes.attributeTypes[key] ?: String::class.java
            try {
                val contextAttr = context.deserialize<Any?>(input, type)
                if (contextAttr != null) {
                    // The value is stored under the original-case key, and only the lookup uses
                    // lowercase, so "Name" is typed by the "name" entry but kept as "Name"; null
                    // results are dropped.
                    dict[rawKey] = contextAttr
                }
            } catch (e: JsonParseException) {
                // A value that fails to parse as its type is logged and left out, rather than
                // failing the whole object.
                timber.log.Timber.e("Attributes key $rawKey is not type $type; skipping")
            }
        }
        return Attributes(dict)
    }

    override fun serialize(src: Attributes?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement? {
        return if (src == null) null else context.serialize(src.backingMap)
    }
}
