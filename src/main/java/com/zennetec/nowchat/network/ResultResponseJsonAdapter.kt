/*
 * Serializes ResultResponse<T> as a JSON object with a single result key. The payload goes through
 * a Moshi adapter built for the concrete type argument passed in types. Unlike the sibling
 * adapters, it accepts a missing or null result: it leaves result null and casts it to T without a
 * check. Unknown keys are skipped, and toJson rejects a null envelope.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class ResultResponseJsonAdapter<T>(
  moshi: Moshi,
  types: Array<Type>
) : JsonAdapter<ResultResponse<T>>() {
  /**
   * T is resolved from exactly one type argument; any other count fails construction before an
   * adapter is requested.
   */
  init {
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received " +
          types.size
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("result")

  private val nullableTNullableAnyAdapter: JsonAdapter<T> =
      moshi.adapter<T>(types[0], emptySet(), "result")

  public override fun fromJson(reader: JsonReader): ResultResponse<T> {
    var result: T? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> result = nullableTNullableAnyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ResultResponse<T>(
        result = result as T
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ResultResponse<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    nullableTNullableAnyAdapter.toJson(writer, value_.result)
    writer.endObject()
  }

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ResultResponse").append(')') }
}
