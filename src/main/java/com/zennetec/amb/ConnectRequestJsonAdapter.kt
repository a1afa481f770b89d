/*
 * Converts between JSON objects and ConnectRequest values in both directions, using one shared
 * String adapter for all four fields. fromJson accepts the names in any order and records in the
 * bit mask mask0 which of the two defaulted parameters arrived. It then calls the constructor
 * directly, or calls the cached synthetic constructor when a default is needed. toJson writes the
 * four fields back in a fixed order.
 */
package com.zennetec.amb

import com.squareup.moshi.i
import com.squareup.moshi.l
import com.squareup.moshi.r
import com.squareup.moshi.u_2

import java.lang.reflect.Constructor

import ny.g1_2

/** Generated adapter for [ConnectRequest] */
class ConnectRequestJsonAdapter(moshi: u_2) : i<ConnectRequest>() {

  /**
   * The index of each name here is the case number fromJson switches on: clientId 0,
   * connectionType 1, channel 2, id 3.
   */
  private val options: l.a_2 = l.a_2.a("clientId", "connectionType", "channel", "id")

  private val stringAdapter: i<String> = moshi.f(
      String::class.java, g1_2.e(), "clientId")

  /**
   * Caches the reflected defaults constructor after its first lookup so later decodes skip the
   * lookup; volatile makes the stored reference visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<ConnectRequest>? = null

  override fun fromJson(reader: l): ConnectRequest {
    var connectionType: String? = null
    var channel: String? = null
    var id: String? = null
    var clientId: String? = null
    // All bits start set; bit 1 tracks connectionType and bit 2 tracks channel, the only
    // parameters with defaults, and each bit is cleared when its field is read.
    var mask0 = -1
    reader.m()
    while (reader.s()) {
      when (reader.a0(options)) {
        0 -> clientId = stringAdapter.fromJson(reader) ?: throw tu.c.x("clientId",
            "clientId", reader)
        1 -> {
            connectionType = stringAdapter.fromJson(reader) ?: throw tu.c.x("connectionType",
                "connectionType", reader)
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
            channel = stringAdapter.fromJson(reader) ?: throw tu.c.x("channel", "channel",
                reader)
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> id = stringAdapter.fromJson(reader) ?: throw tu.c.x("id", "id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.m0()
          reader.u0()
        }
      }
    }
    reader.o()
    // 0xfffffff9 is -1 with bits 1 and 2 cleared, so this matches only when both defaulted fields
    // were read; the casts below hold because a null value would already have thrown.
    if (mask0 == 0xfffffff9.toInt()) {
      // All parameters with default values were present.
      return ConnectRequest(
          clientId = clientId ?: throw tu.c.o("clientId", "clientId", reader),
          connectionType = connectionType as String,
          channel = channel as String,
          id = id ?: throw tu.c.o("id", "id", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: ConnectRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, tu.c.c_4).also {
          this.constructorRef = it }
      // Set bits in mask0 tell the constructor which parameters take their defaults. For example,
      // JSON with no channel leaves mask0 at 0xfffffffd with bit 2 still set, so channel gets its
      // default and the null passed for it is ignored. clientId and id have no bit and still throw
      // when absent.
      return localConstructor.newInstance(
          clientId ?: throw tu.c.o("clientId", "clientId", reader),
          connectionType,
          channel,
          id ?: throw tu.c.o("id", "id", reader),
          mask0,
          null)
    }
  }

  override fun toJson(writer: r, value_: ConnectRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.n()
    writer.z("clientId")
    stringAdapter.toJson(writer, value_.clientId)
    writer.z("connectionType")
    stringAdapter.toJson(writer, value_.connectionType)
    writer.z("channel")
    stringAdapter.toJson(writer, value_.channel)
    writer.z("id")
    stringAdapter.toJson(writer, value_.id)
    writer.t()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ConnectRequest").append(')') }
}
