/*
 * Converts EndLiveAgentMessage to and from JSON and passes the nested actionMessage object to the
 * adapter Moshi provides for CancelLiveAgentActionMessage. fromJson accepts keys in any order and
 * ignores unknown ones. It tracks the properties it found in a bitmask, so absent ones take
 * constructor defaults through the Kotlin default-arguments constructor, which is cached after
 * first use. conversationId and sessionId accept JSON null, while messageId, direction, sendTime
 * and actionMessage reject it. toJson writes all six keys in declaration order.
 */
package com.zennetec.snowchat.network.handshake

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class EndLiveAgentHandshake_EndLiveAgentMessageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EndLiveAgentHandshake.EndLiveAgentMessage>() {
  /**
   * The order fixes the selectName indexes 0 to 5 that the branches in fromJson rely on.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("conversationId", "sessionId", "messageId", "direction", "sendTime",
          "actionMessage")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "conversationId")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "messageId")

  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "sendTime")

  /**
   * The nested actionMessage object is read and written by this adapter, which Moshi resolves once
   * at construction.
   */
  private val cancelLiveAgentActionMessageAdapter:
      JsonAdapter<EndLiveAgentHandshake.CancelLiveAgentActionMessage> =
      moshi.adapter(EndLiveAgentHandshake.CancelLiveAgentActionMessage::class.java, emptySet(),
          "actionMessage")

  @Volatile private var constructorRef: Constructor<EndLiveAgentHandshake.EndLiveAgentMessage>? = null

  override fun toString(): String =
      "GeneratedJsonAdapter(${"EndLiveAgentHandshake.EndLiveAgentMessage"})"

  override fun fromJson(reader: JsonReader): EndLiveAgentHandshake.EndLiveAgentMessage? {
    var conversationId: String? = null
    var sessionId: String? = null
    var messageId: String? = null
    var direction: String? = null
    // 0L is only a placeholder: if sendTime is absent, bit 4 stays set and the constructor default
    // replaces it.
    var sendTime: Long = 0L
    var actionMessage: EndLiveAgentHandshake.CancelLiveAgentActionMessage? = null
    // Bits 0 to 5 correspond to the six constructor parameters in declaration order.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          conversationId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4294967294.toInt()
        }
        1 -> {
          sessionId = nullableStringAdapter.fromJson(reader)
          // 4294967293 truncates to -3, clearing bit 1 for sessionId.
          mask0 = mask0 and 4294967293.toInt()
        }
        2 -> {
          messageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageId",
              "messageId", reader)
          mask0 = mask0 and 4294967291.toInt()
        }
        3 -> {
          direction = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("direction",
              "direction", reader)
          // 4294967287 truncates to -9, clearing bit 3 for direction.
          mask0 = mask0 and 4294967287.toInt()
        }
        4 -> {
          sendTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sendTime", "sendTime", reader)
          // 4294967279 truncates to -17, clearing bit 4 for sendTime.
          mask0 = mask0 and 4294967279.toInt()
        }
        5 -> {
          // Parses the nested object recursively; a JSON null here throws rather than leaving
          // actionMessage null.
          actionMessage = cancelLiveAgentActionMessageAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("actionMessage", "actionMessage", reader)
          // 4294967263 truncates to -33, clearing bit 5.
          mask0 = mask0 and 4294967263.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The lookup signature is four Strings, a primitive long, the nested message class, the int
    // mask and the marker; it must match the constructor exactly or the lookup fails.
    val localConstructor: Constructor<EndLiveAgentHandshake.EndLiveAgentMessage> = this.constructorRef ?:
        EndLiveAgentHandshake.EndLiveAgentMessage::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java, Long::class.javaPrimitiveType,
        EndLiveAgentHandshake.CancelLiveAgentActionMessage::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Example: JSON with only messageId and sendTime gives -1 and -5 and -17 = -21, so bits 0, 1,
    // 3 and 5 stay set and conversationId, sessionId, direction and actionMessage use their
    // defaults.
    return localConstructor.newInstance(
      conversationId,
      sessionId,
      messageId,
      direction,
      sendTime,
      actionMessage,
      mask0,
      null)
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: EndLiveAgentHandshake.EndLiveAgentMessage?) {
    // Null input is rejected; wrap the adapter with nullSafe() to write nullable values.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("conversationId")
    nullableStringAdapter.toJson(writer, value.conversationId)
    writer.name("sessionId")
    nullableStringAdapter.toJson(writer, value.sessionId)
    writer.name("messageId")
    stringAdapter.toJson(writer, value.messageId)
    writer.name("direction")
    stringAdapter.toJson(writer, value.direction)
    writer.name("sendTime")
    longAdapter.toJson(writer, value.sendTime)
    writer.name("actionMessage")
    // The nested message is written with the same adapter that reads it, so the two directions
    // stay symmetric.
    cancelLiveAgentActionMessageAdapter.toJson(writer, value.actionMessage)
    writer.endObject()
  }
}
