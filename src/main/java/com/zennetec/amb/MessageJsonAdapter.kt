/*
 * Converts between JSON objects and Message values, where every field is nullable and unknown
 * names are skipped. fromJson collects up to eight fields, using one map adapter for both data and
 * ext, and tracks in mask0 which of the three defaulted parameters (subscription, successful,
 * error) appeared. When all three appeared it calls the constructor directly; otherwise it goes
 * through the cached synthetic defaults constructor so the missing ones take their defaults.
 * toJson writes all eight fields in a fixed order and passes null values to each adapter.
 */
package com.zennetec.amb

import com.squareup.moshi.i
import com.squareup.moshi.l
import com.squareup.moshi.r
import com.squareup.moshi.u_2
import com.squareup.moshi.y

import java.lang.reflect.Constructor

import ny.g1_2

/** Generated adapter for [Message] */
class MessageJsonAdapter(moshi: u_2) : i<Message>() {

  /**
   * Position in this list is the case number in fromJson, from channel at 0 to advice at 7.
   */
  private val options: l.a_2 = l.a_2.a("channel", "clientId", "subscription",
      "successful", "error", "data", "ext", "advice")

  private val nullableStringAdapter: i<String?> =
      moshi.f(String::class.java, g1_2.e(), "channel")

  private val nullableBooleanAdapter: i<Boolean?> =
      moshi.f(Boolean::class.javaObjectType, g1_2.e(), "successful")

  private val nullableMapOfStringAnyAdapter: i<Map<String, Any>?> =
      moshi.f(y.j(
      Map::class.java, String::class.java, Any::class.java), g1_2.e(), "data")

  private val nullableAdviceAdapter: i<Advice?> =
      moshi.f(Advice::class.java, g1_2.e(), "advice")

  /**
   * Holds the reflected defaults constructor after its first lookup; volatile publishes the cached
   * reference to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<Message>? = null

  override fun fromJson(reader: l): Message {
    var channel: String? = null
    var clientId: String? = null
    var subscription: String? = null
    var successful: Boolean? = null
    var error: String? = null
    var data: Map<String, Any>? = null
    var ext: Map<String, Any>? = null
    var advice: Advice? = null
    // Bits 2, 3 and 4 match the positions of subscription, successful and error; the other fields
    // have no bit and are passed as null when absent.
    var mask0 = -1
    reader.m()
    while (reader.s()) {
      when (reader.a0(options)) {
        0 -> channel = nullableStringAdapter.fromJson(reader)
        1 -> clientId = nullableStringAdapter.fromJson(reader)
        // A JSON null still clears the bit, so an explicit null is passed through rather than
        // replaced by the default.
        2 -> {
            subscription = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
            successful = nullableBooleanAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
            error = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> data = nullableMapOfStringAnyAdapter.fromJson(reader)
        6 -> ext = nullableMapOfStringAnyAdapter.fromJson(reader)
        7 -> advice = nullableAdviceAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.m0()
          reader.u0()
        }
      }
    }
    reader.o()
    // 0xffffffe3 is -1 with bits 2, 3 and 4 cleared. For example, input with subscription and
    // successful but no error gives 0xfffffff3, which fails this test and takes the reflective
    // path.
    if (mask0 == 0xffffffe3.toInt()) {
      // All parameters with default values were present.
      return Message(
          channel = channel,
          clientId = clientId,
          subscription = subscription,
          successful = successful,
          error = error,
          data = data,
          ext = ext,
          advice = advice
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: Message::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType, String::class.java, Map::class.java, Map::class.java, Advice::class.java, Int::class.javaPrimitiveType, tu.c.c_4).also {
          this.constructorRef = it }
      // Arguments follow the declared parameter order, then mask0. In the 0xfffffff3 example bit 4
      // is still set, so error takes its default and the null passed for it is ignored.
      return localConstructor.newInstance(
          channel,
          clientId,
          subscription,
          successful,
          error,
          data,
          ext,
          advice,
          mask0,
          null)
    }
  }

  /**
   * A null Message throws, but null field values are handed to the nullable adapters and written.
   */
  override fun toJson(writer: r, value_: Message?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.n()
    writer.z("channel")
    nullableStringAdapter.toJson(writer, value_.channel)
    writer.z("clientId")
    nullableStringAdapter.toJson(writer, value_.clientId)
    writer.z("subscription")
    nullableStringAdapter.toJson(writer, value_.subscription)
    writer.z("successful")
    nullableBooleanAdapter.toJson(writer, value_.successful)
    writer.z("error")
    nullableStringAdapter.toJson(writer, value_.error)
    writer.z("data")
    nullableMapOfStringAnyAdapter.toJson(writer, value_.data)
    writer.z("ext")
    nullableMapOfStringAnyAdapter.toJson(writer, value_.ext)
    writer.z("advice")
    nullableAdviceAdapter.toJson(writer, value_.advice)
    writer.t()
  }

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Message").append(')') }
}
