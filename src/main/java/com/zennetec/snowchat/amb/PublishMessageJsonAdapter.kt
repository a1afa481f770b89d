/*
 * Converts PublishMessage to and from a JSON object with the fields channel, clientId and data.
 * Reading finds each name through an options table and skips unknown names. Every field must be
 * present and non-null, or reading throws. Writing always emits all three fields in a fixed order.
 */
package com.zennetec.snowchat.amb

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PublishMessageJsonAdapter(moshi: Moshi) : JsonAdapter<PublishMessage>() {

    /**
     * The order here fixes the indexes 0, 1 and 2 returned by selectName, so the when branches
     * below must match it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("channel", "clientId",
            "data")

    /**
     * One adapter serves both the channel and clientId strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "channel")

    /**
     * data can be any JSON value, read as maps, lists, strings, numbers or booleans.
     */
    private val anyAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, emptySet(),
            "data")

    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("PublishMessage").append(')')
        }

    override fun fromJson(reader: JsonReader): PublishMessage {
        var channel: String? = null
        var clientId: String? = null
        var data: Any? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails here at once, for example {"channel":null}, while a
                // missing key fails only after the loop.
                0 -> channel = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("channel", "channel", reader)
                1 -> clientId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("clientId", "clientId", reader)
                2 -> data = anyAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown name and its whole value are both consumed, so the next hasNext
                    // sees the following field.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each missing field throws missingProperty, naming that field.
        return PublishMessage(
                channel = channel ?: throw Util.missingProperty("channel", "channel", reader),
                clientId = clientId ?: throw Util.missingProperty("clientId", "clientId",
                    reader),
                data = data ?: throw Util.missingProperty("data", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PublishMessage?) {
        // Callers that need to write a null PublishMessage must use nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channel")
        stringAdapter.toJson(writer, value.channel)
        writer.name("clientId")
        stringAdapter.toJson(writer, value.clientId)
        writer.name("data")
        anyAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
