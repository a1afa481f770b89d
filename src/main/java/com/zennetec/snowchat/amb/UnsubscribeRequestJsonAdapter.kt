/*
 * Reads and writes an UnsubscribeRequest as a JSON object with clientId, subscription and channel,
 * sharing one Moshi String adapter for every value. fromJson matches each key against the options
 * table, stores values in locals and constructs the request once the object ends; toJson emits the
 * three keys in a fixed order.
 */
package com.zennetec.snowchat.amb

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UnsubscribeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UnsubscribeRequest>() {
    /**
     * Positions 0 to 2 here must line up with the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("clientId", "subscription", "channel")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "clientId")

    override fun toString(): String =
            StringBuilder(40).append("GeneratedJsonAdapter(").append("UnsubscribeRequest").append(')').toString()

    override fun fromJson(reader: JsonReader): UnsubscribeRequest {
        reader.beginObject()

        var clientId: String? = null
        var subscription: String? = null
        var channel: String? = null
        while (reader.hasNext()) {
            // Names outside options return -1 and are skipped with their values.
            when (reader.selectName(options)) {
                // A key present with a JSON null throws instead of being treated as absent.
                0 -> clientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientId",
                        "clientId", reader)
                1 -> subscription = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subscription", "subscription", reader)
                2 -> channel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel", "channel", reader)
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Missing clientId or subscription makes missingProperty throw; channel is not a
        // constructor parameter, so it is assigned afterwards.
        val result = UnsubscribeRequest(
                clientId = clientId ?: throw Util.missingProperty("clientId", "clientId",
                        reader),
                subscription = subscription ?: throw Util.missingProperty("subscription",
                        "subscription", reader))
        // Without a channel key the result keeps "/meta/unsubscribe" from the class initializer.
        // Since channel lies outside the primary constructor, it takes no part in the data class
        // equals, hashCode or copy.
        result.channel = channel ?: result.channel
        return result
    }

    override fun toJson(writer: JsonWriter, mResponse: UnsubscribeRequest?) {
        // Null input throws; use nullSafe() for nullable values.
        if (mResponse == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("clientId")
        stringAdapter.toJson(writer, mResponse.clientId)
        writer.name("subscription")
        stringAdapter.toJson(writer, mResponse.subscription)
        writer.name("channel")
        stringAdapter.toJson(writer, mResponse.channel)
        writer.endObject()
    }
}
