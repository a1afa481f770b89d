/*
 * Builds inline view models for questions that ask the user to upload an image or file, in
 * collapsed, expanded and skipped states, each starting with a server prompt that falls back to
 * the upload request string. The expanded state reads itemType from the item's nested data map,
 * defaulting to "image", and offers a matching set of picker options bound to FileUploadControl.
 * The collapsed state decodes the chosen value as Option JSON: a selected answer becomes an image
 * bubble, and any other answer becomes a link. The skipped state adds a skip notice only when a
 * response exists.
 */
package com.zennetec.snowchat.ui.viewmodeltransformers

import android.content.res.Resources
import com.zennetec.snowchat.R
import com.zennetec.snowchat.repo.ConversationItem
import com.zennetec.snowchat.ui.controls.inline.FileUploadControl
import com.zennetec.snowchat.ui.controls.inline.ImageInputOptions
import com.zennetec.snowchat.ui.models.Alignment
import com.zennetec.snowchat.ui.models.ClientMessageViewModel
import com.zennetec.snowchat.ui.models.ImageResponseClientMessageViewModel
import com.zennetec.snowchat.ui.models.InlineViewModel
import com.zennetec.snowchat.ui.models.LinkViewModel
import com.zennetec.snowchat.ui.models.Option
import com.zennetec.snowchat.ui.models.ServerMessageViewModel
import com.zennetec.snowchat.ui.models.SingleOptionViewModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.reflect.KClass

class FileUploadTransformer(
        val resources: Resources,
        val moshi: Moshi
) : InputItemTransformer(resources) {

    /**
     * Fallback prompt used in every state when label is null.
     */
    private val defaultPrompt: String = resources.getString(R.string.please_upload_item)
    private val skipThisQuestionMessage: String = resources.getString(R.string.skip_this_question)

    override fun transformCollapsed(
            conversationItem: ConversationItem,
            label: String?,
            chosenValue: String?,
            syncStatus: ViewModelPresentationState.Collapsed.SyncStatus
    ): List<InlineViewModel> {
        val transformed = mutableListOf<InlineViewModel>()
        transformed.add(
                ServerMessageViewModel(
                        InlineViewModel.Id(conversationItem.messageId, InlineViewModel.Id.Companion.Role.SERVER),
                        label ?: defaultPrompt
                )
        )

        // Without a chosen value only the prompt is shown.
        if (chosenValue != null) {
            // The adapter reads Option with any value type; each field below parses chosenValue
            // again. The value must be a string or null, and selected must decode to a boolean for
            // the casts to succeed.
            val adapter: JsonAdapter<Option<Any>> = moshi.adapter<Option<Any>>(Types.newParameterizedType(Option::class.java, Any::class.java))
            val value = adapter.fromJson(chosenValue)?.value as String?
            val displayValue = adapter.fromJson(chosenValue)?.displayValue
            val selected = adapter.fromJson(chosenValue)?.selected as Boolean

            // Selected true renders the value (empty if null) as an image response with the image
            // content description; false renders a link instead.
            if (selected) {
                transformed.add(
                    ImageResponseClientMessageViewModel(
                        InlineViewModel.Id(conversationItem.messageId, InlineViewModel.Id.Companion.Role.CLIENT),
                        value?: "",
                        resources.getString(R.string.image_content_description),
                        syncStatus
                    )
                )
            } else {
                // The link carries the "file uploaded" text and the value (empty if null), and
                // uses displayValue as its name, falling back to the generic attachment string.
                transformed.add(
                    LinkViewModel(
                        InlineViewModel.Id(conversationItem.messageId, InlineViewModel.Id.Companion.Role.CLIENT),
                        alignment = Alignment.START,
                        resources.getString(R.string.file_uploaded),
                        value ?: "",
                        displayValue ?: resources.getString(R.string.attachment)
                    )
                )
            }
        }
        return transformed
    }

    override fun transformExpanded(conversationItem: ConversationItem, label: String?): List<InlineViewModel> {
        val transformed = mutableListOf<InlineViewModel>()
        // Each safe cast gives null when a level is missing or is not a map, so any break in the
        // chain falls back to "image". For example, data {richControl: {uiMetadata: {itemType:
        // "file"}}} yields "file", while data lacking uiMetadata yields "image".
        val type = (((conversationItem
                .data as? Map<String, Any?>)
                ?.get("richControl") as? Map<String, Any?>)
                ?.get("uiMetadata") as? Map<String, Any?>)
                ?.get("itemType") as? String ?: "image"

        val options = mutableListOf<Option<*>>()
        // "image" offers two options (pick from storage, take a picture); "file" adds a third for
        // a file from storage. Any other itemType leaves the option list empty.
        if(type == "image") {
            options.addAll(listOf(
                Option(resources.getString(R.string.choose_image), ImageInputOptions.IMAGE_FROM_STORAGE),
                Option(resources.getString(R.string.take_a_picture), ImageInputOptions.IMAGE_FROM_CAMERA),
            ))
        } else if(type == "file") {
            options.addAll(listOf(
                Option(resources.getString(R.string.choose_image), ImageInputOptions.IMAGE_FROM_STORAGE),
                Option(resources.getString(R.string.take_a_picture), ImageInputOptions.IMAGE_FROM_CAMERA),
                Option(resources.getString(R.string.upload_file), ImageInputOptions.FILE_FROM_STORAGE)
            ))
        }

        transformed.add(
                object : SingleOptionViewModel(
                        InlineViewModel.Id(conversationItem.messageId, InlineViewModel.Id.Companion.Role.SERVER),
                        Alignment.START,
                        label ?: defaultPrompt,
                        options
                ) {
                    // The control class is FileUploadControl whatever the item type, so that
                    // control handles all three option values.
                    override val controlClass: KClass<FileUploadControl>
                        get() = FileUploadControl::class
                }
        )
        return transformed
    }

    override fun transformSkipped(
            conversationItem: ConversationItem,
            label: String?,
            syncStatus: ViewModelPresentationState.Collapsed.SyncStatus
    ): List<InlineViewModel> {
        val transformed = mutableListOf<InlineViewModel>()
        transformed.add(
                ServerMessageViewModel(
                        InlineViewModel.Id(conversationItem.messageId, InlineViewModel.Id.Companion.Role.SERVER),
                        label ?: defaultPrompt
                )
        )
        // The skip notice is added only when responseData is present.
        if (conversationItem.responseData != null) {
            transformed.add(ClientMessageViewModel(InlineViewModel.Id(conversationItem.messageId), skipThisQuestionMessage, syncStatus))
        }
        return transformed
    }
}
