/*
 * Turns a ConversationItem into a ChatMessage and posts it through PlatformService. Live-agent
 * items become a LiveAgentMessage; other items have their data map reshaped and the user's answer
 * written into its richControl map. Posting runs on the io scheduler and records the item's
 * delivery status in ChatRepo. The status is PENDING when the post is subscribed, FAILED on error
 * and DELIVERED_OR_NA on completion. Nothing is posted when no message can be built or the channel
 * id is null.
 */
package com.zennetec.snowchat.network

import android.util.Log
import com.zennetec.snowchat.repo.ChatRepo
import com.zennetec.snowchat.repo.ConversationItem
import com.zennetec.snowchat.repo.DeviceType
import com.zennetec.snowchat.repo.ResponseDeliveredStatus
import com.zennetec.snowchat.repo.ResponseType
import com.zennetec.snowchat.ui.models.Option
import com.zennetec.snowchat.ui.viewmodeltransformers.TransformerUtils
import com.zennetec.snowchat.utilities.getTAG
import com.zennetec.snowchat.utilities.walk
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Provider

/**
 * ChatMessagePublisher knows how to transform [ConversationItem]s into [ChatMessage]s and
 * publish them via a [PlatformService].
 */
class ChatMessagePublisher(private val platformService: PlatformService, private val moshi: Moshi,
                           private val chatRepo: ChatRepo, private val channelId: Provider<String>,
                           private val sessionIdProvider: Provider<String>) {

  /**
   * Option<Any> and List<Option<Any>> are built once here and reused by addResponseValue for
   * parsing every response.
   */
  private val genericOptionType = Types.newParameterizedType(Option::class.java, Any::class.java)
  private val listGenericOptionType = Types.newParameterizedType(List::class.java, genericOptionType)

  fun publishResponse(conversationItem: ConversationItem) {
    val chatMessage = if (conversationItem.isLiveAgentItem) {
      buildLiveAgentChatMessage(conversationItem)
    } else {
      Log.d(getTAG(), "buildVirtualAgentChatMessage with conversation item $conversationItem")
      buildVirtualAgentChatMessage(conversationItem)
    }
    if (chatMessage != null) {
      // A null channel id skips the post, so the item's status is left unchanged.
      channelId.get()?.let {
        platformService.postMessage(it, chatMessage)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
              // Set status to pending.
              conversationItem.responseDeliveredStatus = ResponseDeliveredStatus.PENDING
              // doOnSubscribe runs before the request starts, so the pending status is stored
              // before either callback can overwrite it.
              chatRepo.updateConversationItem(conversationItem)
            }
            .subscribeBy(onError = {
                Log.e("NETWORK", "error publishing message: $chatMessage", it)
                // Set status to failure.
                conversationItem.responseDeliveredStatus = ResponseDeliveredStatus.FAILED
                chatRepo.updateConversationItem(conversationItem)
              }, onComplete = {
                // Set status to delivered or N/A.
                conversationItem.responseDeliveredStatus = ResponseDeliveredStatus.DELIVERED_OR_NA
                chatRepo.updateConversationItem(conversationItem)
              }
            )
      }
    }
  }

  /**
   * Returns null, and so posts nothing, when the conversation id, session id or task id is
   * missing. The text is the value parsed from the item's responseData, or an empty string when
   * either of them is null.
   */
  private fun buildLiveAgentChatMessage(item: ConversationItem): ChatMessage? {
    val optionAdapter: JsonAdapter<Option<String?>> =
        moshi.adapter(Types.newParameterizedType(Option::class.java, String::class.java))
    val value = item.responseData?.let {
      optionAdapter.fromJson(it)?.value
    } ?: ""
    val conversationId = item.conversationId ?: return null
    val messageId = item.messageId
    val sessionId = sessionIdProvider.get() ?: return null
    val taskId = item.taskId ?: return null
    val createdDate = item.date
    val liveAgentMessage = LiveAgentMessage(
        messageId = messageId,
        taskId = taskId,
        sessionId = sessionId,
        conversationId = conversationId,
        text = value,
        sendTime = createdDate)
    return ChatMessage(data = liveAgentMessage)
  }

  /**
   * Edits the given map in place and returns that same map. The richControl entry gets the item's
   * inputMode and a null value, and the answer is filled in below.
   */
  private fun addResponseValue(vaMsgResponseMap: MutableMap<String, Any>,
                               item: ConversationItem) : MutableMap<String, Any> {
    (vaMsgResponseMap["richControl"] as? MutableMap<String, Any?>)?.let {
      Log.d("AMBPublisher", "Adding inputMode : ${item.inputMode} to the richControl")
      it["inputMode"] = item.inputMode
    }
    (vaMsgResponseMap["richControl"] as? MutableMap<String, Any?>)?.let {
      it["value"] = null
    }

    // A multi-part item only asks for the next page. uiMetadata.index arrives as a Double and is
    // stored back as an Int one higher, so 2.0 becomes 3. The value is set to "load more", and
    // this path returns without adding deviceType.
    if (item.type ==  MessageType.MULTI_PART_CONTROL_MESSAGE) {
      val index = (vaMsgResponseMap.walk<Any>("richControl", "uiMetadata") as? MutableMap<String, Any>)?.get("index") as? Double
      if (index != null) {
        (vaMsgResponseMap.walk<Any>("richControl", "uiMetadata") as? MutableMap<String, Any>)?.put("index", index.toInt() + 1)
      }
      (vaMsgResponseMap["richControl"] as? MutableMap<String, Any>)?.put("value", "load more")
      return vaMsgResponseMap
    }

    // Without responseData the map is returned with value left null and no deviceType.
    val responseData = item.responseData ?: return vaMsgResponseMap

    // Multi-select data is a JSON list of options, so every value is kept; any other type parses
    // one option.
    val value = when (item.type) {
      MessageType.MULTI_SELECT_CONTROL_MESSAGE -> {
        val multiSelectResponse =
            moshi.adapter<List<Option<*>>>(listGenericOptionType).fromJson(responseData)
        multiSelectResponse?.map { it.value }
      }
      else -> {
        val singleOption = moshi.adapter<Option<*>>(genericOptionType).fromJson(responseData)
        singleOption?.value
      }
    }

    // for capturing Long values within the range of Int since the JSON parser defaults
    //  the number value type to Double
    val responseValue = if (value is Double) {
      value.toLong()
    } else {
      value
    }

    // For NLU responses the answer goes under searchText instead, with value cleared to null.
    val responseValueKey = if (item.responseType == ResponseType.NLU) {
      // nlu
      (vaMsgResponseMap["richControl"] as? MutableMap<String, Any?>)?.put("value", null)
      "searchText"
    } else {
      "value"
    }

    // A skipped item stores null under the key. A null answer leaves the entry as set earlier.
    if (TransformerUtils.isSkipped(item)) {
      (vaMsgResponseMap["richControl"] as? MutableMap<String, Any?>)?.put(responseValueKey, null)
    } else if (responseValue != null) {
      (vaMsgResponseMap["richControl"] as? MutableMap<String, Any?>)?.put(responseValueKey, responseValue)
    }

    // deviceType is added only on this full path, not on the early returns above.
    vaMsgResponseMap["deviceType"] = DeviceType.ANDROID.getStringValue() ?: ""
    return vaMsgResponseMap
  }

  private fun buildVirtualAgentChatMessage(item: ConversationItem): ChatMessage? {
    Log.d(getTAG(), "buildVirtualAgentChatMessage")
    // Returns null when item.data is not a map. A missing responseDataMessageId is passed as an
    // empty string.
    val chatMessage = (item.data as? MutableMap<String, Any>)?.let { map ->
      val vaMsgToAdd = ChatMessagePublisherKt.toResponse(map, item.responseDataMessageId ?: "")
      ChatMessagePublisherKt.toChatMessage(addResponseValue(vaMsgToAdd, item)) }
    return chatMessage
  }
}
