/*
 * Converts ConversationItem to and from JSON by property name, handing each value to an adapter
 * obtained once from Moshi. Reading matches each key against options and fills local variables. It
 * also clears bits in mask0 for the defaulted properties it sees. The Kotlin defaults constructor,
 * looked up once and cached in constructorRef, then builds the item from the read values plus
 * defaults for the rest. Writing emits all seventeen properties in the same order as options.
 */
package com.zennetec.snowchat.repo

import com.zennetec.snowchat.network.MessageType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConversationItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConversationItem>() {
  /**
   * selectName returns a key's position in this list, or -1 when the key is unknown. For example,
   * "type" is 10, and the branches in fromJson rely on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("conversationId",
      "messageId", "taskId", "sessionId", "data", "responseType", "responseData", "responseDataMessageId",
      "date", "responseDeliveredStatus", "type", "sequence", "isLiveAgentItem", "avatarUrl", "name",
      "localSequence", "inputMode")

  /**
   * This adapter is shared by every nullable String property, not only conversationId.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "conversationId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "messageId")

  /**
   * Moshi's handling of Any reads nested objects as maps, arrays as lists and numbers as Double.
   */
  private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "data")

  private val nullableResponseTypeAdapter: JsonAdapter<ResponseType?> =
      moshi.adapter(ResponseType::class.java, emptySet(), "responseType")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "date")

  private val responseDeliveredStatusAdapter: JsonAdapter<ResponseDeliveredStatus> =
      moshi.adapter(ResponseDeliveredStatus::class.java, emptySet(), "responseDeliveredStatus")

  private val messageTypeAdapter: JsonAdapter<MessageType> = moshi.adapter(MessageType::class.java, emptySet(),
      "type")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
      "isLiveAgentItem")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "localSequence")

  /**
   * The constructor is resolved on the first fromJson and reused. Two threads racing on the first
   * call each look it up and store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ConversationItem>? = null

  /**
   * Initial capacity 38 equals the length of the resulting text.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ConversationItem").append(')')
  }

  override fun fromJson(reader: JsonReader): ConversationItem {
    var conversationId: String? = null
    var messageId: String? = null
    var taskId: String? = null
    var sessionId: String? = null
    var data: Map<String, Any?>? = null
    var responseType: ResponseType? = null
    var responseData: String? = null
    var responseDataMessageId: String? = null
    var date: Long? = null
    var responseDeliveredStatus: ResponseDeliveredStatus? = null
    var type: MessageType? = null
    var sequence: String? = null
    // These initial values are placeholders. While a key is absent its mask bit stays set, and the
    // constructor uses its own default instead.
    var isLiveAgentItem: Boolean? = false
    var avatarUrl: String? = null
    var name: String? = null
    var localSequence: Int? = 0
    var inputMode: String? = null
    // All bits set means every defaulted parameter starts as "use default".
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped along with their values, so extra fields in the payload are
          // ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> conversationId = nullableStringAdapter.fromJson(reader)
        // A JSON null here fails at once, while a missing key fails later at construction.
        1 -> messageId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("messageId", "messageId",
                reader)
        2 -> taskId = nullableStringAdapter.fromJson(reader)
        3 -> sessionId = nullableStringAdapter.fromJson(reader)
        4 -> data = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
        5 -> responseType = nullableResponseTypeAdapter.fromJson(reader)
        6 -> responseData = nullableStringAdapter.fromJson(reader)
        7 -> responseDataMessageId = nullableStringAdapter.fromJson(reader)
        // date, responseDeliveredStatus and type follow the same rule as messageId.
        8 -> date = longAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("date", "date", reader)
        9 -> responseDeliveredStatus =
            responseDeliveredStatusAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("responseDeliveredStatus", "responseDeliveredStatus", reader)
        10 -> type = messageTypeAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("type", "type", reader)
        11 -> {
          sequence = nullableStringAdapter.fromJson(reader)
          // 0xfffff7ff clears bit 11, so the constructor takes the read sequence instead of its
          // default, even when that value was an explicit null.
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          // isLiveAgentItem rejects an explicit null rather than falling back to its default.
          isLiveAgentItem = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isLiveAgentItem", "isLiveAgentItem",
                  reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          avatarUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          localSequence = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("localSequence",
                  "localSequence", reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        // inputMode clears no bit, so an absent key passes null straight to the constructor.
        16 -> inputMode = nullableStringAdapter.fromJson(reader)
        else -> {
        }
      }
    }
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor marked as DefaultConstructorMarker
    @Suppress("UNCHECKED_CAST")
    val localConstructor = this.constructorRef ?:
        ConversationItem::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, Map::class.java, ResponseType::class.java, String::class.java,
        String::class.java, Long::class.javaPrimitiveType, ResponseDeliveredStatus::class.java,
        MessageType::class.java, String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it
    }
    // If a key appears twice, the last value read is kept. Required properties still null here
    // were never present, so they raise missingProperty.
    return localConstructor.newInstance(
        conversationId,
        messageId ?: throw Util.missingProperty("messageId", "messageId", reader),
        taskId,
        sessionId,
        data,
        responseType,
        responseData,
        responseDataMessageId,
        date ?: throw Util.missingProperty("date", "date",
            reader),
        responseDeliveredStatus ?: throw Util.missingProperty("responseDeliveredStatus", "responseDeliveredStatus", reader),
        type ?: throw Util.missingProperty("type", "type",
            reader),
        sequence,
        isLiveAgentItem,
        avatarUrl,
        name,
        localSequence,
        inputMode,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: ConversationItem?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, nullable ones included, in the same order as options. Each
    // written name is therefore one that fromJson recognizes.
    writer.beginObject()
    writer.name("conversationId")
    nullableStringAdapter.toJson(writer, value.conversationId)
    writer.name("messageId")
    stringAdapter.toJson(writer, value.messageId)
    writer.name("taskId")
    nullableStringAdapter.toJson(writer, value.taskId)
    writer.name("sessionId")
    nullableStringAdapter.toJson(writer, value.sessionId)
    writer.name("data")
    nullableMapOfStringNullableAnyAdapter.toJson(writer, value.data)
    writer.name("responseType")
    nullableResponseTypeAdapter.toJson(writer, value.responseType)
    writer.name("responseData")
    nullableStringAdapter.toJson(writer, value.responseData)
    writer.name("responseDataMessageId")
    nullableStringAdapter.toJson(writer, value.responseDataMessageId)
    writer.name("date")
    longAdapter.toJson(writer, value.date)
    writer.name("responseDeliveredStatus")
    responseDeliveredStatusAdapter.toJson(writer, value.responseDeliveredStatus)
    writer.name("type")
    messageTypeAdapter.toJson(writer, value.type)
    writer.name("sequence")
    nullableStringAdapter.toJson(writer, value.sequence)
    writer.name("isLiveAgentItem")
    booleanAdapter.toJson(writer, value.isLiveAgentItem)
    writer.name("avatarUrl")
    nullableStringAdapter.toJson(writer, value.avatarUrl)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("localSequence")
    intAdapter.toJson(writer, value.localSequence)
    writer.name("inputMode")
    nullableStringAdapter.toJson(writer, value.inputMode)
    writer.endObject()
  }
}
