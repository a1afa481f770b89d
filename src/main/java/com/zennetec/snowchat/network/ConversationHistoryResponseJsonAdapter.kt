/*
 * Maps ConversationHistoryResponse to and from a JSON object whose only known key is
 * conversations, which holds a list of Conversation. The list adapter is requested for the
 * parameterized type List<Conversation>, so each element goes through whatever adapter Moshi
 * supplies for Conversation. A missing key or a JSON null yields a null list rather than an error.
 */
package com.zennetec.snowchat.network

import com.zennetec.snowchat.repo.Conversation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ConversationHistoryResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<ConversationHistoryResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("conversations")
    private val nullableListOfConversationAdapter: JsonAdapter<List<Conversation>?> =
            moshi.adapter(
                    Types.newParameterizedType(List::class.java, Conversation::class.java),
                    emptySet(), "conversations")

    override fun toString(): String = "GeneratedJsonAdapter(ConversationHistoryResponse)"

    override fun fromJson(reader: JsonReader): ConversationHistoryResponse {
        var conversations: List<Conversation>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> conversations = nullableListOfConversationAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ConversationHistoryResponse(
                conversations = conversations
        )
    }

    override fun toJson(writer: JsonWriter, value: ConversationHistoryResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("conversations")
        // The key is always named; with a null list, the writer's serializeNulls setting decides
        // whether it appears in the output.
        nullableListOfConversationAdapter.toJson(writer, value.conversations)
        writer.endObject()
    }
}
