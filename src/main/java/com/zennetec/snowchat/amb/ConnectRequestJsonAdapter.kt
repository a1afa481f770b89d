/*
 * Converts ConnectRequest objects to and from JSON objects keyed clientId, connectionType, channel
 * and id. Reading collects the strings into locals and rejects JSON null for each one. It then
 * builds the object through a constructor that also takes a bit mask of arguments to default; that
 * constructor is looked up reflectively on first read and cached. Writing emits all four keys in a
 * fixed order.
 */
package com.zennetec.snowchat.amb

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConnectRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConnectRequest>() {
  /**
   * Each name's position is the index selectName returns, so the when branches below rely on this
   * order; names not in the table yield -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("clientId",
      "connectionType",
      "channel",
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "clientId")

  @Volatile
  private var constructorRef: Constructor<ConnectRequest>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ConnectRequest").append(')') }

  override fun fromJson(reader: JsonReader): ConnectRequest {
    var clientId: String? = null
    var connectionType: String? = null
    var channel: String? = null
    var id: String? = null
    // Starts with all bits set, and a set bit i makes the constructor use parameter i's default;
    // only connectionType (bit 1) and channel (bit 2) are ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            clientId = stringAdapter.fromJson(reader)
            if (clientId == null) {
                throw Util.unexpectedNull("clientId", "clientId", reader)
            }
        }
        1 ->  {
          connectionType = stringAdapter.fromJson(reader)
          if (connectionType == null) {
            throw Util.unexpectedNull("connectionType", "connectionType", reader)
          }
          // Example: a body lacking connectionType ends with mask0 = -5, where only bit 2 is
          // cleared, so connectionType takes its default and the null passed for it is ignored.
          mask0 = mask0 and 0xfffffffdL.toInt()
        }
        2 -> {
          channel = stringAdapter.fromJson(reader)
          if (channel == null) {
            throw Util.unexpectedNull("channel", "channel", reader)
          }
          mask0 = mask0 and 0xfffffffbL.toInt()
        }
        3 -> {
          id = stringAdapter.fromJson(reader)
          if (id == null) {
              throw Util.unexpectedNull("id", "id", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localConstructor = constructorRef ?: ConnectRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    // clientId and id have no mask bit, so an absent key throws missingProperty rather than
    // falling back to a default.
    return localConstructor.newInstance(
        clientId ?: throw Util.missingProperty("clientId", "clientId", reader),
        connectionType,
        channel,
        id ?: throw Util.missingProperty("id", "id", reader),
        mask0,
        /* DefaultConstructorMarker */ null)
  }

  override fun toJson(writer: JsonWriter, value_: ConnectRequest?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("clientId")
    stringAdapter.toJson(writer, value_.clientId)
    writer.name("connectionType")
    stringAdapter.toJson(writer, value_.connectionType)
    writer.name("channel")
    stringAdapter.toJson(writer, value_.channel)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
