/*
 * Converts ContextData to and from a JSON object with the keys deviceTimeZone, skip_load_history
 * and clientType. fromJson reads the keys in any order into locals and records in a bitmask
 * whether skip_load_history was present. It then builds the object through a constructor that also
 * takes that mask, so an absent flag gets the class's own default. toJson writes all three keys
 * every time. The reflective constructor is looked up on the first decode and cached for later
 * ones.
 */
package com.zennetec.snowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContextDataJsonAdapter(moshi: Moshi) : JsonAdapter<ContextData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("deviceTimeZone", "skip_load_history", "clientType")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "deviceTimeZone")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "skip_load_history")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "clientType")

    @Volatile
    private var constructorRef: Constructor<ContextData>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ContextData)"

    override fun fromJson(reader: JsonReader): ContextData {
        var deviceTimeZone: String? = null
        // Only a placeholder: when the key is absent, bit 1 of mask0 stays set and the constructor
        // substitutes the declared default instead of this false.
        var skip_load_history: Boolean? = false
        var clientType: String? = null
        // Bits left set tell the default constructor which parameters keep their default values.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null here throws at once, while a missing key is only reported
                // after the loop, when the object is built.
                0 -> deviceTimeZone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceTimeZone",
                        "deviceTimeZone", reader)
                1 -> {
                    skip_load_history = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skip_load_history",
                            "skip_load_history", reader)
                    // Clears bit 1 (value 2), the parameter position of skip_load_history, so -1
                    // becomes -3 and the constructor uses the value just read.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                // An explicit null is accepted for this key, unlike the other two.
                2 -> clientType = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<ContextData> = this.constructorRef
                ?: ContextData::class.java.getDeclaredConstructor(String::class.java,
                        Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
                deviceTimeZone ?: throw Util.missingProperty("deviceTimeZone", "deviceTimeZone",
                        reader),
                skip_load_history,
                clientType,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: ContextData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceTimeZone")
        stringAdapter.toJson(writer, value.deviceTimeZone)
        writer.name("skip_load_history")
        booleanAdapter.toJson(writer, value.skip_load_history)
        writer.name("clientType")
        nullableStringAdapter.toJson(writer, value.clientType)
        writer.endObject()
    }
}
