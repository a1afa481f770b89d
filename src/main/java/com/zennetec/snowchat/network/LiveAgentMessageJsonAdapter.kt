/*
 * Converts LiveAgentMessage to and from JSON with Moshi. Reading collects each known field into a
 * local and tracks in a bitmask which defaulted fields were present. It then builds the object
 * through Kotlin's default-arguments constructor, found by reflection and cached, so absent
 * optional fields get the data class defaults. Writing emits all eight fields in a fixed order.
 * The string and long adapters are resolved once from the Moshi instance at construction and
 * shared by both directions.
 */
package com.zennetec.snowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused","DEPRECATION")
public class LiveAgentMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LiveAgentMessage>() {
    /**
     * Field names in constructor order; selectName returns the matching index here, so the when
     * branches below depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("messageId",
        "taskId",
        "sessionId",
        "conversationId",
        "text",
        "sendTime",
        "direction",
        "deviceType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "messageId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "sendTime")

    @Volatile
    private var constructorRef: Constructor<LiveAgentMessage>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("LiveAgentMessage").append(')')
    }

    override fun fromJson(reader: JsonReader): LiveAgentMessage {
        var messageId: String? = null
        var taskId: String? = null
        var sessionId: String? = null
        var conversationId: String? = null
        var text: String? = null
        var sendTime: Long? = null
        var direction: String? = null
        var deviceType: String? = null
        // Bit i set means parameter i takes its default; it starts with all bits set, and only
        // direction (bit 6) and deviceType (bit 7) are ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names return -1 and are skipped; a repeated key overwrites the earlier
            // value. An explicit JSON null for any field throws.
            when (reader.selectName(options)) {
                0 -> {
                    messageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageId",
                        "messageId", reader)
                }
                1 -> {
                    taskId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taskId",
                        "taskId", reader)
                }
                2 -> {
                    sessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionId",
                        "sessionId", reader)
                }
                3 -> {
                    conversationId = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("conversationId", "conversationId", reader)
                }
                4 -> {
                    text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                }
                5 -> {
                    sendTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sendTime",
                        "sendTime", reader)
                }
                6 -> {
                    direction = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("direction",
                        "direction", reader)
                    // Clears bit 6: -1 and 0xffffffbf gives -65, so the constructor uses the
                    // parsed direction instead of "inbound".
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    deviceType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceType",
                        "deviceType", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The signature is the eight properties, an int mask and a marker argument, which is what
        // Kotlin's default-arguments constructor takes.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<LiveAgentMessage> = this.constructorRef ?:
        LiveAgentMessage::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, Long::class.javaPrimitiveType,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Required fields missing from the JSON throw here, after the whole object was read; e.g.
        // JSON with only the six required fields keeps mask0 at -1, so direction becomes
        // "inbound".
        val result = localConstructor.newInstance(
            messageId ?: throw Util.missingProperty("messageId", "messageId", reader),
            taskId ?: throw Util.missingProperty("taskId", "taskId", reader),
            sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
            conversationId ?: throw Util.missingProperty("conversationId", "conversationId", reader),
            text ?: throw Util.missingProperty("text", "text", reader),
            sendTime ?: throw Util.missingProperty("sendTime", "sendTime", reader),
            direction,
            deviceType,
            mask0,
            null
        )
        return result
    }

    /**
     * Writes every field, defaults included, so output always has all eight keys; a null value
     * throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: LiveAgentMessage?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("messageId")
        stringAdapter.toJson(writer, value.messageId)
        writer.name("taskId")
        stringAdapter.toJson(writer, value.taskId)
        writer.name("sessionId")
        stringAdapter.toJson(writer, value.sessionId)
        writer.name("conversationId")
        stringAdapter.toJson(writer, value.conversationId)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("sendTime")
        longAdapter.toJson(writer, value.sendTime)
        writer.name("direction")
        stringAdapter.toJson(writer, value.direction)
        writer.name("deviceType")
        stringAdapter.toJson(writer, value.deviceType)
        writer.endObject()
    }
}
