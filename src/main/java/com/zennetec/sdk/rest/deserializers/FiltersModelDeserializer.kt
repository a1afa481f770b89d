/*
 * Parses a FiltersModel once with a plain Gson to read its display type, then, for a known type,
 * parses the same JSON again as that type's subclass.
 */
package com.zennetec.sdk.rest.deserializers

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zennetec.sdk.rest.models.application.report.documents.filters.DisplayType
import com.zennetec.sdk.rest.models.application.report.documents.filters.FiltersModel
import java.lang.reflect.Type

/** Handles deserialization of [FiltersModel] instances */
class FiltersModelDeserializer : JsonDeserializer<FiltersModel> {
    override fun deserialize(json: JsonElement?, type: Type?, context: JsonDeserializationContext?): FiltersModel {
        // A fresh Gson lacks this adapter, so parsing here does not recurse back into deserialize.
        val base = Gson().fromJson(json, FiltersModel::class.java)

        if (base.displayType == null) {
            base.displayType = DisplayType.UNKNOWN
        }

        if (base.displayType != DisplayType.UNKNOWN) {
            // If no context is supplied, the base model is returned.
            return context?.deserialize<FiltersModel>(json, base.displayType.classOf) ?: base
        }

        return base
    }
}
