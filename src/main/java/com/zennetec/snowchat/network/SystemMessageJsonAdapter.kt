/*
 * Converts a SystemMessage to and from a JSON object with the single required string key
 * templateFileName. Keys are matched by index against a precomputed options table, and the string
 * value is handled by an adapter obtained from Moshi. Both reading and writing reject nulls.
 */
package com.zennetec.snowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SystemMessageJsonAdapter(moshi: Moshi) : JsonAdapter<SystemMessage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("templateFileName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "templateFileName")

  override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("SystemMessage").append(')') }

  override fun fromJson(reader: JsonReader): SystemMessage {
    reader.beginObject()
    var templateFileName: String? = null
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any key that is not listed. If
      // templateFileName repeats, the later value overwrites the earlier one.
      when (reader.selectName(this.options)) {
        0 -> templateFileName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("templateFileName", "templateFileName",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // An explicit JSON null has already failed above with unexpectedNull; a key that never
    // appeared fails here with missingProperty.
    return SystemMessage(
        templateFileName = templateFileName ?: throw Util.missingProperty("templateFileName",
            "templateFileName", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SystemMessage?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("templateFileName")
    stringAdapter.toJson(writer, value_.templateFileName)
    writer.endObject()
  }
}
