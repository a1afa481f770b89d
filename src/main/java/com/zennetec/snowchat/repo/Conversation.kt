/*
 * Moshi-generated adapter maps the JSON keys topicId, topicTypeName, partial and deviceType onto
 * renamed Kotlin properties, keeping the device type as its raw string.
 */
package com.zennetec.snowchat.repo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// Data model for conversations to match JSON format
@JsonClass(generateAdapter = true)
data class Conversation(
    @Json(name="topicId") var conversationId: String = "",
    @Json(name="topicTypeName") var topicName: String? = null,
    var messages: List<Map<String, Any>>? = null,
    var status: ConversationStatus? = ConversationStatus.UNKNOWN,
    @Json(name = "partial") var isPartial: Boolean? = null,
    @Json(name = "deviceType") var deviceTypeString: String? = null,
) {
    /**
     * Has no backing field, so it is recomputed from deviceTypeString on every read and reflects
     * later changes to that var.
     */
    val deviceType: DeviceType
        get() = DeviceType.fromString(deviceTypeString)
}
