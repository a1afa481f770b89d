/*
 * Converts a SubscribeRequest to and from a JSON object with the keys clientId, subscription and
 * channel, using one Moshi String adapter for all three values. fromJson walks the object key by
 * key, matches each name against a prebuilt options table, keeps the values in locals, and builds
 * the request only after the closing brace. toJson always writes all three keys in a fixed order.
 */
package com.zennetec.snowchat.amb

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscribeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SubscribeRequest>() {
    /**
     * The indices 0, 1 and 2 of these names are the branches of the when in fromJson, so
     * reordering this list would assign values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("clientId", "subscription", "channel")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "clientId")

    override fun toString(): String =
            StringBuilder(38).append("GeneratedJsonAdapter(").append("SubscribeRequest").append(')').toString()

    override fun fromJson(reader: JsonReader): SubscribeRequest {
        reader.beginObject()

        var clientId: String? = null
        var subscription: String? = null
        var channel: String? = null
        while (reader.hasNext()) {
            // selectName gives -1 for any name not in options, and that name/value pair is
            // skipped, so extra keys in the payload are ignored.
            when (reader.selectName(options)) {
                // An explicit JSON null for a known key throws at once rather than leaving the
                // field unset.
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

        // clientId and subscription are required; if either key never appeared, missingProperty
        // throws here.
        val result = SubscribeRequest(
                clientId = clientId ?: throw Util.missingProperty("clientId", "clientId",
                        reader),
                subscription = subscription ?: throw Util.missingProperty("subscription",
                        "subscription", reader))
        // When the payload has no channel key, the value the constructed object already holds is
        // kept.
        result.channel = channel ?: result.channel
        return result
    }

    override fun toJson(writer: JsonWriter, mResponse: SubscribeRequest?) {
        // A null value throws; callers must wrap the adapter with nullSafe() to write nullable
        // values.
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
