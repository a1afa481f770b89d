/*
 * Reads and writes StartSessionRequest as JSON through Moshi. fromJson walks the object's keys and
 * matches each against the options table, then hands each value to a child adapter. It builds the
 * object through the constructor Kotlin supplies for default arguments, passing a bit mask of
 * which optional fields were present. toJson writes all seven keys in a fixed order. The child
 * adapters come from the Moshi instance once, at construction; the reflective constructor is
 * looked up on the first read and cached.
 */
package com.zennetec.snowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StartSessionRequestJsonAdapter(moshi: Moshi) : JsonAdapter<StartSessionRequest>() {
    /**
     * The position of each name here is the index selectName returns, so branches 0 to 6 in
     * fromJson depend on this order. Reordering names without the branches would store values in
     * the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("clientSessionId",
            "createdTime", "contextData", "deviceId", "vendorId", "deviceType", "direction")

    /**
     * Shared by clientSessionId, deviceId, deviceType and direction, all of which refuse JSON null
     * through the explicit throws in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "clientSessionId")

    private val longAdapter: JsonAdapter<Long> =
            moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "createdTime")

    private val contextDataAdapter: JsonAdapter<ContextData> =
            moshi.adapter(ContextData::class.java, emptySet(), "contextData")

    /**
     * Only vendorId may be null, so only it is read and written through this adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "vendorId")

    /**
     * Volatile so that a constructor cached by one thread is seen by others; two threads reading
     * at once may each look it up and both store it.
     */
    @Volatile
    private var constructorRef: Constructor<StartSessionRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(StartSessionRequest)"

    override fun fromJson(reader: JsonReader): StartSessionRequest {
        // Each local starts null so that an absent key can be told apart after the loop.
        var clientSessionId: String? = null
        var createdTime: Long? = null
        var contextData: ContextData? = null
        var deviceId: String? = null
        var vendorId: String? = null
        var deviceType: String? = null
        var direction: String? = null
        // Bits left set tell the default constructor which parameters keep their default values.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key repeated in the JSON is read again, and its last value wins.
            when (reader.selectName(options)) {
                // A present key holding JSON null throws here at once, while an absent key throws
                // only later and only if it is required.
                0 -> clientSessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientSessionId",
                        "clientSessionId", reader)
                1 -> createdTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdTime",
                        "createdTime", reader)
                2 -> contextData = contextDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contextData",
                        "contextData", reader)
                3 -> {
                    deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId", "deviceId", reader)
                    // 0xfffffff7 clears bit 3 (value 8), which belongs to the fourth constructor
                    // parameter, deviceId. For example, JSON with clientSessionId "a" and no
                    // deviceId leaves bit 3 set, so the constructor uses the default and deviceId
                    // becomes "a".
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    vendorId = nullableStringAdapter.fromJson(reader)
                    // Bit 4 (value 16) is cleared even when vendorId is JSON null, so an explicit
                    // null is kept as given; the default is null too.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    deviceType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceType", "deviceType", reader)
                    // Bit 5 (value 32) belongs to deviceType; when the key is absent the bit stays
                    // set and the value stays "android".
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    direction = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("direction", "direction", reader)
                    // Bit 6 (value 64) belongs to direction. For example, if only direction was
                    // sent among the optional keys, mask0 is -1 and ~64 = -65, so bits 3 to 5 stay
                    // set and those three fields take their defaults.
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The parameter types list the seven fields, then Int for the mask, then the marker class.
        // This list must match the data class constructor, or getDeclaredConstructor throws
        // NoSuchMethodException.
        val localConstructor: Constructor<StartSessionRequest> = this.constructorRef
                ?: StartSessionRequest::class.java.getDeclaredConstructor(String::class.java,
                        Long::class.javaPrimitiveType, ContextData::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The three fields without defaults throw missingProperty when absent. The optional fields
        // may be passed as null because their set bits make the constructor use defaults instead.
        // The final null fills the marker parameter.
        return localConstructor.newInstance(
                clientSessionId ?: throw Util.missingProperty("clientSessionId", "clientSessionId", reader),
                createdTime ?: throw Util.missingProperty("createdTime", "createdTime", reader),
                contextData ?: throw Util.missingProperty("contextData", "contextData", reader),
                deviceId,
                vendorId,
                deviceType,
                direction,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: StartSessionRequest?) {
        // A null value is refused rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("clientSessionId")
        stringAdapter.toJson(writer, value.clientSessionId)
        writer.name("createdTime")
        longAdapter.toJson(writer, value.createdTime)
        writer.name("contextData")
        contextDataAdapter.toJson(writer, value.contextData)
        writer.name("deviceId")
        stringAdapter.toJson(writer, value.deviceId)
        writer.name("vendorId")
        // A null vendorId goes to the nullable adapter. Whether the key then appears with a null
        // value depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.vendorId)
        writer.name("deviceType")
        stringAdapter.toJson(writer, value.deviceType)
        writer.name("direction")
        stringAdapter.toJson(writer, value.direction)
        writer.endObject()
    }
}
