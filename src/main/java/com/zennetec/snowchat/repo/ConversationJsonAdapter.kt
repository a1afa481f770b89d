/*
 * Converts Conversation to and from a JSON object whose keys differ from the property names:
 * topicId, topicTypeName, messages, status, partial and deviceType. fromJson reads the keys in any
 * order into locals and records in a bit mask which ones appeared. It then passes the values and
 * the mask to Conversation's synthetic default-argument constructor, which it looks up once by
 * reflection and caches. toJson writes all six keys in a fixed order through the same per-type
 * adapters.
 */
package com.zennetec.snowchat.repo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [Conversation].
 */
class ConversationJsonAdapter(moshi: Moshi) : JsonAdapter<Conversation>() {
    /**
     * Position in this list is the index that selectName returns, so the when branches 0 to 5 in
     * fromJson must follow this exact order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("topicId", "topicTypeName", "messages", "status", "partial", "deviceType")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "conversationId")
    /**
     * Shared by the topicTypeName and deviceType keys, both of which may hold null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "topicName")
    private val nullableListOfMapOfStringAnyAdapter: JsonAdapter<List<Map<String, Any>>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
            ),
            emptySet(),
            "messages"
        )
    private val nullableConversationStatusAdapter: JsonAdapter<ConversationStatus?> =
        moshi.adapter(ConversationStatus::class.java, emptySet(), "status")
    /**
     * Uses the boxed Boolean class so that a JSON null for partial can be carried through as null
     * rather than false.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPartial")

    /**
     * Cached after the first lookup; concurrent first calls may each do the reflection lookup, and
     * whichever writes last is kept.
     */
    @Volatile
    private var constructorRef: Constructor<Conversation>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Conversation)"
    override fun fromJson(reader: JsonReader): Conversation {
        var conversationId: String? = null
        var isPartial: Boolean? = null
        var deviceTypeString: String? = null

        var conversationStatus: ConversationStatus? = null
        var listOfMap: List<Map<String, Any>>? = null
        var topicName: String? = null

        reader.beginObject()
        // Each bit cleared here marks a property that was present in the JSON
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so it must be skipped before its
                    // value can be skipped.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit null for topicId throws a JsonDataException naming both the
                    // property and the JSON key; every other key accepts null.
                    conversationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "conversationId", "topicId", reader
                    )
                    // Clearing bit n marks constructor parameter n as supplied; a repeated key
                    // simply overwrites the earlier value and clears the same bit again.
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    topicName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    listOfMap = nullableListOfMapOfStringAnyAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    conversationStatus = nullableConversationStatusAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    isPartial = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    deviceTypeString = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()

        var localConstructor: Constructor<Conversation>? = this.constructorRef
        if (localConstructor == null) {
            // The parameter list mirrors the six properties in declaration order, followed by the
            // int mask and the default-constructor marker; any mismatch makes
            // getDeclaredConstructor throw.
            localConstructor = Conversation::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                List::class.java,
                ConversationStatus::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = localConstructor
        }
        // Bits still set tell the constructor to use that parameter's default. For example, JSON
        // holding only topicId and status gives mask 0xfffffff6, so topicName, messages, isPartial
        // and deviceTypeString take their defaults. The trailing null fills the marker slot.
        return localConstructor.newInstance(
            conversationId, topicName, listOfMap, conversationStatus, isPartial, deviceTypeString, mask, null
        )
    }

    override fun toJson(writer: JsonWriter, value_: Conversation?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Keys are written under the same JSON names that fromJson reads, not under the Kotlin
        // property names.
        writer.name("topicId")
        this.stringAdapter.toJson(writer, value_.conversationId)
        writer.name("topicTypeName")
        this.nullableStringAdapter.toJson(writer, value_.topicName)
        writer.name("messages")
        this.nullableListOfMapOfStringAnyAdapter.toJson(writer, value_.messages)
        writer.name("status")
        this.nullableConversationStatusAdapter.toJson(writer, value_.status)
        writer.name("partial")
        this.nullableBooleanAdapter.toJson(writer, value_.isPartial)
        writer.name("deviceType")
        this.nullableStringAdapter.toJson(writer, value_.deviceTypeString)
        writer.endObject()
    }
}
