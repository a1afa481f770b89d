/*
 * Converts SetTopActionHandler.InputControlUiMetadata to and from a JSON object with a single
 * options field holding a list of TopButtonConfig. The list is read and written through a
 * parameterized List adapter from Moshi, so each element goes through whatever adapter Moshi has
 * for TopButtonConfig. A missing or null options key yields null.
 */
package com.zennetec.snowchat.network.handlers

import com.zennetec.snowchat.network.TopButtonConfig
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SetTopActionHandler_InputControlUiMetadataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SetTopActionHandler.InputControlUiMetadata>() {
  private val options: JsonReader.Options = JsonReader.Options.of("options")

  private val nullableListOfTopButtonConfigAdapter: JsonAdapter<List<TopButtonConfig>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TopButtonConfig::class.java),
      emptySet(), "options")

  override fun toString(): String = buildString(64) { append("GeneratedJsonAdapter(").append("SetTopActionHandler.InputControlUiMetadata").append(')') }

  override fun fromJson(reader: JsonReader): SetTopActionHandler.InputControlUiMetadata {
    var options: List<TopButtonConfig>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // this.options is needed here because the local variable options shadows the field holding
      // the name table.
      when (reader.selectName(this.options)) {
        0 -> options = nullableListOfTopButtonConfigAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped with their values, so only options affects the result.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SetTopActionHandler.InputControlUiMetadata(
        options = options
    )
  }

  override fun toJson(writer: JsonWriter, value: SetTopActionHandler.InputControlUiMetadata?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("options")
    nullableListOfTopButtonConfigAdapter.toJson(writer, value.options)
    writer.endObject()
  }
}
