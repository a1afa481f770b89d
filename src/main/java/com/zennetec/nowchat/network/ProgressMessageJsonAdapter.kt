/*
 * Converts ProgressMessage to and from a JSON object with the keys message and status, reading
 * both values through one String adapter obtained from Moshi. fromJson matches each key by index
 * against a prebuilt option list, skips unknown keys, and fails if either value is JSON null or
 * either key is absent. toJson rejects a null value and writes both keys, message first.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.Util

class ProgressMessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProgressMessage>() {
  /**
   * selectName returns an index into this list, so 0 means message and 1 means status; reordering
   * the names changes which when branch handles each key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message", "status")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "message")

  public override fun fromJson(reader: JsonReader): ProgressMessage {
    var message: String? = null
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected here, separately from an absent key, which is only
        // caught when the object is built.
        0 -> message = stringAdapter.fromJson(reader) ?: throw Util.missingProperty("message",
            "message", reader)
        1 -> status = stringAdapter.fromJson(reader) ?: throw Util.missingProperty("status",
            "status", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys missing from the input leave these locals null and fail here; if a key repeats, its
    // last value wins.
    return ProgressMessage(
        message = message ?: throw Util.unexpectedNull("message", "message", reader),
        status = status ?: throw Util.unexpectedNull("status", "status", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ProgressMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ProgressMessage").append(')') }
}
