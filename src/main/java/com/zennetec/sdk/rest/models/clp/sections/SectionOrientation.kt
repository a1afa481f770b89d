/*
 * Maps a JSON orientation string onto the enum, ignoring case, through the attached deserializer.
 */
package com.zennetec.sdk.rest.models.clp.sections

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import java.lang.reflect.Type

@JsonAdapter(SectionOrientation.SectionOrientationDeserializer::class)
enum class SectionOrientation {
    VERTICAL,
    HORIZONTAL;

    companion object {
        val DEFAULT = HORIZONTAL
    }

    class SectionOrientationDeserializer : JsonDeserializer<SectionOrientation> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): SectionOrientation {
            // Lowercasing both sides lets "Vertical" or "VERTICAL" match VERTICAL; any other
            // value, or no string at all, falls back to HORIZONTAL.
            val rawValue = json?.asString?.lowercase()
            return values().firstOrNull {
                it.name.lowercase() == rawValue
            } ?: DEFAULT
        }
    }
}
