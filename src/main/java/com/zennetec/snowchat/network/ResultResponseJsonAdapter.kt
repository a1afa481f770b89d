/*
 * Reads and writes ResultResponse for any type argument. It takes the payload adapter from the
 * first entry of the types array that Moshi supplies for a concrete ResultResponse type.
 */
package com.zennetec.snowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class ResultResponseJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<ResultResponse<T>>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    /**
     * types[0] is the concrete T, for example User for ResultResponse<User>; an empty array throws
     * here.
     */
    private val nullableTNullableAnyAdapter: JsonAdapter<T?> = moshi.adapter<T?>(types[0],
        emptySet(), "result")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ResultResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ResultResponse<T> {
        reader.beginObject()
        var result: T? = null
        while (reader.hasNext()) {
            // Only result is kept and other keys are skipped; if result is missing, it stays null.
            when (reader.selectName(options)) {
                0 -> {
                    result = nullableTNullableAnyAdapter.fromJson(reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ResultResponse<T>(
            result = result
        )
    }

    override fun toJson(writer: JsonWriter, value: ResultResponse<T>?) {
        // A null ResultResponse is refused; only its inner result may be null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        nullableTNullableAnyAdapter.toJson(writer, value.result)
        writer.endObject()
    }
}
