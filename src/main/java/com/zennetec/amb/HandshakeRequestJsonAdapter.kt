/*
 * Converts between JSON objects and HandshakeRequest values, using a String adapter for channel
 * and version and an array adapter for supportedConnectionTypes. fromJson treats every field as
 * optional: it builds the object with its no-argument constructor and overwrites only the
 * properties whose names appeared. toJson always writes all three fields in a fixed order.
 */
package com.zennetec.amb

import com.squareup.moshi.i
import com.squareup.moshi.l
import com.squareup.moshi.r
import com.squareup.moshi.u_2
import com.squareup.moshi.y

import ny.g1_2

/** Generated adapter for [HandshakeRequest] */
class HandshakeRequestJsonAdapter(moshi: u_2) : i<HandshakeRequest>() {

  /**
   * Case numbers in fromJson follow this order: channel 0, version 1, supportedConnectionTypes 2.
   */
  private val options: l.a_2 = l.a_2.a("channel", "version",
      "supportedConnectionTypes")

  private val stringAdapter: i<String> = moshi.f(
      String::class.java, g1_2.e(), "channel")

  private val arrayOfStringAdapter: i<Array<String>> =
      moshi.f(y.b(String::class.java),
      g1_2.e(), "supportedConnectionTypes")

  override fun fromJson(reader: l): HandshakeRequest {
    var channel: String? = null
    var version: String? = null
    var supportedConnectionTypes: Array<String>? = null
    reader.m()
    while (reader.s()) {
      when (reader.a0(options)) {
        // An explicit JSON null for any of the three fields throws instead of falling back to the
        // default; only an absent name keeps the default.
        0 -> channel = stringAdapter.fromJson(reader) ?: throw tu.c.x("channel", "channel",
            reader)
        1 -> version = stringAdapter.fromJson(reader) ?: throw tu.c.x("version", "version",
            reader)
        2 -> supportedConnectionTypes = arrayOfStringAdapter.fromJson(reader) ?: throw tu.c.x("supportedConnectionTypes", "supportedConnectionTypes", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.m0()
          reader.u0()
        }
      }
    }
    reader.o()
    // The object is constructed only after the whole input is read, so each property is set at
    // most once. For example, input with only version leaves channel and supportedConnectionTypes
    // at their constructor values.
    val result = HandshakeRequest()
    result.channel = channel ?: result.channel
    result.version = version ?: result.version
    result.supportedConnectionTypes = supportedConnectionTypes ?: result.supportedConnectionTypes
    return result
  }

  override fun toJson(writer: r, value_: HandshakeRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.n()
    writer.z("channel")
    stringAdapter.toJson(writer, value_.channel)
    writer.z("version")
    stringAdapter.toJson(writer, value_.version)
    writer.z("supportedConnectionTypes")
    arrayOfStringAdapter.toJson(writer, value_.supportedConnectionTypes)
    writer.t()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("HandshakeRequest").append(')') }
}
