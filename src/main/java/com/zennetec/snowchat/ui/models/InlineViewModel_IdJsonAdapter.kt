/*
 * Reads and writes InlineViewModel.Id as a JSON object with messageId and otherId keys through
 * Moshi. Reading stores each known key in a local, records which keys appeared in a bitmask, then
 * builds the Id through its defaults constructor, looked up by reflection once and cached. Writing
 * emits both keys for every Id.
 */
package com.zennetec.snowchat.ui.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class InlineViewModel_IdJsonAdapter(moshi: Moshi) : JsonAdapter<InlineViewModel.Id>() {
    /**
     * The key order fixes the indexes selectName returns: 0 for messageId, 1 for otherId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("messageId", "otherId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "messageId")

    @Volatile
    private var constructorRef: Constructor<InlineViewModel.Id>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("InlineViewModel.Id").append(')')
    }

    override fun fromJson(reader: JsonReader): InlineViewModel.Id {
        var messageId: String? = null
        var otherId: String? = null
        // All bits set means every parameter takes its default; each key found clears its bit. For
        // {"otherId":"client"} only bit 1 clears, leaving -3, so messageId takes its default null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    messageId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    otherId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // The last two arguments, the mask and a marker, select the defaults constructor; the
        // first lookup is stored in constructorRef for later calls.
        val localConstructor = constructorRef ?:
            InlineViewModel.Id::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef =
                    it }
        return localConstructor.newInstance(messageId, otherId, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: InlineViewModel.Id?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("messageId")
        nullableStringAdapter.toJson(writer, value.messageId)
        writer.name("otherId")
        nullableStringAdapter.toJson(writer, value.otherId)
        writer.endObject()
    }
}
