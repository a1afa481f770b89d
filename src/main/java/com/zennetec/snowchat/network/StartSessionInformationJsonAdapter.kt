/*
 * Converts StartSessionInformation to and from JSON with Moshi. fromJson walks the object once,
 * matching each key by its index in options and decoding it through the per-type adapters built in
 * the constructor, and records in mask0 which defaultable parameters were present. It then builds
 * the instance through Kotlin's synthetic defaults constructor, which is looked up by reflection
 * once and cached in constructorRef. toJson writes every property in a fixed order under its JSON
 * name.
 */
package com.zennetec.snowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class StartSessionInformationJsonAdapter(moshi: Moshi) :
        JsonAdapter<StartSessionInformation>() {
    /**
     * Order matters: selectName returns the position in this list and the when branches in
     * fromJson rely on it, so index 13 is csrftoken, which fills csrfToken.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sessionId",
            "consumerId", "consumerAccountId", "conversationId", "channelId",
            "taskId", "settings", "messages", "supportQueue", "liveAgentOnlyMode",
            "brandingSettings", "contextualActionControl", "singleton", "csrftoken")

    /**
     * One nullable String adapter serves all six identifiers and csrftoken.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "sessionId")

    private val sessionSettingsAdapter: JsonAdapter<SessionSettings> =
            moshi.adapter(SessionSettings::class.java, emptySet(), "settings")

    private val nullableMessagesAdapter: JsonAdapter<Messages?> =
            moshi.adapter(Messages::class.java, emptySet(), "messages")

    private val nullableSupportQueueAdapter: JsonAdapter<SupportQueue?> =
            moshi.adapter(SupportQueue::class.java, emptySet(), "supportQueue")

    /**
     * javaObjectType asks for the boxed Boolean adapter, so a JSON null decodes to null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "liveAgentOnlyMode")

    private val nullableBrandingSettingsContainerAdapter: JsonAdapter<BrandingSettingsContainer?> =
            moshi.adapter(BrandingSettingsContainer::class.java, emptySet(), "brandingSettings")

    private val nullableContextualActionControlAdapter: JsonAdapter<ContextualActionControl?> =
            moshi.adapter(ContextualActionControl::class.java, emptySet(), "contextualActionControl")

    /**
     * The primitive int adapter returns null for a JSON null, which fromJson turns into an error.
     */
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "singleton")

    @Volatile
    private var constructorRef: Constructor<StartSessionInformation>? = null

    /**
     * Returns a fixed label naming the adapter and its target type.
     */
    override fun toString(): String {
        @Suppress("NAME_SHADOWING")
        return buildString(45) {
            append("GeneratedJsonAdapter(").append("StartSessionInformation").append(')')
        }
    }

    public override fun fromJson(reader: JsonReader): StartSessionInformation {
        var sessionId: String? = null
        var consumerId: String? = null
        var consumerAccountId: String? = null
        var conversationId: String? = null
        var channelId: String? = null
        var taskId: String? = null
        var settings: SessionSettings? = null
        var messages: Messages? = null
        var supportQueue: SupportQueue? = null
        var liveAgentOnlyMode: Boolean? = null
        var brandingSettings: BrandingSettingsContainer? = null
        var contextualActionControl: ContextualActionControl? = null
        var singleton: Int = 0
        var csrftoken: String? = null
        // All bits set means every defaultable parameter takes its default; bit n matches
        // parameter n, and only bit 7 (messages) and bit 12 (singleton) are ever cleared. For
        // example, JSON with messages but no singleton leaves 0xFFFFFF7F, so singleton still
        // defaults to 0.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values so that reading resumes
                    // at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> sessionId = nullableStringAdapter.fromJson(reader)
                1 -> consumerId = nullableStringAdapter.fromJson(reader)
                2 -> consumerAccountId = nullableStringAdapter.fromJson(reader)
                3 -> conversationId = nullableStringAdapter.fromJson(reader)
                4 -> channelId = nullableStringAdapter.fromJson(reader)
                5 -> taskId = nullableStringAdapter.fromJson(reader)
                6 -> {
                    // An explicit null for settings fails here; a missing settings key fails
                    // later, when the constructor arguments are built.
                    settings = sessionSettingsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("settings",
                            "settings", reader)
                }
                7 -> {
                    messages = nullableMessagesAdapter.fromJson(reader)
                    // messages was present, so its default is not used
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }
                8 -> supportQueue = nullableSupportQueueAdapter.fromJson(reader)
                9 -> liveAgentOnlyMode = nullableBooleanAdapter.fromJson(reader)
                10 -> brandingSettings = nullableBrandingSettingsContainerAdapter.fromJson(reader)
                11 -> contextualActionControl = nullableContextualActionControlAdapter.fromJson(reader)
                12 -> {
                    singleton = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("singleton",
                            "singleton", reader)
                    // Clears bit 12 (0x1000) so that the value read replaces the default 0.
                    mask0 = mask0 and 0xFFFFEFFF.toInt()
                }
                13 -> csrftoken = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Reflectively invoke the synthetic defaults constructor
        val localConstructor: Constructor<StartSessionInformation> =
                this.constructorRef ?: StartSessionInformation::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                SessionSettings::class.java, Messages::class.java, SupportQueue::class.java,
                Boolean::class.javaObjectType, BrandingSettingsContainer::class.java,
                ContextualActionControl::class.java, Int::class.javaPrimitiveType,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // The arguments are the 14 properties, then the mask, then null in the marker slot; a
        // missing settings key throws missingProperty before the constructor runs.
        return localConstructor.newInstance(
                sessionId,
                consumerId,
                consumerAccountId,
                conversationId,
                channelId,
                taskId,
                settings ?: throw Util.missingProperty("settings", "settings", reader),
                messages,
                supportQueue,
                liveAgentOnlyMode,
                brandingSettings,
                contextualActionControl,
                singleton,
                csrftoken,
                mask0,
                null
        )
    }

    /**
     * Writes all fourteen names in a fixed order; whether null-valued properties appear depends on
     * the writer's serializeNulls setting, since Moshi drops a null value and its name when that
     * setting is off.
     */
    public override fun toJson(writer: JsonWriter, value_: StartSessionInformation?): Unit {
        if (value_ == null) {
            // Nullable values must go through nullSafe(), which handles null before this adapter
            // is called.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sessionId")
        nullableStringAdapter.toJson(writer, value_.sessionId)
        writer.name("consumerId")
        nullableStringAdapter.toJson(writer, value_.consumerId)
        writer.name("consumerAccountId")
        nullableStringAdapter.toJson(writer, value_.consumerAccountId)
        writer.name("conversationId")
        nullableStringAdapter.toJson(writer, value_.conversationId)
        writer.name("channelId")
        nullableStringAdapter.toJson(writer, value_.channelId)
        writer.name("taskId")
        nullableStringAdapter.toJson(writer, value_.taskId)
        writer.name("settings")
        sessionSettingsAdapter.toJson(writer, value_.settings)
        writer.name("messages")
        nullableMessagesAdapter.toJson(writer, value_.messages)
        writer.name("supportQueue")
        nullableSupportQueueAdapter.toJson(writer, value_.supportQueue)
        writer.name("liveAgentOnlyMode")
        nullableBooleanAdapter.toJson(writer, value_.liveAgentOnlyMode)
        writer.name("brandingSettings")
        nullableBrandingSettingsContainerAdapter.toJson(writer, value_.brandingSettings)
        writer.name("contextualActionControl")
        nullableContextualActionControlAdapter.toJson(writer,
                value_.contextualActionControl)
        writer.name("singleton")
        // singleton is always written as a number because it cannot be null.
        intAdapter.toJson(writer, value_.singleton)
        writer.name("csrftoken")
        nullableStringAdapter.toJson(writer, value_.csrfToken)
        writer.endObject()
    }
}
