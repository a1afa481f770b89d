/*
 * Converts SetTopActionHandler.UiMetadata to and from a JSON object whose inputControls field
 * holds a list of InputControl, each element going through the adapter Moshi resolves for that
 * type. Unlike the fields of the other two objects in this group, inputControls is required:
 * reading throws if the key is absent or its value is null, so a successful parse never yields a
 * null list.
 */
package com.zennetec.snowchat.network.handlers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SetTopActionHandler_UiMetadataJsonAdapter(moshi: Moshi) :
    JsonAdapter<SetTopActionHandler.UiMetadata>() {
  private val options: JsonReader.Options = JsonReader.Options.of("inputControls")

  private val listOfInputControlAdapter:
      JsonAdapter<List<SetTopActionHandler.InputControl>> =
      moshi.adapter(
          Types.newParameterizedType(List::class.java, SetTopActionHandler.InputControl::class.java),
          emptySet(),
          "inputControls")

  override fun toString(): String =
      buildString(52) {
        append("GeneratedJsonAdapter(").append("SetTopActionHandler.UiMetadata").append(')')
      }

  override fun fromJson(reader: JsonReader): SetTopActionHandler.UiMetadata {
    var inputControls: List<SetTopActionHandler.InputControl>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here with unexpectedNull, for example {"inputControls":
        // null}.
        0 ->
            inputControls =
                listOfInputControlAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("inputControls", "inputControls", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, inputControls is still null after the loop and missingProperty is
    // thrown, for example for {}.
    return SetTopActionHandler.UiMetadata(
        inputControls = inputControls
            ?: throw Util.missingProperty("inputControls", "inputControls", reader))
  }

  override fun toJson(writer: JsonWriter, value: SetTopActionHandler.UiMetadata?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("inputControls")
    listOfInputControlAdapter.toJson(writer, value.inputControls)
    writer.endObject()
  }
}
