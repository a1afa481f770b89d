/*
 * Converts RichControl to and from JSON, using a nullable string adapter for uiTypeString and an
 * enum adapter for type. Unlike uiTypeString, type must be both present and non-null. Reading
 * fails otherwise, so a RichControl is never built without it.
 */
package com.zennetec.snowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RichControlJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RichControl>() {
    private val options: JsonReader.Options = JsonReader.Options.of("uiTypeString", "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "uiTypeString")

    /**
     * Moshi's enum adapter matches names exactly, so any value other than INPUT or OUTPUT fails to
     * read.
     */
    private val typeAdapter: JsonAdapter<RichControl.Type> = moshi.adapter<RichControl.Type>(RichControl.Type::class.java, emptySet(),
        "type")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("RichControl").append(')')
    }

    override fun fromJson(reader: JsonReader): RichControl {
        reader.beginObject()
        var uiTypeString: String? = null
        var type: RichControl.Type? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    uiTypeString = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    // An explicit JSON null for type throws here, and the error names the JSON
                    // path.
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                        reader)
                }

                -1 -> {
                    // Unknown keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RichControl(
            uiTypeString = uiTypeString,
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RichControl?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uiTypeString")
        nullableStringAdapter.toJson(writer, value.uiTypeString)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
