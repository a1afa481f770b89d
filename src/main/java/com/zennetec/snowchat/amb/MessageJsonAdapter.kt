/*
 * Converts Message objects to and from JSON objects with eight keys. Because every property is
 * nullable, reading accepts JSON null or an absent key for all of them. A bit mask records which
 * of the defaulted properties (subscription, successful, error) were present. A cached constructor
 * then applies defaults for the rest. Writing names every property in a fixed order, null ones
 * included.
 */
package com.zennetec.snowchat.amb

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Message>() {
  private val options: JsonReader.Options = JsonReader.Options.of("channel",
      "clientId",
      "subscription",
      "successful",
      "error",
      "data",
      "ext",
      "advice")

  /**
   * Shared by channel, clientId, subscription and error; being nullable, it returns null for JSON
   * null instead of throwing, so no property is checked for null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "channel")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "successful")

  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Any::class.java), emptySet(), "data")

  private val nullableAdviceAdapter: JsonAdapter<Advice?> = moshi.adapter(Advice::class.java,
      emptySet(), "advice")

  @Volatile
  private var constructorRef: Constructor<Message>? = null

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Message").append(')') }

  override fun fromJson(reader: JsonReader): Message {
    var channel: String? = null
    var clientId: String? = null
    var subscription: String? = null
    var successful: Boolean? = null
    var error: String? = null
    var data: Map<String, Any>? = null
    var ext: Map<String, Any>? = null
    var advice: Advice? = null
    // All bits start set; bits 2, 3 and 4 match the positions of subscription, successful and
    // error, and clearing one makes the constructor use the read value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // channel, clientId, data, ext and advice have no mask bit; an absent key just leaves
        // their local null.
        0 -> channel = nullableStringAdapter.fromJson(reader)
        1 -> clientId = nullableStringAdapter.fromJson(reader)
        2 -> {
          subscription = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffbL.toInt()
        }
        3 -> {
          successful = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7L.toInt()
        }
        4 -> {
          error = nullableStringAdapter.fromJson(reader)
          // Example: {"error":"x"} leaves mask0 = -1 and 0xffffffef = -17, so bits 2 and 3 stay
          // set and subscription and successful default to null while error becomes x.
          mask0 = mask0 and 0xffffffefL.toInt()
        }
        5 -> data = nullableMapOfStringAnyAdapter.fromJson(reader)
        6 -> ext = nullableMapOfStringAnyAdapter.fromJson(reader)
        7 -> advice = nullableAdviceAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The parameter types must match Message's default-argument constructor exactly, with the
    // boxed Boolean for the nullable successful. Concurrent first reads may each do the lookup,
    // and the last assignment is kept.
    val localConstructor = constructorRef ?: Message::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType, String::class.java, Map::class.java, Map::class.java, Advice::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    return localConstructor.newInstance(
        channel,
        clientId,
        subscription,
        successful,
        error,
        data,
        ext,
        advice,
        mask0,
        /* DefaultConstructorMarker */ null)
  }

  override fun toJson(writer: JsonWriter, value_: Message?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("channel")
    nullableStringAdapter.toJson(writer, value_.channel)
    writer.name("clientId")
    nullableStringAdapter.toJson(writer, value_.clientId)
    writer.name("subscription")
    nullableStringAdapter.toJson(writer, value_.subscription)
    writer.name("successful")
    nullableBooleanAdapter.toJson(writer, value_.successful)
    writer.name("error")
    nullableStringAdapter.toJson(writer, value_.error)
    writer.name("data")
    nullableMapOfStringAnyAdapter.toJson(writer, value_.data)
    writer.name("ext")
    nullableMapOfStringAnyAdapter.toJson(writer, value_.ext)
    writer.name("advice")
    nullableAdviceAdapter.toJson(writer, value_.advice)
    writer.endObject()
  }
}
