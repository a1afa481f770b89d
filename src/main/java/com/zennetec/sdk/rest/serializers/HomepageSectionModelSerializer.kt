package com.zennetec.sdk.rest.serializers

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.zennetec.sdk.rest.models.clp.sections.AlpSectionModel
import java.lang.reflect.Type

/**
 * Writes a section as the class its type names; a plain section is written by a fresh Gson, since
 * the context would call this serializer again.
 */
class HomepageSectionModelSerializer : JsonSerializer<AlpSectionModel> {
    override fun serialize(src: AlpSectionModel, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        if (src.type.classOf == AlpSectionModel::class) Gson().toJsonTree(src, AlpSectionModel::class.java)
        else context.serialize(src, src.type.classOf.java)
}
