/*
 * Converts SetTopActionHandler.InputControl to and from a JSON object with the fields uiType and
 * uiMetadata, delegating each field to an adapter obtained from the Moshi instance at
 * construction. Reading matches keys by index against a fixed options table, so the order of names
 * there must match the when branches. Both fields are optional and come back null when the key is
 * absent or its value is null.
 */
package com.zennetec.snowchat.network.handlers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SetTopActionHandler_InputControlJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SetTopActionHandler.InputControl>() {
  /**
   * Index 0 is uiType and index 1 is uiMetadata; fromJson relies on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uiType", "uiMetadata")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "uiType")

  private val nullableInputControlUiMetadataAdapter:
      JsonAdapter<SetTopActionHandler.InputControlUiMetadata?> =
      moshi.adapter(SetTopActionHandler.InputControlUiMetadata::class.java, emptySet(), "uiMetadata")

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("SetTopActionHandler.InputControl").append(')') }

  override fun fromJson(reader: JsonReader): SetTopActionHandler.InputControl {
    var uiType: String? = null
    var uiMetadata: SetTopActionHandler.InputControlUiMetadata? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> uiType = nullableStringAdapter.fromJson(reader)
        1 -> uiMetadata = nullableInputControlUiMetadataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Keys other than these two are dropped along with their values, so extra fields in the
          // payload do not fail parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SetTopActionHandler.InputControl(
        uiType = uiType,
        uiMetadata = uiMetadata
    )
  }

  override fun toJson(writer: JsonWriter, value: SetTopActionHandler.InputControl?) {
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
