/*
 * Converts TopicPickerCategory to and from a JSON object with a nullable label and a required
 * topics list. Field values go through two adapters obtained from the Moshi instance, and fromJson
 * collects fields in any order before building the category once the object closes.
 */
package com.zennetec.snowchat.ui.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class TopicPickerCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<TopicPickerCategory>() {
  private val options: JsonReader.Options = JsonReader.Options.of("label", "topics")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "label")

  private val listOfOptionOfStringAdapter:
      JsonAdapter<List<Option<String>>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(Option::class.java, String::class.java)),
      emptySet(), "topics")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("TopicPickerCategory").append(')') }

  override fun fromJson(reader: JsonReader): TopicPickerCategory {
    var label: String? = null
    var topics: List<Option<String>>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the index into options, so 0 is label and 1 is topics, while -1 is an
      // unlisted name.
      when (reader.selectName(options)) {
        0 -> label = nullableStringAdapter.fromJson(reader)
        // An explicit JSON null for topics fails at once, unlike label, which may be null.
        1 -> topics = listOfOptionOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topics",
            "topics", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing topics key throws here, while a missing label simply stays null.
    return TopicPickerCategory(
        label = label,
        topics = topics ?: throw Util.missingProperty("topics", "topics", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TopicPickerCategory?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    nullableStringAdapter.toJson(writer, value.label)
    writer.name("topics")
    listOfOptionOfStringAdapter.toJson(writer, value.topics)
    writer.endObject()
  }
}
