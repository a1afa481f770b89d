/*
 * Converts between JSON objects and DisconnectRequest values, reading clientId and channel with
 * one String adapter. Only clientId goes to the constructor; channel is assigned afterwards, so an
 * absent channel keeps whatever value the new object already holds.
 */
package com.zennetec.amb

import com.squareup.moshi.i
import com.squareup.moshi.l
import com.squareup.moshi.r
import com.squareup.moshi.u_2

import ny.g1_2

/** Generated adapter for [DisconnectRequest] */
class DisconnectRequestJsonAdapter(moshi: u_2) : i<DisconnectRequest>() {

  private val options: l.a_2 = l.a_2.a("clientId", "channel")

  private val stringAdapter: i<String> = moshi.f(
      String::class.java, g1_2.e(), "clientId")

  override fun fromJson(reader: l): DisconnectRequest {
    var channel: String? = null
    var clientId: String? = null
    reader.m()
    // A repeated name overwrites the earlier value, so the last occurrence wins; an explicit null
    // throws rather than being stored.
    while (reader.s()) {
      when (reader.a0(options)) {
        0 -> clientId = stringAdapter.fromJson(reader) ?: throw tu.c.x("clientId",
            "clientId", reader)
        1 -> channel = stringAdapter.fromJson(reader) ?: throw tu.c.x("channel", "channel",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.m0()
          reader.u0()
        }
      }
    }
    reader.o()
    // A missing clientId throws only once the whole object has been read.
    val result = clientId?.let { 
        DisconnectRequest(
      clientId = it
    )
     } ?: throw tu.c.o("clientId", "clientId", reader)
    result.channel = channel ?: result.channel
    return result
  }

  override fun toJson(writer: r, value_: DisconnectRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both fields are always written, including a channel that was never present in the input.
    writer.n()
    writer.z("clientId")
    stringAdapter.toJson(writer, value_.clientId)
    writer.z("channel")
    stringAdapter.toJson(writer, value_.channel)
    writer.t()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("DisconnectRequest").append(')') }
}
