/*
 * Converts ContactSettingsField to and from a JSON object with the keys "label" and "value". Both
 * keys are read and written through one shared nullable string adapter. fromJson matches each key
 * against the options table and builds the field once the object closes. toJson writes both keys
 * every time, even when a value is null.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@kotlin.Suppress("NAMED_ARGUMENTS_NOT_ALLOWED", "REDUNDANT_VISIBILITY_MODIFIER")
public class ContactSettingsFieldJsonAdapter(moshi: Moshi) : JsonAdapter<ContactSettingsField>() {
  /**
   * selectName returns an index into this list, so 0 is label and 1 is value in fromJson;
   * reordering it without changing the branches would swap them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label",
      "value")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "label")

  @ExperimentalStdlibApi
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ContactSettingsField").append(')') }

  public override fun fromJson(reader: JsonReader): ContactSettingsField {
    var label: String? = null
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, and a missing key leaves the property null.
        0 -> label = nullableStringAdapter.fromJson(reader)
        1 -> value = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ContactSettingsField(
        label = label,
        value = value
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ContactSettingsField?) {
    // Only a null top-level value is refused; null properties are written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
