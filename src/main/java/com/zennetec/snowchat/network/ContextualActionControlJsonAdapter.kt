/*
 * Reads and writes ContextualActionControl as a JSON object with uiType and uiMetadata, handing
 * each value to an adapter obtained from the Moshi instance. uiType is optional and may be null.
 * uiMetadata must be present and non-null, so a decode fails on either a missing key or an
 * explicit null. Unknown keys are skipped, and a repeated key keeps its last value.
 */
package com.zennetec.snowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContextualActionControlJsonAdapter(moshi: Moshi) : JsonAdapter<ContextualActionControl>() {
    private val options: JsonReader.Options = JsonReader.Options.of("uiType", "uiMetadata")
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "uiType")
    private val uiMetadataAdapter: JsonAdapter<UiMetadata> =
            moshi.adapter(UiMetadata::class.java, emptySet(), "uiMetadata")

    override fun toString(): String = "GeneratedJsonAdapter(ContextualActionControl)"

    override fun fromJson(reader: JsonReader): ContextualActionControl {
        var uiType: String? = null
        var uiMetadata: UiMetadata? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> uiType = nullableStringAdapter.fromJson(reader)
                // An explicit null throws here at once; an absent key is detected only when the
                // object is built below.
                1 -> uiMetadata = uiMetadataAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("uiMetadata", "uiMetadata", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ContextualActionControl(
                uiType = uiType,
                uiMetadata = uiMetadata
                        ?: throw Util.missingProperty("uiMetadata", "uiMetadata", reader)
        )
    }

    /**
     * Always writes both keys; a null value is rejected, so callers that need nulls must wrap this
     * adapter in nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ContextualActionControl?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uiType")
        nullableStringAdapter.toJson(writer, value.uiType)
        writer.name("uiMetadata")
        uiMetadataAdapter.toJson(writer, value.uiMetadata)
        writer.endObject()
    }
}
