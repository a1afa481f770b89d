/*
 * Turns raw message maps into ConversationItems for display. convertMessages tags each map with a
 * MessageType through MessageIdentifier and keeps only rich-control and live-agent messages. It
 * stores the last kept message's serial number in the session context, then passes the list to
 * convertToConversationItems. That pass adds server requests and output controls as new items. It
 * folds each inbound client reply into the item just before it, encoding the reply as JSON with
 * Moshi through extractResponse.
 */
package com.zennetec.snowchat.network

import android.util.Log
import com.zennetec.snowchat.helpers.DateFormatUtils
import com.zennetec.snowchat.repo.ConversationItem
import com.zennetec.snowchat.repo.ResponseDeliveredStatus
import com.zennetec.snowchat.repo.SessionContextDao
import com.zennetec.snowchat.ui.models.Option
import com.zennetec.snowchat.utilities.toOptionList
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Helper class to transform MessageData from various sources to ConversationItem
 */
class MessageDataToConversationItemTransformer(
    private val messageIdentifier: MessageIdentifier,
    private val moshi: Moshi,
    private val dateUtils: DateFormatUtils,
    private val sessionContextDao: SessionContextDao,
) {

    /**
     * Messages are walked in order, so a client reply can only attach to the item added just
     * before it, never to an earlier request.
     */
    private fun convertToConversationItems(messages: List<MessageInfo>): List<ConversationItem> {
        val conversationItems = mutableListOf<ConversationItem>()
        messages.forEach { messageInfo ->
            when (messageInfo.messageType) {
                MessageType.LIVE_AGENT_MESSAGE -> {
                    // A live agent message whose data yields no item (null) is skipped rather than
                    // added.
                    ConversationItem.liveAgentTextItemFromMessageData(messageInfo.data)?.let {
                        it.responseDeliveredStatus = ResponseDeliveredStatus.DELIVERED_OR_NA
                        conversationItems.add(it)
                    }
                }

                MessageType.UNKNOWN_RICH_CONTROL -> {
                    Log.d(TAG, "Unknown rich control. Skipping.")
                }

                else -> {
                    // Output rich controls are added as they are, with no delivery status set
                    // here.
                    if (messageInfo.messageType.isOutputRichControl()) {
                        conversationItems.add(ConversationItem.fromMessageData(messageInfo.data, messageInfo.messageType))
                    } else if (isServerMessage(messageInfo)) {
                        // Create client request from server message
                        val conversationItem =
                            ConversationItem.fromMessageData(messageInfo.data, messageInfo.messageType)
                        // Only a request at the end of the list still waits for the user; for
                        // example, with three messages a request at index 2 becomes
                        // AWAITING_USER_RESPONSE, while one at index 0 becomes
                        // UNANSWERED_PAST_ITEM unless a later reply marks it delivered.
                        if (messages.indexOf(messageInfo) == messages.lastIndex) {
                            conversationItem.responseDeliveredStatus = ResponseDeliveredStatus.AWAITING_USER_RESPONSE
                        } else {
                            conversationItem.responseDeliveredStatus = ResponseDeliveredStatus.UNANSWERED_PAST_ITEM
                        }
                        conversationItems.add(conversationItem)
                    } else {
                        if (isClientMessage(messageInfo)) {
                            // Add client response to matching client request
                            val responseData = extractResponse(messageInfo)

                            // A reply whose value cannot be extracted leaves the request
                            // unchanged, so it keeps its earlier status.
                            if (responseData != null) {
                                val lastConversationItem = conversationItems.lastOrNull()
                                if (lastConversationItem != null) {
                                    // Matching is by message type only: a date picker reply after
                                    // a date picker request fills that request, while a boolean
                                    // reply after it is logged and discarded.
                                    if (lastConversationItem.type == messageInfo.messageType) {
                                        lastConversationItem.responseData = responseData
                                        lastConversationItem.responseDeliveredStatus = ResponseDeliveredStatus.DELIVERED_OR_NA
                                    } else {
                                        Log.v(TAG, "Client response received without request!!")
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
        return conversationItems
    }

    /**
     * Returns the user's answer as JSON: a list of Options for multi-select, a single Option
     * otherwise, or null when no single Option can be built.
     */
    private fun extractResponse(response: MessageInfo): String? {
        fun findOption(
            messageInfo: MessageInfo,
        ): Option<Any>? {
            var option: Option<Any>? = null
            when (messageInfo.messageType) {
                MessageType.TOPIC_PICKER_MESSAGE -> {
                    // Topic picker responses carry the text under "searchText" instead of "value"
                    ((messageInfo.data?.get("richControl") as? Map<*, *>)?.get("searchText") as? String)?.let {
                        // Label and value are both the search text.
                        option = Option(it, it)
                    }
                }

                MessageType.INPUT_TEXT_CONTROL_MESSAGE, MessageType.FILE_UPLOAD_CONTROL_MESSAGE -> {
                    messageInfo.data?.getRichControlValue<String>()?.let {
                        option = Option(it, it)
                    }
                }

                // The server date string stays as the value; the client-formatted date becomes the
                // label, or an empty label if formatting returns null.
                MessageType.DATE_PICKER_CONTROL_MESSAGE -> {
                    messageInfo.data?.getRichControlValue<String>()?.let {
                        option = Option(
                            dateUtils.formatServerDateToClientDate(it) ?: "",
                            it,
                        )
                    }
                }

                MessageType.DATE_TIME_PICKER_CONTROL_MESSAGE -> {
                    // Date-time values are read as Double and truncated to Long only for
                    // formatting; the raw Double stays the value.
                    messageInfo.data?.getRichControlValue<Double>()?.let {
                        option = Option(
                            dateUtils.formatServerDateTimeToClientDateTime(
                                it.toLong()
                            ) ?: "",
                            it,
                        )
                    }
                }

                MessageType.TIME_PICKER_CONTROL_MESSAGE -> {
                    messageInfo.data?.getRichControlValue<String>()?.let {
                        option = Option(
                            dateUtils.formatServerTimeToClientTime(it)
                                ?: "",
                            it,
                        )
                    }
                }

                MessageType.BOOLEAN_CONTROL_MESSAGE -> {
                    messageInfo.data?.getRichControlValue<Boolean>()?.let {
                        // Boolean answers carry an empty label.
                        option = Option("", it)
                    }
                }

                MessageType.SINGLE_LIST_PICKER_CONTROL_MESSAGE -> {
                    messageInfo.data?.getRichControlValue<Any>()?.let { value ->
                        option = messageInfo.data.toOptionList().firstOrNull {
                            it.value == value
                        }
                    }
                }

                else -> {
                }
            }
            return option
        }

        fun findList(
            messageInfo: MessageInfo,
        ): List<Option<Any>> {
            // Keeps the message's options whose value appears in the answer list, in option order;
            // a missing answer list gives an empty list, which still serializes to JSON.
            val value = messageInfo.data?.getRichControlValue<List<Any>>() ?: emptyList()
            return messageInfo.data.toOptionList().filter {
                it.value in value
            }
        }

        val responseJson = if (response.messageType == MessageType.MULTI_SELECT_CONTROL_MESSAGE) {
            val listAdapter: JsonAdapter<List<Option<Any>>> =
                moshi.adapter(
                    Types.newParameterizedType(
                        List::class.java,
                        Types.newParameterizedType(Option::class.java, Any::class.java)
                    )
                )
            val data = findList(response)
            listAdapter.toJson(data)
        } else {
            val optionAdapter: JsonAdapter<Option<Any>> =
                moshi.adapter(Types.newParameterizedType(Option::class.java, Any::class.java))
            val data = findOption(response)
            // A null Option skips serialization, so extractResponse returns null and the reply is
            // ignored.
            data?.let {
                optionAdapter.toJson(data)
            }
        }
        return responseJson
    }

    // Helper function to safely traverse nested maps
    private inline fun <reified T> Map<String, Any?>.getRichControlValue(): T? {
        // Yields null when richControl or value is missing or has another type; with a reified
        // generic such as List<Any>, as? T checks only the raw List type.
        return this["richControl"]?.let { richControl ->
            (richControl as? Map<String, Any?>)?.get("value")
        } as? T
    }

    /**
     * Only a Double serial number is stored, truncated to Int (12.0 becomes 12); an absent value
     * or one of another type leaves the stored number untouched.
     */
    private fun updateLastSerialNumber(data: Map<String, Any?>?) {
        data?.get("serialNumber").let {
            (it as? Double)?.let { double ->
                sessionContextDao.applyUpdate {
                    this.lastSerialNumber = double.toInt()
                }
            }
        }
    }

    /**
     * Converts a list of raw messages to a list of conversation items
     */
    fun convertMessages(messages: List<Map<String, Any>>): List<ConversationItem> {
        val messagesTyped = messages.map {
            MessageInfo(it, messageIdentifier.identifyMessage(it))
        }.filter {
            // Messages whose type has no rich control, other than live agent messages, are dropped
            // before anything else.
            it.messageType.controlType is RichControl || it.messageType == MessageType.LIVE_AGENT_MESSAGE
        }
        // The serial number comes from the last message kept after filtering; an empty list leaves
        // it unchanged.
        val last = messagesTyped.lastOrNull()
        updateLastSerialNumber(last?.data)
        return convertToConversationItems(messagesTyped)
    }

    companion object {
        private const val TAG = "MessageDataToConversationItemTransformer"
    }
}
