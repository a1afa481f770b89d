/*
 * Reads and writes Advice as a JSON object with the keys interval, timeout and reconnect. Each
 * known value goes through a child adapter that accepts null, so a missing key and an explicit
 * null both leave that field null, and no field is required. Unknown keys are skipped, and toJson
 * writes the three fields in a fixed order.
 */
package com.zennetec.snowchat.amb

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AdviceJsonAdapter(moshi: Moshi) : JsonAdapter<Advice>() {
    private val options: JsonReader.Options = JsonReader.Options.of("interval", "timeout", "reconnect")

    /**
     * javaObjectType asks for the boxed Long, so the adapter can take and return null; interval
     * and timeout both use this one adapter.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "interval")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "reconnect")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "Advice" + ')'
    }

    override fun fromJson(reader: JsonReader): Advice {
        var interval: Long? = null
        var timeout: Long? = null
        var reconnect: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // There is no null check here: null is accepted for all three keys, and a repeated
                // key keeps its last value.
                0 -> interval = this.nullableLongAdapter.fromJson(reader)
                1 -> timeout = this.nullableLongAdapter.fromJson(reader)
                2 -> reconnect = this.nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Advice(interval, timeout, reconnect)
    }

    override fun toJson(writer: JsonWriter, value: Advice?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("interval")
        // For a null field the child adapter writes a JSON null; whether the key then shows up in
        // the output depends on the writer's serializeNulls setting.
        this.nullableLongAdapter.toJson(writer, value.interval)
        writer.name("timeout")
        this.nullableLongAdapter.toJson(writer, value.timeout)
        writer.name("reconnect")
        this.nullableStringAdapter.toJson(writer, value.reconnect)
        writer.endObject()
    }
}
