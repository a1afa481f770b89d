/*
 * Reads the top-action buttons sent by the server and stores them in the session. The richControl
 * uiMetadata map is serialized back to JSON and parsed with Moshi into the nested UiMetadata
 * classes. The options of the first input control are then searched for the contact-support and
 * new-conversation buttons.
 */
package com.zennetec.snowchat.network.handlers

import com.zennetec.snowchat.amb.Message
import com.zennetec.snowchat.network.MessageType
import com.zennetec.snowchat.network.TopButtonConfig
import com.zennetec.snowchat.network.TopButtons
import com.zennetec.snowchat.repo.SessionContextDao
import com.zennetec.snowchat.utilities.toJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import java.io.IOException

class SetTopActionHandler(
    private val sessionContextDao: SessionContextDao,
    val moshi: Moshi,
) : IncomingMessageHandler {

    override fun canHandle(message: Message, type: MessageType) =
        type == MessageType.SET_TOP_ACTIONS_MESSAGE

    @Throws(IOException::class)
    override fun handleMessage(message: Message) {
        val data = message.data?.get("data") as? Map<String, Any?>
        ((data?.get("richControl") as? Map<String, Any?>)?.get("uiMetadata") as? Map<String, Any?>)?.let { messageData ->
            val jsonString = messageData.toJson()
            jsonString?.let {
                // Moshi's fromJson can throw IOException on malformed JSON, which this method
                // declares instead of catching.
                val uiMetadata = moshi.adapter(UiMetadata::class.java).fromJson(it)
                val options = uiMetadata?.inputControls?.firstOrNull()?.uiMetadata?.options
                // An option whose value is "brb" becomes the contact-support button, and one with
                // "cancelTopic" becomes the new-conversation button. If several options share a
                // value, the first one is used.
                val contactSupportTopButton = options?.firstOrNull { config -> config.value == "brb" }
                val newConversationTopButton = options?.firstOrNull { config -> config.value == "cancelTopic" }
                // A button that is not found is null, so each update replaces both buttons and can
                // clear one set earlier.
                sessionContextDao.applyUpdate {
                    topButtons = TopButtons(contactSupportTopButton, newConversationTopButton)
                }
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class UiMetadata(val inputControls: List<InputControl>)

    @JsonClass(generateAdapter = true)
    data class InputControl(val uiType: String?, val uiMetadata: InputControlUiMetadata?)

    @JsonClass(generateAdapter = true)
    data class InputControlUiMetadata(val options: List<TopButtonConfig>?)

    companion object {
        private const val TAG: String = "SystemErrorHandler"
    }
}
