/*
 * Reads the section type with a plain Gson, then parses the JSON again as that type's class,
 * unless that class is AlpSectionModel itself.
 */
package com.zennetec.sdk.rest.deserializers

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zennetec.sdk.rest.models.clp.sections.AlpSectionModel
import java.lang.reflect.Type

/** Handles deserialization of [AlpSectionModel] instances */
class HomepageSectionModelDeserializer : JsonDeserializer<AlpSectionModel> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): AlpSectionModel {
        val base = Gson().fromJson(json, AlpSectionModel::class.java)
        // Returning the base model for the base class keeps the context from calling this
        // deserializer again.
        return if (base.type.classOf == AlpSectionModel::class)
            base
        else
            context.deserialize(json, base.type.classOf.java)
    }

}
