/*
 * Reads and writes ResultEntity as a JSON object with agentsAvailable and averageWaitTime keys,
 * using Moshi Boolean and String adapters. fromJson records in a bit mask which defaulted
 * parameters were read, and bit 0 stands for agentsAvailable. If it was read, the primary
 * constructor is called. Otherwise the Kotlin synthetic defaults constructor is looked up by
 * reflection, cached in constructorRef and passed the mask so that it applies the false default.
 * averageWaitTime has no default and must be present and non-null.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import jsonutil.Util

class ResultEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResultEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("agentsAvailable",
      "averageWaitTime")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "agentsAvailable")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "averageWaitTime")

  /**
   * Volatile, so a constructor cached by one thread is visible to later calls on other threads.
   */
  @Volatile
  private var constructorRef: Constructor<ResultEntity>? = null

  public override fun fromJson(reader: JsonReader): ResultEntity {
    // All bits set means every default is still pending; a cleared bit marks a parameter that came
    // from the JSON.
    var mask0 = -1
    var agentsAvailable = false
    var averageWaitTime: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          agentsAvailable = booleanAdapter.fromJson(reader) ?: throw Util.missingProperty(
              "agentsAvailable", "agentsAvailable", reader)
          // Clears bit 0, so -1 becomes 0xfffffffe and the check after endObject treats
          // agentsAvailable as supplied.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          averageWaitTime = stringAdapter.fromJson(reader) ?: throw Util.missingProperty(
              "averageWaitTime", "averageWaitTime", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return ResultEntity(
          agentsAvailable = agentsAvailable,
          averageWaitTime = averageWaitTime ?: throw Util.unexpectedNull("averageWaitTime",
              "averageWaitTime", reader)
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<ResultEntity> = this.constructorRef ?: ResultEntity::class.java.getDeclaredConstructor(
        Boolean::class.javaPrimitiveType,
        String::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // With agentsAvailable absent the mask stays -1, so bit 0 is set and the constructor
    // substitutes false; the trailing null fills the marker parameter.
    return localConstructor.newInstance(
        agentsAvailable,
        averageWaitTime ?: throw Util.unexpectedNull("averageWaitTime", "averageWaitTime", reader),
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ResultEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("agentsAvailable")
    booleanAdapter.toJson(writer, value_.agentsAvailable)
    writer.name("averageWaitTime")
    stringAdapter.toJson(writer, value_.averageWaitTime)
    writer.endObject()
  }

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ResultEntity").append(')') }
}
