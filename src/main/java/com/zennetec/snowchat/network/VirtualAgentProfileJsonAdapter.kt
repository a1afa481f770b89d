/*
 * Reads and writes a VirtualAgentProfile as a JSON object with a single "avatar" key. Both
 * directions pass that value through one nullable String adapter, which is taken from the Moshi
 * instance once at construction. A missing or null "avatar" therefore yields a profile with a null
 * avatar.
 */
package com.zennetec.snowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

// The VirtualAgentProfileJsonAdapter is responsible for converting JSON to VirtualAgentProfile objects and vice versa.
// This is a Moshi-generated adapter.
class VirtualAgentProfileJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VirtualAgentProfile>() {
    /**
     * The prepared key list lets selectName return 0 for "avatar" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("avatar")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "avatar",
        )

    override fun toString(): String = "GeneratedJsonAdapter(VirtualAgentProfile)"

    override fun fromJson(reader: JsonReader): VirtualAgentProfile {
        reader.beginObject()
        var avatar: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    avatar = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown keys are dropped together with their values, so the reader stays
                    // positioned at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // If "avatar" appears twice, the last value read wins.
        return VirtualAgentProfile(avatar = avatar)
    }

    override fun toJson(
        writer: JsonWriter,
        value: VirtualAgentProfile?,
    ) {
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("avatar")
        nullableStringAdapter.toJson(writer, value.avatar)
        writer.endObject()
    }
}
