/*
 * Converts Topic objects to and from JSON objects with Moshi. Reading uses a fixed option list for
 * the four field names, so each known name comes back as its index and is decoded by one shared
 * nullable String adapter. Names not in the list are skipped, and fields left out of the input
 * stay null. Writing always emits all four names in a fixed order, with null values passed to the
 * String adapter.
 */
package com.zennetec.snowchat.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TopicJsonAdapter(moshi: Moshi) : JsonAdapter<Topic>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("type", "topicName", "title", "topicId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "type")

    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Topic").append(')')
    }

    override fun fromJson(reader: JsonReader): Topic = reader.run {
        var type: String? = null
        var topicName: String? = null
        var title: String? = null
        var topicId: String? = null
        beginObject()
        while (hasNext()) {
            // selectName returns the position of the name in options, for example 2 for "title",
            // or -1 when the name is not in the list.
            when (selectName(options)) {
                0 -> type = nullableStringAdapter.fromJson(reader)
                1 -> topicName = nullableStringAdapter.fromJson(reader)
                2 -> title = nullableStringAdapter.fromJson(reader)
                3 -> topicId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // A repeated name overwrites the earlier value, so the last occurrence wins.
        Topic(
                type = type,
                topicName = topicName,
                title = title,
                topicId = topicId)
    }

    override fun toJson(writer: JsonWriter, value: Topic?) {
        // A null Topic is rejected here rather than written as JSON null, so callers must wrap the
        // adapter with nullSafe to allow it.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("type")
            nullableStringAdapter.toJson(writer, value.type)
            name("topicName")
            nullableStringAdapter.toJson(writer, value.topicName)
            name("title")
            nullableStringAdapter.toJson(writer, value.title)
            name("topicId")
            nullableStringAdapter.toJson(writer, value.topicId)
            endObject()
        }
    }
}
