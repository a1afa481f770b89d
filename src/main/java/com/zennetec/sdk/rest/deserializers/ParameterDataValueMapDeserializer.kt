package com.zennetec.sdk.rest.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterDataValueMap
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection
import java.lang.reflect.Type

class ParameterDataValueMapDeserializer : JsonDeserializer<ParameterDataValueMap?> {
    override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): ParameterDataValueMap? {
        // Null or non-object input gives null, not an empty map.
        if (json == null || !json.isJsonObject) return null

        val map = ParameterDataValueMap()

        // Entries are removed from this input object below; filter copies them first, so removal
        // does not disturb iteration.
        val obj = json.asJsonObject

        // Set all Reference List parameter values as `ReferenceListSelection` instances
        // and remove all entries from the JsonElement which have been handled so that
        // the rest can be put into our map as generic values.
        obj.entrySet().filter { (_, value) ->
            value.isJsonObject && value.asJsonObject.has("Value")
        }.forEach { (key, value) ->
            obj.remove(key)
            map[key] = context.deserialize(value, ReferenceListSelection::class.java)
        }

        // Remaining entries are read as a generic String to Any map.
        val mapType = TypeToken.getParameterized(MutableMap::class.java, String::class.java, Any::class.java).type
        val rest = context.deserialize<MutableMap<String, Any?>>(obj, mapType)
        // Reference list keys were already removed from obj, so putAll cannot overwrite them.
        map.putAll(rest)

        return map
    }
}
