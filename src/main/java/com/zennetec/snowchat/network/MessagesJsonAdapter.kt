/*
 * Converts Messages to and from JSON with Moshi, passing each field to an inner adapter built once
 * in the constructor. Reading walks the object's keys, matches each against a fixed option list,
 * keeps every recognized value in a local, and builds Messages only after the object closes.
 * Writing emits all three keys in a fixed order.
 */
package com.zennetec.snowchat.network

import com.zennetec.snowchat.repo.Conversation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MessagesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Messages>() {
    /**
     * The index order here sets the branch numbers in fromJson: 0 is responseId, 1 is responseTime
     * and 2 is conversations.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("responseId", "responseTime",
        "conversations")

    /**
     * One adapter serves both string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "responseId")

    private val nullableListOfConversationAdapter: JsonAdapter<List<Conversation>?> =
        moshi.adapter<List<Conversation>?>(Types.newParameterizedType(List::class.java, Conversation::class.java),
        emptySet(), "conversations")

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Messages").append(')')
    }

    override fun fromJson(reader: JsonReader): Messages {
        reader.beginObject()
        var responseId: String? = null
        var responseTime: String? = null
        var conversations: List<Conversation>? = null
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped along with their value, so extra server
            // fields do not break parsing. If a key repeats, the last value wins.
            when (reader.selectName(options)) {
                0 -> {
                    responseId = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    responseTime = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    conversations = nullableListOfConversationAdapter.fromJson(reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key missing from the JSON leaves its field null instead of failing.
        return Messages(
            responseId = responseId,
            responseTime = responseTime,
            conversations = conversations
        )
    }

    override fun toJson(writer: JsonWriter, value: Messages?) {
        // A null Messages is refused here, so callers that need null output must wrap the adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("responseId")
        nullableStringAdapter.toJson(writer, value.responseId)
        writer.name("responseTime")
        nullableStringAdapter.toJson(writer, value.responseTime)
        writer.name("conversations")
        nullableListOfConversationAdapter.toJson(writer, value.conversations)
        writer.endObject()
    }
}
