/*
 * Converts TopButtons to and from a JSON object with optional contactAgent and newConversation
 * keys, handing each nested button to a TopButtonConfig adapter supplied by Moshi. Neither
 * property has a default, so the data class constructor is called directly, and an absent key and
 * a JSON null both yield null.
 */
package com.zennetec.snowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TopButtonsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TopButtons>() {
  private val options: JsonReader.Options = JsonReader.Options.of("contactAgent", "newConversation")

  private val nullableTopButtonConfigAdapter: JsonAdapter<TopButtonConfig?> = moshi.adapter<TopButtonConfig?>(TopButtonConfig::class.java, emptySet(), "contactAgent")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("TopButtons").append(')')
  }

  override fun fromJson(reader: JsonReader): TopButtons {
    var contactAgent: TopButtonConfig? = null
    var newConversation: TopButtonConfig? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unlisted keys are skipped along with their values; when a key repeats, the last value
      // wins.
      when (reader.selectName(options)) {
        0 -> contactAgent = nullableTopButtonConfigAdapter.fromJson(reader)
        1 -> newConversation = nullableTopButtonConfigAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TopButtons(
        contactAgent = contactAgent,
        newConversation = newConversation
    )
  }

  /**
   * Both names are written on every call, and a null button is passed to the nullable adapter
   * rather than skipped here.
   */
  override fun toJson(writer: JsonWriter, value_: TopButtons?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contactAgent")
    nullableTopButtonConfigAdapter.toJson(writer, value_.contactAgent)
    writer.name("newConversation")
    nullableTopButtonConfigAdapter.toJson(writer, value_.newConversation)
    writer.endObject()
  }
}
