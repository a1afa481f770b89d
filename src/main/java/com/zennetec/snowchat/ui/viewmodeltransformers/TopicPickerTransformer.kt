/*
 * Builds the view models for a topic picker in its collapsed, expanded and skipped states. The
 * expanded state reads categories of options from richControl.uiMetadata and collects promoted
 * options along the way. It then shows either a plain all-topics button or a promoted-topics view,
 * depending on whether any option was promoted. The collapsed state shows only the chosen topic
 * decoded from Option JSON, and the skipped state shows the prompt plus a skip notice.
 */
package com.zennetec.snowchat.ui.viewmodeltransformers

import com.zennetec.snowchat.utilities.walk
import android.content.res.Resources
import com.zennetec.snowchat.R
import com.zennetec.snowchat.repo.ConversationItem
import com.zennetec.snowchat.ui.models.AllTopicsButtonViewModel
import com.zennetec.snowchat.ui.models.ClientMessageViewModel
import com.zennetec.snowchat.ui.models.InlineViewModel
import com.zennetec.snowchat.ui.models.InlineViewModel.Id
import com.zennetec.snowchat.ui.models.Option
import com.zennetec.snowchat.ui.models.PromotedTopicsViewModel
import com.zennetec.snowchat.ui.models.ServerMessageViewModel
import com.zennetec.snowchat.ui.models.TopicPickerCategory
import com.zennetec.snowchat.ui.viewmodeltransformers.ViewModelPresentationState.Collapsed.SyncStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Creates the view models used for showing topic picker controls.
 */
class TopicPickerTransformer(
    val resources: Resources,
    val moshi: Moshi
) : InputItemTransformer(resources) {
    private val defaultPrompt = resources.getString(R.string.please_enter_your_response)
    private val skipThisQuestionMessage = resources.getString(R.string.skip_this_question)
    /**
     * Created on first use and then reused by every collapsed transform.
     */
    val adapter: JsonAdapter<Option<String>> by lazy { moshi.adapter(Types.newParameterizedType(Option::class.java, String::class.java)) }

    override fun transformCollapsed(
        conversationItem: ConversationItem,
        userPrompt: String?,
        ourResponse: String?,
        syncStatus: SyncStatus
    ): List<InlineViewModel> {
        return mutableListOf<InlineViewModel>().apply {
            // A blank or null response produces an empty list. No prompt bubble is shown in this
            // state, and userPrompt and syncStatus are not used.
            if(!ourResponse.isNullOrBlank()) {
                val option = adapter.fromJson(ourResponse)
                val response = option?.displayValue ?: ""
                // The same text goes to the message and to its accessibility string, and the
                // status is fixed at COMPLETE.
                this += ClientMessageViewModel(
                    id = Id(conversationItem.messageId),
                    message = response,
                    syncStatus = SyncStatus.COMPLETE,
                    accessibilityString = response
                )
            }
        }
    }

    override fun transformExpanded(
        conversationItem: ConversationItem,
        userPrompt: String?,
    ): List<InlineViewModel> {
        return mutableListOf<InlineViewModel>().apply {
            // Filled as a side effect of the category mapping below, so it is complete only after
            // that apply block runs.
            val promotedTopicOptions = mutableListOf<Option<String>>()
            val categories = mutableListOf<TopicPickerCategory>().apply {
                conversationItem.data?.walk<List<Map<*, *>>>("richControl", "uiMetadata", "categories")
                    ?.forEach { category ->
                        val label = category["label"] as? String
                        // A missing or non-list options entry gives an empty option list for the
                        // category, and mapNotNull drops options that lack a string label or
                        // value.
                        val options = (category["options"] as? List<*>)?.mapNotNull {
                            val optionMap = it as Map<*, *>
                            val optionLabel = optionMap["label"] as? String
                            val value = optionMap["value"] as? String
                            // An absent priority becomes 0.0 and an absent promoted becomes null.
                            // A present value is cast directly, so a non-Double priority or a
                            // non-Boolean promoted throws.
                            val priority = if(optionMap["priority"] != null) optionMap["priority"] as Double else 0.0
                            val promoted = if(optionMap["promoted"] != null) optionMap["promoted"] as Boolean else null
                            val option: Option<String>? = if(optionLabel != null && value != null) {
                                Option(optionLabel, value, priority = priority, promoted = promoted)
                            } else null
                            // Only promoted == true counts, and contains compares using Option's
                            // equals, so a topic listed under two categories is promoted once.
                            // Example: an option with label A, value a and promoted true is added;
                            // one with promoted absent gets null and is not added.
                            if(option != null && option.promoted == true && !promotedTopicOptions.contains(option)) {
                                promotedTopicOptions.add(option)
                            }

                            option
                        } ?: emptyList()

                        this += TopicPickerCategory(
                            label,
                            options
                        )
                    }
            }

            // Both branches carry all the categories and share the button text from
            // richControl.value, falling back to the see-all-topics string.
            if(promotedTopicOptions.isEmpty()) {
                this += AllTopicsButtonViewModel(
                    id = Id(conversationItem.messageId),
                    topics = categories,
                    allTopicsButtonText = conversationItem.data?.walk<String>("richControl", "value") ?: resources.getString(R.string.topic_picker_see_all_topics)
                )
            } else {
                this += PromotedTopicsViewModel(
                    id = Id(conversationItem.messageId),
                    categories = categories,
                    promotedTopics = promotedTopicOptions,
                    allTopicsButtonText = conversationItem.data?.walk<String>("richControl", "value") ?: resources.getString(R.string.topic_picker_see_all_topics)
                )
            }
        }
    }

    override fun transformSkipped(
        conversationItem: ConversationItem,
        userPrompt: String?,
        syncStatus: SyncStatus
    ): List<InlineViewModel> {
        return mutableListOf<InlineViewModel>().apply {
            if(!conversationItem.isLiveAgentItem)
                this += ServerMessageViewModel(
                    id = Id(conversationItem.messageId),
                    message = userPrompt ?: defaultPrompt
                )

            if(conversationItem.responseData != null)
                this += ClientMessageViewModel(
                    id = Id(conversationItem.messageId),
                    message = skipThisQuestionMessage,
                    syncStatus = syncStatus
                )
        }
    }
}
