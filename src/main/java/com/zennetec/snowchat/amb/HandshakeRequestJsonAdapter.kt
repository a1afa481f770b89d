/*
 * Converts HandshakeRequest objects to and from JSON objects keyed channel,
 * supportedConnectionTypes and version. Reading stores each recognised value in a local and
 * rejects JSON null. It then creates a fresh HandshakeRequest and overwrites only the properties
 * that were present, so absent keys keep the class's initial values. Writing emits all three keys
 * in a fixed order, with the connection types as a JSON array.
 */
package com.zennetec.snowchat.amb

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HandshakeRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HandshakeRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("channel",
      "supportedConnectionTypes",
      "version")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "channel")

  private val arrayOfStringAdapter: JsonAdapter<Array<String>> =
      moshi.adapter(Types.arrayOf(String::class.java), emptySet(), "supportedConnectionTypes")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("HandshakeRequest").append(')') }

  override fun fromJson(reader: JsonReader): HandshakeRequest {
    var channel: String? = null
    var supportedConnectionTypes: Array<String>? = null
    var version: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            channel = stringAdapter.fromJson(reader)
            if (channel == null) {
                throw Util.unexpectedNull("channel", "channel", reader)
            }
        }
        1 -> {
            supportedConnectionTypes = arrayOfStringAdapter.fromJson(reader)
            // A key that is present but holds JSON null throws here rather than falling back to
            // the initial value below.
            if (supportedConnectionTypes == null) {
                throw Util.unexpectedNull("supportedConnectionTypes", "supportedConnectionTypes",
                    reader)
            }
        }
        2 -> {
          version = stringAdapter.fromJson(reader)
          if (version == null) {
            throw Util.unexpectedNull("version", "version", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader on the next key; a repeated
          // known key simply replaces the earlier local.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The class has a no-argument constructor with initialised properties, so no default mask is
    // needed. Example: {"version":"2.0"} yields channel /meta/handshake, supportedConnectionTypes
    // [long-polling] and version 2.0.
    return HandshakeRequest().apply {
        this.channel = channel ?: this.channel
        this.supportedConnectionTypes = supportedConnectionTypes ?: this.supportedConnectionTypes
        this.version = version ?: this.version
    }
  }

  override fun toJson(writer: JsonWriter, value_: HandshakeRequest?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("channel")
    stringAdapter.toJson(writer, value_.channel)
    writer.name("supportedConnectionTypes")
    arrayOfStringAdapter.toJson(writer, value_.supportedConnectionTypes)
    writer.name("version")
    stringAdapter.toJson(writer, value_.version)
    writer.endObject()
  }
}
