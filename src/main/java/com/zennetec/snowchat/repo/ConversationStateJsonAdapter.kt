/*
 * Converts ConversationState to and from a JSON object whose keys match its four property names.
 * fromJson reads the keys in any order and skips unknown ones. All four keys are required: an
 * explicit null throws as soon as that key is read, and an absent key throws once the object is
 * closed. The two lists and the two state values are each handed to the adapter that Moshi
 * resolves for their type.
 */
package com.zennetec.snowchat.repo

import com.zennetec.snowchat.network.ChatState
import com.zennetec.snowchat.network.SyncState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [ConversationState].
 */
class ConversationStateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConversationState>() {
    /**
     * Index order here must match the when branches 0 to 3 in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("allConversationItems", "allConversations", "currentChatState", "historySyncState")

    /**
     * Element conversion is left to whatever adapters the Moshi instance supplies for
     * ConversationItem and Conversation.
     */
    private val listOfConversationItemAdapter: JsonAdapter<List<ConversationItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ConversationItem::class.java), emptySet(), "allConversationItems")

    private val listOfConversationAdapter: JsonAdapter<List<Conversation>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Conversation::class.java), emptySet(), "allConversations")

    private val chatStateAdapter: JsonAdapter<ChatState> = moshi.adapter(ChatState::class.java, emptySet(), "currentChatState")

    private val syncStateAdapter: JsonAdapter<SyncState> = moshi.adapter(SyncState::class.java, emptySet(), "historySyncState")

    override fun toString(): String = "GeneratedJsonAdapter(ConversationState)"

    override fun fromJson(reader: JsonReader): ConversationState {
        // Locals start as null, so after the loop a null means the key never appeared in the
        // object.
        var allConversationItems: List<ConversationItem>? = null
        var allConversations: List<Conversation>? = null
        var currentChatState: ChatState? = null
        var historySyncState: SyncState? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched name stays unread after selectName, so both the name and its
                    // value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null fails here through unexpectedNull; a repeated key overwrites
                // the earlier value.
                0 -> allConversationItems = listOfConversationItemAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "allConversationItems",
                        "allConversationItems",
                        reader
                    )

                1 -> allConversations = listOfConversationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "allConversations",
                    "allConversations",
                    reader
                )

                2 -> currentChatState = chatStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "currentChatState",
                    "currentChatState",
                    reader
                )

                3 -> historySyncState = syncStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "historySyncState",
                    "historySyncState",
                    reader
                )
            }
        }
        reader.endObject()
        // Missing keys are checked in argument order, so only the first absent one is reported.
        // For example, {"allConversations":[]} fails on allConversationItems, although two other
        // keys are also missing.
        return ConversationState(
            allConversationItems
                ?: throw Util.missingProperty(
                    "allConversationItems",
                    "allConversationItems",
                    reader
                ),
            allConversations
                ?: throw Util.missingProperty(
                    "allConversations",
                    "allConversations",
                    reader
                ),
            currentChatState ?: throw Util.missingProperty("currentChatState", "currentChatState", reader),
            historySyncState ?: throw Util.missingProperty("historySyncState", "historySyncState", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConversationState?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // No property has a default, so all four keys are emitted unconditionally, in the same
        // order as the options list.
        writer.beginObject()
        writer.name("allConversationItems")
        listOfConversationItemAdapter.toJson(writer, value_.allConversationItems)
        writer.name("allConversations")
        listOfConversationAdapter.toJson(writer, value_.allConversations)
        writer.name("currentChatState")
        chatStateAdapter.toJson(writer, value_.currentChatState)
        writer.name("historySyncState")
        syncStateAdapter.toJson(writer, value_.historySyncState)
        writer.endObject()
    }
}
