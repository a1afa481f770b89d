/*
 * Converts InputControl to and from a JSON object keyed uiType and uiMetadata, handing each value
 * to a nullable adapter from the given Moshi. Reading tolerates missing and unknown keys, and
 * writing rejects a null InputControl.
 */
package com.zennetec.snowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi adapter for [InputControl].
 */
class InputControlJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InputControl>() {

  /**
   * selectName returns 0 for uiType, 1 for uiMetadata and -1 for any other key, so this order must
   * match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uiType", "uiMetadata")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "uiType")

  private val nullableInputControlUiMetadataAdapter: JsonAdapter<InputControlUiMetadata?> =
      moshi.adapter(InputControlUiMetadata::class.java, emptySet(), "uiMetadata")

  override fun toString(): String = "GeneratedJsonAdapter(" + "InputControl" + ")"

  override fun fromJson(reader: JsonReader): InputControl {
    // A key absent from the JSON leaves its value null, and a repeated key overwrites the earlier
    // value.
    var uiType: String? = null
    var uiMetadata: InputControlUiMetadata? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> uiType = nullableStringAdapter.fromJson(reader)
        1 -> uiMetadata = nullableInputControlUiMetadataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the name and then the value drops the unknown entry whole, nested objects
          // included, so reading resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InputControl(
        uiType = uiType,
        uiMetadata = uiMetadata
    )
  }

  override fun toJson(writer: JsonWriter, value: InputControl?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uiType")
    nullableStringAdapter.toJson(writer, value.uiType)
    writer.name("uiMetadata")
    nullableInputControlUiMetadataAdapter.toJson(writer, value.uiMetadata)
    writer.endObject()
  }
}
