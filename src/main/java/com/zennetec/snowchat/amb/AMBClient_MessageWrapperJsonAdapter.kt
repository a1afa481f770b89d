/*
 * Converts AMBClient.MessageWrapper to and from a JSON object with the keys isSubscriptionMessage
 * and message through Moshi. fromJson reads the object key by key and hands each known value to a
 * child adapter created from the Moshi instance in the constructor. Once the object closes, both
 * fields must have been seen. toJson writes the same two keys in a fixed order, using the same
 * child adapters.
 */
package com.zennetec.snowchat.amb

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AMBClient_MessageWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<AMBClient.MessageWrapper>() {
    /**
     * The order here sets what selectName returns: isSubscriptionMessage is 0 and message is 1,
     * which match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isSubscriptionMessage", "message")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isSubscriptionMessage")

    private val messageAdapter: JsonAdapter<Message> = moshi.adapter(Message::class.java, emptySet(), "message")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "AMBClient.MessageWrapper" + ')'
    }

    override fun fromJson(reader: JsonReader): AMBClient.MessageWrapper {
        var isSubscriptionMessage: Boolean? = null
        var message: Message? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a key found in options, or -1 for any other key;
            // unknown keys are skipped together with their values, so extra server fields do not
            // break parsing.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for this non-null field throws at once and names the
                    // key; if a key repeats, the later value overwrites the earlier one.
                    isSubscriptionMessage = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSubscriptionMessage",
                        "isSubscriptionMessage", reader)
                }
                1 -> {
                    message = this.messageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local variable null and throws here; for example,
        // an object holding only message fails on isSubscriptionMessage.
        return AMBClient.MessageWrapper(isSubscriptionMessage ?: throw Util.missingProperty("isSubscriptionMessage",
                "isSubscriptionMessage", reader), message ?: throw Util.missingProperty("message", "message", reader))
    }

    override fun toJson(writer: JsonWriter, value: AMBClient.MessageWrapper?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isSubscriptionMessage")
        this.booleanAdapter.toJson(writer, value.isSubscriptionMessage)
        writer.name("message")
        this.messageAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
