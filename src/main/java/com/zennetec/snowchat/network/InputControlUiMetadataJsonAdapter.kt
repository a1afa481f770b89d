/*
 * Converts InputControlUiMetadata to and from a JSON object whose only known key is options, a
 * list decoded element by element as TopButtonConfig. Other keys are skipped, and a missing
 * options key yields null.
 */
package com.zennetec.snowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Moshi adapter for [InputControlUiMetadata].
 */
class InputControlUiMetadataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InputControlUiMetadata>() {

  /**
   * This shares its name with the options field, and fromJson's local variable shadows it, so
   * fromJson must reach it as this.options.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("options")

  private val nullableListOfTopButtonConfigAdapter: JsonAdapter<List<TopButtonConfig>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      TopButtonConfig::class.java), emptySet(), "options")

  override fun toString(): String = "GeneratedJsonAdapter(" + "InputControlUiMetadata" + ")"

  /**
   * For example, {"options":[],"extra":1} gives an empty list with extra skipped, while {} gives
   * options null.
   */
  override fun fromJson(reader: JsonReader): InputControlUiMetadata {
    var options: List<TopButtonConfig>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> options = nullableListOfTopButtonConfigAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InputControlUiMetadata(
        options = options
    )
  }

  override fun toJson(writer: JsonWriter, value: InputControlUiMetadata?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("options")
    nullableListOfTopButtonConfigAdapter.toJson(writer, value.options)
    writer.endObject()
  }
}
