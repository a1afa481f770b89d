/*
 * Converts CancelLiveAgentActionMessage to and from a JSON object with the keys topicId,
 * systemActionName and type. fromJson reads the keys in any order and skips unknown ones. It
 * records which properties were present in a bitmask, then builds the object through the Kotlin
 * default-arguments constructor, so absent properties take their declared defaults. toJson writes
 * all three keys in a fixed order.
 */
package com.zennetec.snowchat.network.handshake

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class EndLiveAgentHandshake_CancelLiveAgentActionMessageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EndLiveAgentHandshake.CancelLiveAgentActionMessage>() {
  /**
   * The position of each name here is the case number selectName returns in fromJson, so
   * reordering the list means renumbering those branches.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("topicId", "systemActionName", "type")

  /**
   * Used only for topicId, where a JSON null is accepted and stored as null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "topicId")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "systemActionName")

  /**
   * The reflective constructor lookup is cached after the first fromJson call; volatile so other
   * threads see it, and a race only repeats the lookup.
   */
  @Volatile private var constructorRef: Constructor<EndLiveAgentHandshake.CancelLiveAgentActionMessage>? = null

  override fun toString(): String =
      "GeneratedJsonAdapter(${"EndLiveAgentHandshake.CancelLiveAgentActionMessage"})"

  override fun fromJson(reader: JsonReader): EndLiveAgentHandshake.CancelLiveAgentActionMessage? {
    var topicId: String? = null
    var systemActionName: String? = null
    var type: String? = null
    // Bit i set means constructor parameter i is absent and takes its default; all bits start set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          topicId = nullableStringAdapter.fromJson(reader)
          // Clears bit 0, since 4294967294 truncates to -2; this runs even for a JSON null, so an
          // explicit null overrides the default.
          mask0 = mask0 and 4294967294.toInt()
        }
        1 -> {
          // systemActionName is required to be non-null: a JSON null throws here instead of
          // reaching the constructor.
          systemActionName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("systemActionName",
              "systemActionName", reader)
          // 4294967293 truncates to -3, clearing bit 1.
          mask0 = mask0 and 4294967293.toInt()
        }
        2 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          mask0 = mask0 and 4294967291.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The parameter list matches the synthetic constructor: three Strings, the int mask, and the
    // default-constructor marker.
    val localConstructor: Constructor<EndLiveAgentHandshake.CancelLiveAgentActionMessage> = this.constructorRef ?:
        EndLiveAgentHandshake.CancelLiveAgentActionMessage::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Example: {"type":"x"} leaves mask0 = -1 and -5 = -5, so bits 0 and 1 stay set and topicId
    // and systemActionName use their defaults.
    return localConstructor.newInstance(topicId, systemActionName, type, mask0, null)
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value: EndLiveAgentHandshake.CancelLiveAgentActionMessage?) {
    // Null input is rejected; callers that need nullable values must wrap the adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("topicId")
    nullableStringAdapter.toJson(writer, value.topicId)
    writer.name("systemActionName")
    stringAdapter.toJson(writer, value.systemActionName)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
