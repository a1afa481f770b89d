/*
 * Converts Result to and from a JSON object with the keys isImage, mediaUrl, name and state,
 * passing each value to Moshi's boolean and string adapters.
 */
package com.zennetec.snowchat.utilities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Parses objects of type Result. */
class ResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Result>() {
  override fun fromJson(reader: JsonReader): Result {
    var isImage: Boolean? = null
    var mediaUrl: String? = null
    var name: String? = null
    var state: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, so the branch numbers must follow that
      // list's order; a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        // An explicit JSON null for any of the four fields throws instead of being stored.
        0 -> isImage = booleanAdapter.fromJson(reader) ?: throw Util
          .unexpectedNull("isImage", "isImage", reader)
        1 -> mediaUrl = stringAdapter.fromJson(reader) ?: throw Util
          .unexpectedNull("mediaUrl", "mediaUrl", reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util
          .unexpectedNull("name", "name", reader)
        3 -> state = stringAdapter.fromJson(reader) ?: throw Util
          .unexpectedNull("state", "state", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any field absent from the object throws a missing-property error only after the whole object
    // has been read.
    return Result(isImage = isImage ?: throw Util.missingProperty("isImage", "isImage", reader),
        mediaUrl = mediaUrl ?: throw Util.missingProperty("mediaUrl", "mediaUrl", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        state = state ?: throw Util.missingProperty("state", "state", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Result?) {
    // Only non-null values are written, and all four keys are emitted in a fixed order.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isImage")
    booleanAdapter.toJson(writer, value.isImage)
    writer.name("mediaUrl")
    stringAdapter.toJson(writer, value.mediaUrl)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("state")
    stringAdapter.toJson(writer, value.state)
    writer.endObject()
  }

  private val options: JsonReader.Options =
      JsonReader.Options.of("isImage", "mediaUrl", "name", "state")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isImage")

  /**
   * This one String adapter serves mediaUrl, name and state.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "mediaUrl")

  override fun toString(): String {
    // Capacity 28 is the exact length of GeneratedJsonAdapter(Result).
    return StringBuilder(28).apply {
      append("GeneratedJsonAdapter(").append("Result").append(')')
    }.toString()
  }
}
