/*
 * Reads and writes SupportQueue as JSON through Moshi. Every field is nullable and has no default,
 * so fromJson fills locals from whichever keys appear and leaves the rest null. It then calls the
 * constructor directly with named arguments. toJson writes all five keys in a fixed order and
 * refuses a null value.
 */
package com.zennetec.snowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SupportQueueJsonAdapter(moshi: Moshi) : JsonAdapter<SupportQueue>() {
    /**
     * The position of each name must match branches 0 to 4 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "active",
            "averageWaitTime", "sysId", "queueAmbChannel")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * javaObjectType gives the boxed Boolean, so JSON null reads as null instead of failing as a
     * primitive would.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "active")

    override fun toString(): String = "GeneratedJsonAdapter(SupportQueue)"

    override fun fromJson(reader: JsonReader): SupportQueue {
        var type: String? = null
        var active: Boolean? = null
        var averageWaitTime: String? = null
        var sysId: String? = null
        var queueAmbChannel: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An absent key and JSON null both leave the field null, and a repeated key keeps its
            // last value.
            when (reader.selectName(options)) {
                0 -> type = nullableStringAdapter.fromJson(reader)
                1 -> active = nullableBooleanAdapter.fromJson(reader)
                2 -> averageWaitTime = nullableStringAdapter.fromJson(reader)
                3 -> sysId = nullableStringAdapter.fromJson(reader)
                4 -> queueAmbChannel = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No bit mask is needed here because no parameter has a default.
        return SupportQueue(
                type = type,
                active = active,
                averageWaitTime = averageWaitTime,
                sysId = sysId,
                queueAmbChannel = queueAmbChannel
        )
    }

    override fun toJson(writer: JsonWriter, value: SupportQueue?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("active")
        nullableBooleanAdapter.toJson(writer, value.active)
        writer.name("averageWaitTime")
        nullableStringAdapter.toJson(writer, value.averageWaitTime)
        writer.name("sysId")
        nullableStringAdapter.toJson(writer, value.sysId)
        writer.name("queueAmbChannel")
        nullableStringAdapter.toJson(writer, value.queueAmbChannel)
        writer.endObject()
    }
}
