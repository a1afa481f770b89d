/*
 * Turns one JSON object into a Topic by matching four string keys by name; unknown keys are
 * skipped, and keys that are absent stay as empty strings.
 */
package com.zennetec.snowchat.network

import com.zennetec.snowchat.models.Topic
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader

// TopicJsonAdapter reads a Topic from a JSON object by field name.
class TopicJsonAdapter {
    @FromJson
    fun fromJson(reader: JsonReader): Topic {
        var type = ""
        var topicName = ""
        var title = ""
        var topicId = ""

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key keeps its last value, and a JSON null under one of these keys makes
            // nextString throw instead of returning a value.
            when (reader.nextName() ?: "") {
                "type" -> type = reader.nextString()
                "topicName" -> topicName = reader.nextString()
                "title" -> title = reader.nextString()
                "topicId" -> topicId = reader.nextString()
                else -> reader.skipValue()
            }
        }
        reader.endObject()

        return Topic(type, topicName, title, topicId)
    }
}
