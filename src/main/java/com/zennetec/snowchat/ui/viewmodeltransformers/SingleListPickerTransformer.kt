/*
 * Builds the bubbles for a single-choice question, switching on the style under
 * richControl.uiMetadata. The value "carousel" selects a picture carousel with an image reply, and
 * any other or missing style selects a plain option list with a text reply. Collapsed views decode
 * the chosen option from the response JSON with Moshi, and expanded views turn the item's data
 * into an option list. Skipped views show the prompt, plus a skip reply once response data exists.
 * The carousel paths default to an image-specific prompt instead of the list prompt.
 */
package com.zennetec.snowchat.ui.viewmodeltransformers

import com.zennetec.snowchat.utilities.walk
import android.content.res.Resources
import com.zennetec.snowchat.R
import com.zennetec.snowchat.helpers.UrlUtils
import com.zennetec.snowchat.repo.ConversationItem
import com.zennetec.snowchat.ui.models.Alignment
import com.zennetec.snowchat.ui.models.ClientMessageViewModel
import com.zennetec.snowchat.ui.models.ImageResponseClientMessageViewModel
import com.zennetec.snowchat.ui.models.InlineViewModel
import com.zennetec.snowchat.ui.models.InlineViewModel.Id
import com.zennetec.snowchat.ui.models.Option
import com.zennetec.snowchat.ui.models.PictureCarouselViewModel
import com.zennetec.snowchat.ui.models.ServerMessageViewModel
import com.zennetec.snowchat.ui.models.SingleOptionViewModel
import com.zennetec.snowchat.ui.viewmodeltransformers.ViewModelPresentationState.Collapsed
import com.zennetec.snowchat.utilities.mapInPlace
import com.zennetec.snowchat.utilities.toOptionList
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

class SingleListPickerTransformer(
    val resources: Resources,
    val moshi:Moshi,
    private val urlUtils:UrlUtils
) : InputItemTransformer(resources) {
    private val defaultPrompt: String = resources.getString(R.string.please_choose_an_option)
    private val skipThisQuestionMessage: String = resources.getString(R.string.skip_this_question)

    override fun transformCollapsed(
        conversationItem: ConversationItem,
        message: String?,
        responseJson: String?,
        syncStatus: Collapsed.SyncStatus
    ): List<InlineViewModel> {
        var bubbles = mutableListOf<InlineViewModel>()

        val style = conversationItem.data?.walk<String>("richControl", "uiMetadata", "style")

        // Only the exact string "carousel" takes the image path; a null style from a missing path
        // falls through to the list path.
        if ("carousel" == style) {
            bubbles.addAll(transformCollapsedCarousel(
                conversationItem, message, responseJson, syncStatus
            ))
        } else {
            bubbles.add(
                ServerMessageViewModel(Id(conversationItem.messageId), message ?: defaultPrompt)
            )
            // When a response is present, a client bubble is always added, with empty text if the
            // JSON decodes to null. Malformed JSON makes fromJson throw.
            responseJson?.let { jsonResponse ->
                val singleOptionAdapter: JsonAdapter<Option<*>> =
                    moshi.adapter(Types.newParameterizedType(Option::class.java, Any::class.java))
                val response = singleOptionAdapter.fromJson(jsonResponse)
                bubbles.add(ClientMessageViewModel(
                    Id(conversationItem.messageId, "client"),
                    response?.displayValue ?: "",
                    syncStatus,
                    null
                ))
            }
        }
        return bubbles
    }

    /**
     * Declares for Java callers that the Moshi decode inside may throw IOException.
     */
    @Throws(IOException::class)
    fun transformCollapsedCarousel(
        conversationItem: ConversationItem,
        message: String?,
        responseJson: String?,
        syncStatus: Collapsed.SyncStatus
    ): MutableList<InlineViewModel> {
        val bubbles = mutableListOf<InlineViewModel>()
        bubbles.add(ServerMessageViewModel(Id(conversationItem.messageId), message ?: resources.getString(R.string.please_choose_an_image)))

        responseJson?.let { jsonResponse ->
            val singleOptionAdapter: JsonAdapter<Option<*>> =
                moshi.adapter(Types.newParameterizedType(Option::class.java, Any::class.java))
            val response = singleOptionAdapter.fromJson(jsonResponse)

            // The reply is found by matching the decoded value against the item's own options. If
            // nothing matches, or the match has no attachment, only the prompt is returned. A null
            // decoded response compares as null, so it matches only an option whose value is null.
            conversationItem.data?.toOptionList()
                ?.firstOrNull { it.value == response?.value }
                ?.let {
                    // The reply text is the option's displayValue, a space, and the localized
                    // image description, so an option shown as "Red" gets "Red" followed by that
                    // description.
                    it.attachment?.let { attachment ->
                        val clientResponse = ImageResponseClientMessageViewModel(
                            Id(conversationItem.messageId, "client"),
                            attachment,
                            "${it.displayValue} ${resources.getString(R.string.image_content_description)}",
                            syncStatus
                        )
                        bubbles.add(clientResponse)
                    }
                }
        }
        return bubbles
    }

    override fun transformExpanded(
        conversationItem: ConversationItem,
        message: String?
    ): List<InlineViewModel> {
        val bubbles = mutableListOf<InlineViewModel>()

        val style = conversationItem.data?.walk<String>("richControl", "uiMetadata", "style")
        // This is the same style check as the collapsed view, so an item stays a carousel or a
        // list in both states.
        if ("carousel" == style) {
            bubbles.addAll(transformExpandedCarousel(conversationItem, message))
        } else {
            conversationItem.data?.toOptionList()?.let {
                bubbles.add(
                    SingleOptionViewModel(
                        Id(conversationItem.messageId),
                        Alignment.START,
                        message ?: defaultPrompt,
                        it
                    )
                )
            }
        }
        return bubbles
    }

    /**
     * Returns an empty list when the data has no option list; otherwise it returns one carousel
     * whose prompt defaults to the image prompt.
     */
    fun transformExpandedCarousel(conversationItem: ConversationItem, message: String?)
            : MutableList<InlineViewModel> {
        val bubbles = mutableListOf<InlineViewModel>()

        val carouselPrompt = message ?: resources.getString(R.string.please_choose_an_image)

        conversationItem.data?.toOptionList()?.let {
            // turn relative attachment urls into absolute ones
            it.mapInPlace { option ->
                option.attachment?.let { attachment ->
                    option.attachment = urlUtils.absolutePathifyUrlString(attachment)
                }
                // The lambda hands back the option it was given, now with the rewritten
                // attachment, so the list keeps the same objects. Options without an attachment
                // are left as they were.
                option
            }

            bubbles.add(PictureCarouselViewModel(
                Id(conversationItem.messageId),
                carouselPrompt,
                it
            ))
        }
        return bubbles
    }

    override fun transformSkipped(
        conversationItem: ConversationItem,
        skippedMessage: String?,
        syncStatus: Collapsed.SyncStatus
    ):  List<InlineViewModel> {
        val bubbles = mutableListOf<InlineViewModel>()
        // This has the same shape as the multi-select skip. The prompt defaults to the list prompt
        // even for carousel items, and the skip reply follows only when response data exists.
        bubbles.add(ServerMessageViewModel(Id(conversationItem.messageId), skippedMessage ?: defaultPrompt))
        // the skip reply is only shown once response data is present
        if (conversationItem.responseData != null) {
            bubbles.add(ClientMessageViewModel(Id(conversationItem.messageId), skipThisQuestionMessage, syncStatus))
        }
        return bubbles
    }

}
