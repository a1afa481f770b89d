/*
 * Converts between JSON objects and SubscribeRequest values with one String adapter for all three
 * fields. clientId and subscription are required constructor arguments, while channel is assigned
 * after construction only when it was read. toJson writes clientId, subscription and channel in
 * that fixed order.
 */
package com.zennetec.amb

import com.squareup.moshi.i
import com.squareup.moshi.l
import com.squareup.moshi.r
import com.squareup.moshi.u_2

import ny.g1_2

/** Generated adapter for [SubscribeRequest] */
class SubscribeRequestJsonAdapter(moshi: u_2) : i<SubscribeRequest>() {

  private val options: l.a_2 = l.a_2.a("clientId", "subscription", "channel")

  private val stringAdapter: i<String> = moshi.f(
      String::class.java, g1_2.e(), "clientId")

  override fun fromJson(reader: l): SubscribeRequest {
    var channel: String? = null
    var clientId: String? = null
    var subscription: String? = null
    reader.m()
    while (reader.s()) {
      // Case numbers follow the options order: clientId 0, subscription 1, channel 2; a JSON null
      // for any of them throws.
      when (reader.a0(options)) {
        0 -> clientId = stringAdapter.fromJson(reader) ?: throw tu.c.x("clientId",
            "clientId", reader)
        1 -> subscription = stringAdapter.fromJson(reader) ?: throw tu.c.x("subscription", "subscription", reader)
        2 -> channel = stringAdapter.fromJson(reader) ?: throw tu.c.x("channel", "channel",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.m0()
          reader.u0()
        }
      }
    }
    reader.o()
    // A missing clientId or subscription throws here. A missing channel does not, and the object
    // keeps its own channel value.
    val result = SubscribeRequest(
      clientId = clientId ?: throw tu.c.o("clientId", "clientId", reader),
      subscription = subscription ?: throw tu.c.o("subscription", "subscription", reader)
    )
    result.channel = channel ?: result.channel
    return result
  }

  override fun toJson(writer: r, value_: SubscribeRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.n()
    writer.z("clientId")
    stringAdapter.toJson(writer, value_.clientId)
    writer.z("subscription")
    stringAdapter.toJson(writer, value_.subscription)
    writer.z("channel")
    stringAdapter.toJson(writer, value_.channel)
    writer.t()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SubscribeRequest").append(')') }
}
