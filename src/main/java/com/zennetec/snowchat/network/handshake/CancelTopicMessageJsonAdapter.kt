/*
 * Converts CancelTopicMessage to and from JSON through Moshi, with one field adapter per value
 * type built in the constructor. Reading collects the fields that appear and records them in a
 * bitmask. It then passes that mask to the data class's synthetic defaults constructor, so any
 * field that is absent keeps its Kotlin default. That constructor is looked up by reflection on
 * first use and cached for all later calls. Writing emits all six fields in declaration order.
 */
package com.zennetec.snowchat.network.handshake

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class CancelTopicMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CancelTopicMessage>() {
    /**
     * The order of these names fixes the indices that selectName returns below, from sessionId at
     * 0 to richControl at 5. Reordering them would send values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sessionId",
        "conversationId", "messageId", "direction", "sendTime", "richControl")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "sessionId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "messageId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "sendTime")

    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
        emptySet(), "richControl")

    /**
     * Volatile so that a constructor looked up on one thread is seen by the others. A race between
     * threads can only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CancelTopicMessage>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("CancelTopicMessage").append(')')
    }

    override fun fromJson(reader: JsonReader): CancelTopicMessage {
        var sendTime: Long = 0L
        var sessionId: String? = null
        var conversationId: String? = null
        var messageId: String? = null
        var direction: String? = null
        var richControl: Map<String, Any>? = null

        // All bits start set, which means "use the default" for every parameter. Each field that
        // appears clears its own bit, from bit 0 for sessionId to bit 5 for richControl. Example:
        // a body holding only messageId and sendTime gives -1 & ~4 & ~16 = 0xffffffeb, so
        // sessionId, conversationId, direction and richControl fall back to their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    sessionId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0xfffffffe.toInt())
                }
                1 -> {
                    conversationId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0xfffffffd.toInt())
                }
                2 -> {
                    messageId = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("messageId", "messageId", reader)
                    mask0 = mask0 and (0xfffffffb.toInt())
                }
                3 -> {
                    direction = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("direction", "direction", reader)
                    mask0 = mask0 and (0xfffffff7.toInt())
                }
                4 -> {
                    sendTime = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("sendTime", "sendTime", reader)
                    mask0 = mask0 and (0xffffffef.toInt())
                }
                5 -> {
                    // An explicit JSON null still clears bit 5, so richControl ends up null rather
                    // than holding the default cancelTopic map.
                    richControl = nullableMapOfStringAnyAdapter.fromJson(reader)
                    mask0 = mask0 and (0xffffffdf.toInt())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reflectively invoke the synthetic defaults constructor.
        @Suppress("UNCHECKED_CAST")
        var localConstructor: Constructor<CancelTopicMessage>? = this.constructorRef
        // The parameter list is the six fields, then the int mask, then the marker type that
        // Kotlin appends to defaults constructors.
        if (localConstructor == null) {
            localConstructor = CancelTopicMessage::class.java.getDeclaredConstructor(
                String::class.java, String::class.java,
                String::class.java, String::class.java,
                Long::class.javaPrimitiveType, Map::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = localConstructor
        }
        // The trailing null fills the marker slot. For any parameter whose mask bit is still set,
        // the value passed here is ignored in favour of the default.
        return localConstructor!!.newInstance(
            sessionId,
            conversationId,
            messageId,
            direction,
            sendTime,
            richControl,
            mask0,
            null
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: CancelTopicMessage?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every field is written, whether or not it still holds its default. As a result, the
        // generated messageId and sendTime are sent with each message.
        writer.beginObject()
        writer.name("sessionId")
        nullableStringAdapter.toJson(writer, value.sessionId)

        writer.name("conversationId")
        nullableStringAdapter.toJson(writer, value.conversationId)

        writer.name("messageId")
        stringAdapter.toJson(writer, value.messageId)

        writer.name("direction")
        stringAdapter.toJson(writer, value.direction)

        writer.name("sendTime")
        longAdapter.toJson(writer, value.sendTime)

        writer.name("richControl")
        nullableMapOfStringAnyAdapter.toJson(writer, value.richControl)

        writer.endObject()
    }
}
