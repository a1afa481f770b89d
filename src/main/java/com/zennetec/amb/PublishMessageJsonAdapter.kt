/*
 * Converts between JSON objects and PublishMessage values, where channel, clientId and data are
 * all required. channel and clientId share a String adapter, while data goes through an adapter
 * for Any, so any JSON value is accepted there. fromJson throws both for an explicit null and for
 * a missing field, and toJson always writes all three.
 */
package com.zennetec.amb

import com.squareup.moshi.i
import com.squareup.moshi.l
import com.squareup.moshi.r
import com.squareup.moshi.u_2

import ny.g1_2

/** Generated adapter for [PublishMessage] */
class PublishMessageJsonAdapter(moshi: u_2) : i<PublishMessage>() {

  private val options: l.a_2 = l.a_2.a("channel", "clientId", "data")

  private val stringAdapter: i<String> = moshi.f(
      String::class.java, g1_2.e(), "channel")

  private val anyAdapter: i<Any> = moshi.f<Any>(Any::class.java, g1_2.e(), "data")

  override fun fromJson(reader: l): PublishMessage {
    var channel: String? = null
    var clientId: String? = null
    var data: Any? = null
    reader.m()
    while (reader.s()) {
      // An explicit null throws as soon as its name is read; a later repeat of a name overwrites
      // the earlier value.
      when (reader.a0(options)) {
        0 -> channel = stringAdapter.fromJson(reader) ?: throw tu.c.x("channel",
            "channel", reader)
        1 -> clientId = stringAdapter.fromJson(reader) ?: throw tu.c.x("clientId",
            "clientId", reader)
        2 -> data = anyAdapter.fromJson(reader) ?: throw tu.c.x("data_", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.m0()
          reader.u0()
        }
      }
    }
    reader.o()
    // Absent fields are caught only here, after the object is fully read. For example, input with
    // channel and data but no clientId throws at clientId.
    return PublishMessage(
        channel = channel ?: throw tu.c.o("channel", "channel", reader),
        clientId = clientId ?: throw tu.c.o("clientId", "clientId", reader),
        data = data ?: throw tu.c.o("data_", "data", reader)
    )
  }

  override fun toJson(writer: r, value_: PublishMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.n()
    writer.z("channel")
    stringAdapter.toJson(writer, value_.channel)
    writer.z("clientId")
    stringAdapter.toJson(writer, value_.clientId)
    writer.z("data")
    anyAdapter.toJson(writer, value_.data)
    writer.t()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PublishMessage").append(')') }
}
