/*
 * Converts SessionContext objects to and from JSON objects with Moshi, passing each property to a
 * nested adapter that is looked up once in the constructor. Reading matches each key against a
 * fixed name table and stores the value in a local. It also records in a bitmask which defaultable
 * properties appeared. It then builds the object through a constructor found by reflection that
 * takes those values plus the mask, and caches that constructor for later reads. Writing emits all
 * sixteen properties in a fixed order. The adapter fields and the cached constructor are the only
 * state shared between calls.
 */
package com.zennetec.snowchat.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SessionContextJsonAdapter(moshi: Moshi) : JsonAdapter<SessionContext>() {
    /**
     * Key order fixes the indices that selectName returns, so index 0 is systemTopicConversationId
     * and 15 is singleton. Adding or reordering a key means renumbering the when branches in
     * fromJson to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "systemTopicConversationId",
        "ambState",
        "networkConnectionState",
        "dynamicTranslationState",
        "dynamicTranslationMessage",
        "conversationSyncState",
        "historySyncState",
        "isMediaUploadInProgress",
        "currentChatState",
        "currentTaskId",
        "currentConversationId",
        "lastSerialNumber",
        "sessionId",
        "liveAgentAvatar",
        "topButtons",
        "singleton",
    )

    /**
     * One nullable String adapter serves all six String properties, not only the one named here.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "systemTopicConversationId",
        )

    private val aMBConnectionStateAdapter: JsonAdapter<AMBConnectionState?> =
        moshi.adapter<AMBConnectionState?>(
            AMBConnectionState::class.java,
            emptySet(),
            "ambState",
        )

    private val nullableNetworkConnectionStateAdapter: JsonAdapter<NetworkConnectionState?> =
        moshi.adapter<NetworkConnectionState?>(
            NetworkConnectionState::class.java,
            emptySet(),
            "networkConnectionState",
        )

    private val dynamicTranslationStateAdapter: JsonAdapter<DynamicTranslationState?> =
        moshi.adapter<DynamicTranslationState?>(
            DynamicTranslationState::class.java,
            emptySet(),
            "dynamicTranslationState",
        )

    /**
     * Shared by conversationSyncState and historySyncState.
     */
    private val syncStateAdapter: JsonAdapter<SyncState?> =
        moshi.adapter<SyncState?>(
            SyncState::class.java,
            emptySet(),
            "conversationSyncState",
        )

    /**
     * Bound to the primitive boolean type. An explicit JSON null for isMediaUploadInProgress is
     * still rejected by the elvis check in fromJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "isMediaUploadInProgress",
        )

    private val chatStateAdapter: JsonAdapter<ChatState?> =
        moshi.adapter<ChatState?>(
            ChatState::class.java,
            emptySet(),
            "currentChatState",
        )

    /**
     * Uses the boxed Integer type so lastSerialNumber can hold null, unlike intAdapter below,
     * which backs the non-null singleton.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(
            Int::class.javaObjectType,
            emptySet(),
            "lastSerialNumber",
        )

    private val nullableTopButtonsAdapter: JsonAdapter<TopButtons?> =
        moshi.adapter<TopButtons?>(
            TopButtons::class.java,
            emptySet(),
            "topButtons",
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(
            Int::class.javaPrimitiveType,
            emptySet(),
            "singleton",
        )

    @Volatile
    private var constructorRef: Constructor<SessionContext>? = null

    override fun toString(): String {
        // Capacity 36 is the exact result length: 21 characters of prefix, 14 for SessionContext
        // and 1 for the closing parenthesis.
        return buildString(36) { append("GeneratedJsonAdapter(").append("SessionContext").append(')') }
    }

    /**
     * Reads one JSON object into a SessionContext. A missing key leaves its local at the initial
     * value, and the mask tells the constructor which of those locals to replace with Kotlin
     * defaults. A repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): SessionContext {
        var systemTopicConversationId: String? = null
        var ambState: AMBConnectionState? = null
        var networkConnectionState: NetworkConnectionState? = null
        var dynamicTranslationState: DynamicTranslationState? = null
        var dynamicTranslationMessage: String? = null
        var conversationSyncState: SyncState? = null
        var historySyncState: SyncState? = null
        var isMediaUploadInProgress: Boolean = false
        var currentChatState: ChatState? = null
        var currentTaskId: String? = null
        var currentConversationId: String? = null
        var lastSerialNumber: Int? = null
        var sessionId: String? = null
        var liveAgentAvatar: String? = null
        var topButtons: TopButtons? = null
        var singleton: Int = 0
        // A cleared bit marks a constructor parameter read from JSON; set bits use the default value
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returned -1 for a key not in options. The name and its whole
                    // value, nested objects included, are skipped, so unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    systemTopicConversationId = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    // ambState has no mask bit. An explicit null throws here, and an absent key is
                    // caught later by missingProperty when the object is built.
                    ambState =
                        aMBConnectionStateAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "ambState",
                                "ambState",
                                reader,
                            )
                }
                2 -> {
                    networkConnectionState = nullableNetworkConnectionStateAdapter.fromJson(reader)
                    // Clears bit 2, since 0xFFFFFFFB is the inverse of 4. Bits follow constructor
                    // parameter positions, so bits 0 and 1, for systemTopicConversationId and
                    // ambState, are never cleared here.
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    // A JSON null for a non-null property throws unexpectedNull with the property
                    // name and reader path. The same holds for both sync states,
                    // isMediaUploadInProgress, currentChatState and singleton.
                    dynamicTranslationState =
                        dynamicTranslationStateAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "dynamicTranslationState",
                                "dynamicTranslationState",
                                reader,
                            )

                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    dynamicTranslationMessage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    conversationSyncState =
                        syncStateAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "conversationSyncState",
                                "conversationSyncState",
                                reader,
                            )

                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    historySyncState =
                        syncStateAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "historySyncState",
                                "historySyncState",
                                reader,
                            )

                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    isMediaUploadInProgress =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "isMediaUploadInProgress",
                                "isMediaUploadInProgress",
                                reader,
                            )

                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    currentChatState =
                        chatStateAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "currentChatState",
                                "currentChatState",
                                reader,
                            )

                    mask0 = mask0 and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    currentTaskId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    currentConversationId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFBFF.toInt()
                }
                11 -> {
                    lastSerialNumber = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFF7FF.toInt()
                }
                12 -> {
                    sessionId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFEFFF.toInt()
                }
                13 -> {
                    liveAgentAvatar = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFDFFF.toInt()
                }
                14 -> {
                    topButtons = nullableTopButtonsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFBFFF.toInt()
                }
                15 -> {
                    singleton =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "singleton",
                                "singleton",
                                reader,
                            )

                    // Example: if only networkConnectionState and singleton were read, mask0 is -1
                    // with bits 2 and 15 cleared, which is 0xFFFF7FFB. Every other defaultable
                    // parameter then takes its default.
                    mask0 = mask0 and 0xFFFF7FFF.toInt()
                }
                else -> Unit
            }
        }

        reader.endObject()

        // Copies the volatile field into a local so the null check and the later use see the same
        // reference.
        var constructorRef = this.constructorRef
        if (constructorRef == null) {
            // The types must match SessionContext's primary constructor in order, followed by an
            // Int for the mask and the marker class that selects the synthetic defaults
            // constructor. A mismatch makes getDeclaredConstructor throw NoSuchMethodException.
            constructorRef =
                SessionContext::class.java.getDeclaredConstructor(
                    String::class.java,
                    AMBConnectionState::class.java,
                    NetworkConnectionState::class.java,
                    DynamicTranslationState::class.java,
                    String::class.java,
                    SyncState::class.java,
                    SyncState::class.java,
                    Boolean::class.javaPrimitiveType,
                    ChatState::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    TopButtons::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )

            this.constructorRef = constructorRef
        }

        // Arguments follow the signature looked up above, and the trailing null fills the marker
        // slot. Locals whose mask bit is still set are passed, but the constructor replaces them
        // with defaults.
        return constructorRef.newInstance(
            systemTopicConversationId,
            ambState
                ?: throw Util.missingProperty(
                    "ambState",
                    "ambState",
                    reader,
                ),
            networkConnectionState,
            dynamicTranslationState,
            dynamicTranslationMessage,
            conversationSyncState,
            historySyncState,
            isMediaUploadInProgress,
            currentChatState,
            currentTaskId,
            currentConversationId,
            lastSerialNumber,
            sessionId,
            liveAgentAvatar,
            topButtons,
            singleton,
            mask0,
            null,
        )
    }

    /**
     * Writes every property under its options key, in options order. Null property values still go
     * through their adapters, and the writer's serializeNulls setting decides whether they appear.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: SessionContext?,
    ) {
        // A null root value is rejected. Callers who need null output wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("systemTopicConversationId")
        nullableStringAdapter.toJson(writer, value_.systemTopicConversationId)

        writer.name("ambState")
        aMBConnectionStateAdapter.toJson(writer, value_.ambState)

        writer.name("networkConnectionState")
        nullableNetworkConnectionStateAdapter.toJson(writer, value_.networkConnectionState)

        writer.name("dynamicTranslationState")
        dynamicTranslationStateAdapter.toJson(writer, value_.dynamicTranslationState)

        writer.name("dynamicTranslationMessage")
        nullableStringAdapter.toJson(writer, value_.dynamicTranslationMessage)

        writer.name("conversationSyncState")
        syncStateAdapter.toJson(writer, value_.conversationSyncState)

        writer.name("historySyncState")
        syncStateAdapter.toJson(writer, value_.historySyncState)

        writer.name("isMediaUploadInProgress")
        booleanAdapter.toJson(writer, value_.isMediaUploadInProgress)

        writer.name("currentChatState")
        chatStateAdapter.toJson(writer, value_.currentChatState)

        writer.name("currentTaskId")
        nullableStringAdapter.toJson(writer, value_.currentTaskId)

        writer.name("currentConversationId")
        nullableStringAdapter.toJson(writer, value_.currentConversationId)

        writer.name("lastSerialNumber")
        nullableIntAdapter.toJson(writer, value_.lastSerialNumber)

        writer.name("sessionId")
        nullableStringAdapter.toJson(writer, value_.sessionId)

        writer.name("liveAgentAvatar")
        nullableStringAdapter.toJson(writer, value_.liveAgentAvatar)

        writer.name("topButtons")
        nullableTopButtonsAdapter.toJson(writer, value_.topButtons)

        writer.name("singleton")
        intAdapter.toJson(writer, value_.singleton)

        writer.endObject()
    }
}
