/*
 * A hand-written Moshi adapter for MessageSyncResponse. fromJson reads only the "messages" key
 * through a nested list-of-maps adapter and skips every other key. toJson writes the same one-key
 * object back.
 */
package com.zennetec.snowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MessageSyncResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<MessageSyncResponse>() {
    /**
     * With these options, selectName returns 0 for "messages" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("messages")

    /**
     * Resolved once when the adapter is built, then reused for every read and write of the list.
     */
    private val nullableListOfMapOfStringAnyAdapter: JsonAdapter<List<Map<String, Any>>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)),
                    emptySet(), "messages")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("MessageSyncResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): MessageSyncResponse {
        // Stays null when the key is absent, so a response without "messages" still decodes.
        var messages: List<Map<String, Any>>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> messages = nullableListOfMapOfStringAnyAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader on the next key, so
                    // unknown fields do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MessageSyncResponse(
                messages = messages
        )
    }

    override fun toJson(writer: JsonWriter, value: MessageSyncResponse?) {
        if (value == null) {
            // A null top-level value is rejected here rather than written as JSON null.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("messages")
        // The "messages" name is always written, even when the list is null.
        nullableListOfMapOfStringAnyAdapter.toJson(writer, value.messages)
        writer.endObject()
    }
}
