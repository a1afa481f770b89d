/*
 * Turns a user's answer to a chat control into an outbound response. The public handlers look up
 * the stored ConversationItem by message id on an io-thread Completable, then branch on the
 * current ChatState and the item's type. Virtual agent answers are serialized with Moshi into
 * item.responseData and published. Live agent answers become a new conversation item that is saved
 * and then published. File upload answers are uploaded first, and the returned media URL replaces
 * the local path; failures along any of these paths are only logged by the subscriber, while the
 * remaining methods open topic picker dialogs or start, refresh or switch the session.
 */
package com.zennetec.snowchat.ui

import android.annotation.SuppressLint
import android.util.Log
import androidx.fragment.app.FragmentManager
import com.zennetec.snowchat.helpers.RandomUUIDProvider
import com.zennetec.snowchat.network.ChatMessagePublisher
import com.zennetec.snowchat.network.ChatService
import com.zennetec.snowchat.network.ChatState
import com.zennetec.snowchat.network.MessageType
import com.zennetec.snowchat.network.SystemTopicStarter
import com.zennetec.snowchat.repo.ChatRepo
import com.zennetec.snowchat.repo.ConversationItem
import com.zennetec.snowchat.repo.ResponseDeliveredStatus
import com.zennetec.snowchat.repo.ResponseType
import com.zennetec.snowchat.repo.SessionContextDao
import com.zennetec.snowchat.ui.controls.AnchoredTextInputControl.TextInputStatus
import com.zennetec.snowchat.ui.models.InlineViewModel
import com.zennetec.snowchat.ui.models.Option
import com.zennetec.snowchat.ui.models.TopicPickerCategory
import com.zennetec.snowchat.ui.topicpicker.CategoryTopicPickerDialogFragment
import com.zennetec.snowchat.ui.topicpicker.TopicPickerDialogFragment
import com.zennetec.snowchat.ui.viewmodeltransformers.TransformerUtils
import com.zennetec.snowchat.utilities.MediaUploader
import com.zennetec.snowchat.utilities.isNLUControl
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Date

/**
 * Moshi is used only to build the two adapters below, and fragmentManager only to show topic
 * picker dialogs.
 */
class UIInteractionHandler(
    private val chatRepo: ChatRepo,
    moshi: Moshi,
    private val chatMessagePublisher: ChatMessagePublisher,
    private val sessionContextDao: SessionContextDao,
    private val mediaUploader: MediaUploader,
    private val systemTopicStarter: SystemTopicStarter,
    private val uuidProvider: RandomUUIDProvider,
    private val chatService: ChatService,
    private val fragmentManager: FragmentManager){


    /**
     * Serializes multi-select answers as a list of Option values, while adapter below serializes a
     * single Option.
     */
    private val listAdapter = moshi.adapter<List<*>>(Types.newParameterizedType(
        List::class.java, Types.newParameterizedType(Option::class.java, Any::class.java)))
    private val adapter = moshi.adapter<Option<*>>(Types.newParameterizedType(Option::class.java, Any::class.java))

    /**
     * Returns data unchanged unless the item is a file upload control whose answer is an Option
     * with a String value and whose style is not carousel. The upload uses blockingGet, so this
     * must run off the main thread, as it does under handle's io scheduler. The result is rebuilt
     * as Option(displayValue, mediaUrl, isImage), so the published value is the uploaded URL, not
     * the local path.
     */
    private fun <T> handleFileUpload(item: ConversationItem, data: T): T {
        if (item.type != MessageType.FILE_UPLOAD_CONTROL_MESSAGE) return data

        if (data is Option<*> && data.value is String) {
            // Read richControl.uiMetadata.style
            val typeList = arrayOf("richControl", "uiMetadata", "style")
            // Walks richControl, then uiMetadata, and then reads style; a missing level or a
            // non-map value leaves displayType null, and the upload goes ahead.
            var currentData: Map<String, Any?>? = item.data
            var displayType : String? = null

            if (currentData != null) {
                for (key in typeList.dropLast(1)) {
                    @Suppress("UNCHECKED_CAST")
                    currentData = currentData?.get(key) as? Map<String, Any?>
                }
                displayType = currentData?.get(typeList.last()) as? String
            }

            // Carousel-style file controls publish the chosen option as is, with no upload.
            if (displayType == "carousel") {
                return data
            }

            val filePath = data.value as? String
            val displayValue = data.displayValue
            val taskId = item.data?.get("taskId") as? String
            if (filePath != null && taskId != null) {
                // The flag is cleared in finally, so it resets even when the upload throws; that
                // exception then reaches handle's error log.
                sessionContextDao.applyUpdate { isMediaUploadInProgress = true }
                val uploadResult = try {
                    mediaUploader.upload(
                        filePath,
                        displayValue,
                        taskId,
                        chatService.startSessionInformation?.csrfToken ).blockingGet()
                } finally {
                    sessionContextDao.applyUpdate { isMediaUploadInProgress = false }
                }

                @Suppress("UNCHECKED_CAST")
                return Option(displayValue, uploadResult.mediaUrl, uploadResult.isImage) as T
            } else {
                // A missing file path or taskId aborts the answer; inside the Completable this
                // ends as a logged error.
                throw Throwable("Error handling image upload - probably invalid input data")
            }
        }
        return data
    }

    /**
     * Answers that are not an Option with a String value are silently ignored. Each answer gets
     * one fresh short UUID, which fills two of the item's id fields, and the item is saved to the
     * repo before it is published.
     */
    private fun<T> handleLiveAgentInteraction(data: T) {
        Log.v(TAG, "Handling live agent interaction: $data")

        if (data is Option<*> && data.value is String) {
            val id = uuidProvider.getShortUUIDString()
            val item = ConversationItem(
                sessionContextDao.get().currentConversationId,
                id,
                sessionContextDao.get().currentTaskId,
                sessionContextDao.get().sessionId,
                null,
                ResponseType.NORMAL,
                adapter.toJson(data),
                id,
                Date().time,
                ResponseDeliveredStatus.PENDING,
                MessageType.INPUT_TEXT_CONTROL_MESSAGE,
                isLiveAgentItem = true, inputMode = null
            )
            chatRepo.saveConversationItems(listOf(item))
            chatMessagePublisher.publishResponse(item)
        }
    }

    /**
     * Only the newest conversation item can be answered, so taps on older or past-unanswered
     * controls are dropped without publishing.
     */
    private fun<T> handleVirtualAgentInteraction(item: ConversationItem, data: T) {
        Log.v(TAG, "Handling virtual agent interaction: $data")

        if (item.responseDeliveredStatus == ResponseDeliveredStatus.UNANSWERED_PAST_ITEM) {
            return
        } else if (item.messageId != chatRepo.getMostRecentConversationItem()?.messageId) {
            return
        }

        val json = when(item.type) {
            // These single-value controls serialize one Option, and only file uploads actually
            // pass through handleFileUpload. Data of any other type fails the cast and ends as a
            // logged error.
            MessageType.SINGLE_LIST_PICKER_CONTROL_MESSAGE,
            MessageType.BOOLEAN_CONTROL_MESSAGE,
            MessageType.FILE_UPLOAD_CONTROL_MESSAGE,
            MessageType.DATE_PICKER_CONTROL_MESSAGE,
            MessageType.TIME_PICKER_CONTROL_MESSAGE,
            MessageType.DATE_TIME_PICKER_CONTROL_MESSAGE,
            MessageType.INPUT_TEXT_CONTROL_MESSAGE,
            MessageType.TOPIC_PICKER_MESSAGE ->
                adapter.toJson(handleFileUpload(item, data) as Option<*>)

            MessageType.MULTI_SELECT_CONTROL_MESSAGE ->
                listAdapter.toJson(data as List<*>)

            // Multi-part controls publish a fixed marker string and ignore data.
            MessageType.MULTI_PART_CONTROL_MESSAGE -> "done!"

            else -> throw Exception("Nothing to handleInlineViewModel type ${item.type.javaClass.name}")
        }
        // Mutates the repo item in place, and every call assigns a new responseDataMessageId.
        item.responseData = json
        item.responseDataMessageId = uuidProvider.getShortUUIDString()

        chatMessagePublisher.publishResponse(item)
    }

    /**
     * Only optional questions are changed: their richControl map gets cantAnswer set to true and
     * value cleared. Required items, or items whose richControl is not a map, are left as they
     * are.
     */
    private fun updateConversationItemIfSkipQuestionIsNecessary(item: ConversationItem) {
        @Suppress("UNCHECKED_CAST")
        val dict = (item.data?.get("richControl") as? MutableMap<String, Any?>)

        // Optional questions get their rich control marked as not answered
        if (!TransformerUtils.isRequired(item)) {
            dict?.set("cantAnswer", true)
            dict?.set("value", null)
        }
    }

    /**
     * An exception thrown inside create reaches onError, and the subscriber only logs it. Chat
     * states other than the three listed complete without doing anything. The returned Disposable
     * lets the caller cancel the work.
     */
    fun<T> handle(messageId: String, data: T): Disposable {
        return Completable.create {
            val item = chatRepo.getConversationItem(messageId)
                ?: throw Exception("Unable to get conversation item for: $messageId")

            when (sessionContextDao.get().currentChatState) {
                ChatState.VIRTUAL_AGENT_CHAT -> handleVirtualAgentInteraction(item, data)
                ChatState.LIVE_AGENT_CHAT -> handleLiveAgentInteraction(data)
                // Voice sessions answer controls through the same path as the virtual agent.
                ChatState.VOICE -> handleVirtualAgentInteraction(item, data)
                else -> {}
            }
            it.onComplete()
        }.subscribeOn(Schedulers.io())
            .subscribe({}, { e -> Log.e(TAG, "Exception in UIInteractionHandler: ", e) })
    }

    /**
     * The Disposable returned by handle is dropped here, so this work cannot be cancelled.
     */
    fun <T> handleInlineViewModel(item: InlineViewModel, data: T) {
        item.id.messageId?.let { id ->
            handle(id, data)
        } ?: run {
            Log.e(TAG, "Null messageId when handling interaction")
        }
    }

    /**
     * For example, a non-empty list whose first category's first topic has promoted == null opens
     * the category picker, while an empty list opens the flat picker.
     */
    fun handleShowAllTopics(messageId: String, topics: List<TopicPickerCategory>) {
        // Category picker only when the first topic is not promoted
        if (topics.isNotEmpty() && topics.first().topics.first().promoted == null) {
            CategoryTopicPickerDialogFragment.show(fragmentManager, messageId, topics)
        } else {
            TopicPickerDialogFragment.show(fragmentManager, messageId, topics)
        }
    }

    /**
     * Uses the same newest-item guard and serialization as the virtual agent path, but it does not
     * check the chat state and never uploads files.
     */
    fun<T> handleSkipQuestion(messageId: String, data: T): Disposable {
        return Completable.fromAction {
            val item = chatRepo.getConversationItem(messageId)
                ?: throw Exception("Unable to get conversation item for: $messageId")

            if (item.responseDeliveredStatus == ResponseDeliveredStatus.UNANSWERED_PAST_ITEM) {
                return@fromAction
            } else if (item.messageId != chatRepo.getMostRecentConversationItem()?.messageId) {
                return@fromAction
            }

            val json = when(item.type) {
                MessageType.SINGLE_LIST_PICKER_CONTROL_MESSAGE,
                MessageType.BOOLEAN_CONTROL_MESSAGE,
                MessageType.FILE_UPLOAD_CONTROL_MESSAGE,
                MessageType.DATE_PICKER_CONTROL_MESSAGE,
                MessageType.TIME_PICKER_CONTROL_MESSAGE,
                MessageType.DATE_TIME_PICKER_CONTROL_MESSAGE,
                MessageType.INPUT_TEXT_CONTROL_MESSAGE,
                MessageType.TOPIC_PICKER_MESSAGE ->
                    adapter.toJson(data as Option<*>)

                MessageType.MULTI_SELECT_CONTROL_MESSAGE ->
                    listAdapter.toJson(data as List<*>)

                MessageType.MULTI_PART_CONTROL_MESSAGE -> "done!"

                else -> throw Exception("Nothing to handleInlineViewModel type ${item.type.javaClass.name}")
            }

            item.responseData = json
            // Runs after responseData is set and before publishing, so the published item carries
            // the cantAnswer marking.
            updateConversationItemIfSkipQuestionIsNecessary(item)
            item.responseDataMessageId = uuidProvider.getShortUUIDString()

            chatMessagePublisher.publishResponse(item)
        }.subscribeOn(Schedulers.io())
            .subscribe({}, { e -> Log.e(TAG, "Exception in UIInteractionHandler: ", e) })
    }

    /**
     * NLU controls and topic pickers go straight to the virtual agent handler, whatever the chat
     * state, tagged with an input mode. A text input control, or any item while in live agent
     * chat, goes through handle. Every other case ends as a logged error.
     */
    fun handleTextInput(messageId: String, text: String, status: TextInputStatus = TextInputStatus.DEFAULT): Disposable {
        return Completable.fromAction {
            val item = chatRepo.getConversationItem(messageId)
                ?: throw Exception("Unable to get conversation item for: $messageId")

            if (item.isNLUControl() || item.type == MessageType.TOPIC_PICKER_MESSAGE) {
                item.responseType = ResponseType.NLU
                item.inputMode = if (status == TextInputStatus.VOICE) {
                    "voice"
                } else {
                    "standard"
                }
                handleVirtualAgentInteraction(item, Option(text, text))
            } else if (item.type == MessageType.INPUT_TEXT_CONTROL_MESSAGE || sessionContextDao.get().currentChatState == ChatState.LIVE_AGENT_CHAT) {
                // This starts a second io-thread Completable whose Disposable is dropped, so the
                // outer one completes before the answer is sent.
                handle(messageId, Option(text, text))
            } else {
                throw Exception("Unexpected text input")
            }
        }.subscribeOn(Schedulers.io())
            .subscribe({}, { e -> Log.e(TAG, "Exception in UIInteractionHandler: ", e) })
    }

    /**
     * Fire-and-forget: the subscription is not kept, and a failure is only logged at verbose
     * level.
     */
    @SuppressLint("CheckResult")
    fun newConversation() {
        systemTopicStarter.startVendorTopicSelection().subscribe({
            Log.v(TAG, "vendor topic started")
        }, {
            Log.v(TAG, "error starting vendor topic: ${it.toString()}")
        })
    }

    @SuppressLint("CheckResult")
    fun refreshConversation() {
        // Each step starts only after the previous one completes, so a failure in disconnect or in
        // establishing the session skips the later steps.
        chatService.disconnectFromAMB()
            .andThen(chatService.establishUserSession())
            .andThen(chatService.connectToAmb())
            .subscribeOn(Schedulers.io())
            .subscribe({
                Log.v(TAG, "chat session successfully refreshed")
            }, {
                Log.v(TAG, "failed to refresh \n%s", it)
            })
    }

    /**
     * Fire-and-forget like newConversation: only the log shows whether the switch to a live agent
     * started.
     */
    @SuppressLint("CheckResult")
    fun startLiveAgentChat() {
        systemTopicStarter.startLiveAgentChat().subscribe({
            Log.v(TAG, "live agent started")
        }, {
            Log.v(TAG, "error starting live agent: ${it.toString()}")
        })
    }

    companion object {
        private const val TAG = "UIInteractionHandler"
    }

}
