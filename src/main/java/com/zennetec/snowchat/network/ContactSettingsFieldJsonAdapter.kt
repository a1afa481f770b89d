/*
 * Converts a ContactSettingsField to and from a JSON object with two optional string members,
 * "label" and "value". fromJson accepts the members in any order, keeps the last value when a name
 * repeats, and skips unknown names. toJson writes both names every time, and both directions share
 * one nullable string adapter.
 */
package com.zennetec.snowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ContactSettingsField JSON Adapter class
 */
@Suppress("unused")
class ContactSettingsFieldJsonAdapter(moshi: Moshi) : JsonAdapter<ContactSettingsField>() {
  /**
   * The index order must match the when branches in fromJson: 0 is label and 1 is value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label", "value")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "label")

  public override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("ContactSettingsField").append(')')
  }

  public override fun fromJson(reader: JsonReader): ContactSettingsField {
    reader.beginObject()
    var label: String? = null
    var value: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null reads as null here, and a missing member keeps its initial null.
        0 -> label = nullableStringAdapter.fromJson(reader)
        1 -> value = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it together with its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an empty object {} gives ContactSettingsField(null, null).
    return ContactSettingsField(label, value)
  }

  public override fun toJson(writer: JsonWriter, value: ContactSettingsField?) {
    // A null top-level value is rejected here; wrapping the adapter with nullSafe() writes JSON
    // null instead.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    nullableStringAdapter.toJson(writer, value.label)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value.value)
    writer.endObject()
  }
}
