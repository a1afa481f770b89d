/*
 * Reads and writes MediaUploadResponse JSON for Moshi. fromJson scans the object's keys, hands the
 * value of "result" to the Result adapter, skips every other key and then builds the response.
 * toJson writes an object with the single key "result". A missing or null result, or a null value
 * passed to toJson, raises an exception.
 */
package com.zennetec.snowchat.utilities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [MediaUploadResponse].
 **/
class MediaUploadResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<MediaUploadResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")
    private val resultAdapter: JsonAdapter<Result> =
        moshi.adapter(Result::class.java, emptySet(), "result")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("MediaUploadResponse")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): MediaUploadResponse {
        var result: Result? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index within options, 0 for "result", or -1 for any other name.
            when (reader.selectName(options)) {
                0 -> result = resultAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "result", "result", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and its value must both be skipped so the reader lands on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MediaUploadResponse(
            result = result ?: throw Util.missingProperty("result",
                "result", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MediaUploadResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        resultAdapter.toJson(writer, value.result)
        writer.endObject()
    }
}
