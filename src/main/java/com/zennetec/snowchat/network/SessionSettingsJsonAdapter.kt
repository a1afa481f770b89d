/*
 * Converts SessionSettings to and from JSON objects with Moshi, passing each of the five
 * properties to a nested adapter looked up once in the constructor. Reading collects values into
 * locals by key index and calls the constructor directly, because every property is nullable and
 * no default mask is needed. Writing emits all five keys in a fixed order.
 */
package com.zennetec.snowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SessionSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<SessionSettings>() {
    /**
     * Index order here must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "virtualAgentProfile",
        "contactSettings",
        "voiceEnabled",
        "textDirection",
        "liveAgentEnabled",
    )

    private val nullableVirtualAgentProfileAdapter: JsonAdapter<VirtualAgentProfile?> =
        moshi.adapter<VirtualAgentProfile?>(
            VirtualAgentProfile::class.java,
            emptySet(),
            "virtualAgentProfile",
        )

    private val nullableContactSettingsAdapter: JsonAdapter<ContactSettings?> =
        moshi.adapter<ContactSettings?>(
            ContactSettings::class.java,
            emptySet(),
            "contactSettings",
        )

    /**
     * Boxed Boolean adapter shared by voiceEnabled and liveAgentEnabled, so a JSON null becomes
     * null rather than throwing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(
            Boolean::class.javaObjectType,
            emptySet(),
            "voiceEnabled",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "textDirection",
        )

    override fun toString(): String {
        // 37 is the exact result length: a 21-character prefix, 15 for SessionSettings and 1 for
        // the parenthesis.
        return buildString(37) { append("GeneratedJsonAdapter(").append("SessionSettings").append(')') }
    }

    /**
     * An absent key and an explicit JSON null both leave the property null. A repeated key keeps
     * its last value, and unknown keys are skipped together with their values.
     */
    override fun fromJson(reader: JsonReader): SessionSettings {
        var virtualAgentProfile: VirtualAgentProfile? = null
        var contactSettings: ContactSettings? = null
        var voiceEnabled: Boolean? = null
        var textDirection: String? = null
        var liveAgentEnabled: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    virtualAgentProfile = nullableVirtualAgentProfileAdapter.fromJson(reader)
                }
                1 -> {
                    contactSettings = nullableContactSettingsAdapter.fromJson(reader)
                }
                2 -> {
                    voiceEnabled = nullableBooleanAdapter.fromJson(reader)
                }
                3 -> {
                    textDirection = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    liveAgentEnabled = nullableBooleanAdapter.fromJson(reader)
                }
                else -> Unit
            }
        }
        reader.endObject()

        // A plain constructor call is enough because every parameter is nullable and has no
        // default, so nothing needs a mask or reflection.
        return SessionSettings(
            virtualAgentProfile = virtualAgentProfile,
            contactSettings = contactSettings,
            voiceEnabled = voiceEnabled,
            textDirection = textDirection,
            liveAgentEnabled = liveAgentEnabled,
        )
    }

    /**
     * Writes all five keys. Null values pass through the nested adapters, and the writer's
     * serializeNulls setting decides whether they show up in the output.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: SessionSettings?,
    ) {
        // A null root value is rejected. Wrap the adapter with nullSafe() to write null.
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("virtualAgentProfile")
        nullableVirtualAgentProfileAdapter.toJson(writer, value_.virtualAgentProfile)

        writer.name("contactSettings")
        nullableContactSettingsAdapter.toJson(writer, value_.contactSettings)

        writer.name("voiceEnabled")
        nullableBooleanAdapter.toJson(writer, value_.voiceEnabled)

        writer.name("textDirection")
        nullableStringAdapter.toJson(writer, value_.textDirection)

        writer.name("liveAgentEnabled")
        nullableBooleanAdapter.toJson(writer, value_.liveAgentEnabled)

        writer.endObject()
    }
}
