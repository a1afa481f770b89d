/*
 * Turns raw chat message maps into ConversationItem rows that are both a Room entity and a Moshi
 * JSON type. fromMessageData is the main factory: it pulls ids and sender details out of the map,
 * normalises sendTime through dateFromMessageData, and picks a delivery status from the message
 * type. fromEmbeddedItem re-wraps an existing item around the content nested in its richControl.
 * liveAgentTextItemFromMessageData builds on fromMessageData and then overwrites the data, taskId,
 * responseData and live-agent flag of the result.
 */
package com.zennetec.snowchat.repo

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zennetec.snowchat.di.NetModule
import com.zennetec.snowchat.network.MessageType
import com.zennetec.snowchat.ui.models.Option
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Types
import java.util.Date
import java.util.UUID

/**
 * messageId is the Room primary key, so each stored row needs a distinct one; fromMessageData
 * generates one when the message has none.
 */
@JsonClass(generateAdapter = true)
@Entity
data class ConversationItem(
    var conversationId: String?,
    @PrimaryKey var messageId: String,
    var taskId: String?,
    var sessionId: String?,
    var data: Map<String, Any>?,
    var responseType: ResponseType?,
    var responseData: String?, // Serialized out JSON
    var responseDataMessageId: String?,
    var date: Long, // Should really be Date

    var responseDeliveredStatus: ResponseDeliveredStatus,

    var type: MessageType,
    var sequence: String? = null,
    var isLiveAgentItem: Boolean = false,
    var avatarUrl: String? = null,
    var name: String? = null,

    var localSequence: Int = 0,

    var inputMode: String?
) {

    companion object {

                /**
                 * sendTime may arrive as a String, Double or Long and is checked in that order, so
                 * "1700000000000" and 1.7E12 both yield 1700000000000, with a Double truncated
                 * toward zero.
                 */
                internal fun dateFromMessageData(messageData: Map<String, Any>): Long {
                    val date1: String? = ((messageData as Map<String, Any?>).get("sendTime") as? String)
                    val date2: Double? = ((messageData as Map<String, Any?>).get("sendTime") as? Double)
                    val date3: Long? = ((messageData as Map<String, Any?>).get("sendTime") as? Long) //handle Long value too
                    val dateLong = if (date1 != null) {
                        date1.toLong()
                    } else if (date2 != null) {
                        date2.toLong()
                    }else if (date3 != null) {
                        date3
                    } else {
                        0L
                    }
                    // A missing sendTime leaves 0, and that or any negative value is replaced by
                    // the current time in milliseconds.
                    return if (dateLong <= 0L) {
                        Date().time
                    } else {
                        dateLong
                    }
                }

        // Walks nested maps along the given keys and returns the value stored under the last key
        private fun Map<String, Any?>.valueAt(vararg path: String): Any? {
            // Every key but the last must lead to a nested map; for ("sender", "name") a missing
            // or non-map "sender" makes the result null instead of throwing.
            var node: Map<*, *>? = this
            for (key in path.dropLast(1)) {
                node = node?.get(key) as? Map<*, *>
            }
            return node?.get(path.last())
        }

        /**
         * Input rich-control types start as AWAITING_USER_RESPONSE and all others as
         * DELIVERED_OR_NA. sequence and inputMode are read only from the top level of the map.
         */
        fun fromMessageData(messageData: Map<String, Any>, type: MessageType): ConversationItem {
            return ConversationItem(
                messageData.valueAt("conversationId") as? String,
                messageData.valueAt("messageId") as? String ?: "Synthetic-" + UUID.randomUUID().toString(),
                messageData.valueAt("taskId") as? String,
                messageData.valueAt("sessionId") as? String,
                messageData,
                ResponseType.NORMAL,
                null,
                null,
                dateFromMessageData(messageData),
                if (type.isInputRichControl())
                    ResponseDeliveredStatus.AWAITING_USER_RESPONSE
                else
                    ResponseDeliveredStatus.DELIVERED_OR_NA,
                type,
                messageData["sequence"] as? String,
                avatarUrl = messageData.valueAt("sender", "avatarPath") as? String,
                name = messageData.valueAt("sender", "name") as? String,
                inputMode = messageData["inputMode"] as? String
            )
        }

        fun fromEmbeddedItem(conversationItem: ConversationItem): ConversationItem? {
            // A result is produced only when data holds richControl.content and that content has a
            // String uiType; any other shape returns null.
            val embeddedItem1: Map<String, Any?>? = if (conversationItem.data != null) (conversationItem.data as? Map<String, Any?>)?.get("richControl") as? Map<String, Any?> else null
            val embeddedItem: Map<String, Any>? = if (embeddedItem1 != null) embeddedItem1?.get("content") as? Map<String, Any> else null
            if (embeddedItem != null) {
                val uiTypeString = embeddedItem["uiType"] as? String
                if (uiTypeString != null) {
                    val type = MessageType.fromUiTypeString(uiTypeString)
                    val data = mapOf<String, Any>("richControl" to embeddedItem)
                    // copy keeps messageId, date and status, so the new item shares its primary
                    // key with the item it came from.
                    return conversationItem.copy(data = data, type = type)
                }
            }
            return null
        }

        fun liveAgentTextItemFromMessageData(messageData: Map<String, Any>): ConversationItem? {
            // Direction, text and taskId are each required, and a missing one makes the method
            // return null.
            val direction = messageData.valueAt("direction") as? String
            if (direction == null) {
                return null
            }


            // Only "outbound" maps to output text; any other direction, such as "inbound", is
            // treated as input.
            val type = if (direction == "outbound") {
                MessageType.OUTPUT_TEXT_CONTROL_MESSAGE
            } else {
                MessageType.INPUT_TEXT_CONTROL_MESSAGE
            }

            val text = messageData.valueAt("text") as? String
            if (text == null) {
                return null
            }

            val requestTaskId = messageData.valueAt("taskId") as? String
            if (requestTaskId == null) {
                return null
            }

            var data = mutableMapOf<String, Any>("direction" to direction)
            var responseData: String? = null
            // Outbound text goes into richControl.value, while input text is serialized to JSON as
            // an Option whose two fields both hold the text and is stored in responseData.
            if (type === MessageType.OUTPUT_TEXT_CONTROL_MESSAGE) {
                data.putAll(mapOf("richControl" to mapOf("value" to text)))
            } else {
                val moshi = NetModule.getMoshi()
                responseData = moshi.adapter<Any>(Types.newParameterizedType(Option::class.java, Any::class.java)).toJson(Option(text, text))
            }

            // The whole original message map is replaced by the small map built above, so fields
            // read from it, like ids and sender name, are kept but the raw payload is not.
            var conversationItem: ConversationItem? = fromMessageData(messageData, type)
            conversationItem!!.data = data
            conversationItem!!.taskId = requestTaskId
            conversationItem!!.responseData = responseData
            conversationItem!!.isLiveAgentItem = true

            return conversationItem

        }

    }
}
