/*
 * Converts a ChatMessage to and from a JSON object with the keys data, type and source. Reading
 * collects each known field, skips unknown ones, and records in a bit mask which of type and
 * source appeared. It then builds the object through a reflected constructor that takes that mask,
 * looking the constructor up once and caching it. Writing always emits all three keys in a fixed
 * order.
 */
package com.zennetec.snowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChatMessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChatMessage>() {
  /**
   * The position of each name here is the index that selectName returns, so the when branches 0, 1
   * and 2 must keep this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "type", "source")

  private val anyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  @Volatile
  private var constructorRef: Constructor<ChatMessage>? = null

  override fun fromJson(reader: JsonReader): ChatMessage {
    var data: Any? = null
    var type: String? = null
    var source: String? = null
    // Every bit starts set; reading type clears bit 1 and reading source clears bit 2. If only
    // type appears, the mask becomes -1 and 0xfffffffd = -3, so bit 2 is still set for source.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data = anyAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("data", "data", reader)
        1 -> {
          type = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("type", "type", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          source = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("source", "source", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // The volatile cache means getDeclaredConstructor runs only until one call stores its result;
    // two first calls at once just both look it up.
    val localConstructor: Constructor<ChatMessage> = this.constructorRef
            ?: ChatMessage::class.java.getDeclaredConstructor(Any::class.java, String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // A missing data key throws missingProperty here, after the whole object has been read, while
    // an absent type or source is passed as null along with the mask.
    val result = localConstructor.newInstance(
        data ?: throw Util.missingProperty("data", "data", reader),
        type,
        source,
        mask0,
        null
    )

    return result
  }

  override fun toJson(writer: JsonWriter, value: ChatMessage?) {
    // Null values are rejected rather than written as JSON null, so nullable use needs the
    // nullSafe wrapper.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("data")
    anyAdapter.toJson(writer, value.data)

    writer.name("type")
    stringAdapter.toJson(writer, value.type)

    writer.name("source")
    stringAdapter.toJson(writer, value.source)

    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ChatMessage").append(')') }
}
