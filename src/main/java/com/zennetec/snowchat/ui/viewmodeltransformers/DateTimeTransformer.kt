/*
 * Turns a date, time or date-time picker conversation item into inline view models for its three
 * states: collapsed (prompt plus the chosen answer), expanded (prompt with one button bound to a
 * picker control class) and skipped (prompt plus a skip notice). Each method builds a fresh list
 * that starts with a server prompt bubble, using the default time query label when no label is
 * given. A collapsed answer arrives as Option JSON and is decoded with the Moshi instance passed
 * in.
 */
package com.zennetec.snowchat.ui.viewmodeltransformers

import android.content.res.Resources
import com.zennetec.snowchat.R
import com.zennetec.snowchat.network.MessageType
import com.zennetec.snowchat.repo.ConversationItem
import com.zennetec.snowchat.ui.controls.inline.DatePickerControl
import com.zennetec.snowchat.ui.controls.inline.DateTimeControl
import com.zennetec.snowchat.ui.controls.inline.DateTimePickerControl
import com.zennetec.snowchat.ui.controls.inline.TimePickerControl
import com.zennetec.snowchat.ui.models.Alignment
import com.zennetec.snowchat.ui.models.ClientMessageViewModel
import com.zennetec.snowchat.ui.models.InlineViewModel
import com.zennetec.snowchat.ui.models.Option
import com.zennetec.snowchat.ui.models.ServerMessageViewModel
import com.zennetec.snowchat.ui.models.SingleOptionViewModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.reflect.KClass

class DateTimeTransformer(
    val resources: Resources,
    val moshi: Moshi
) : InputItemTransformer(resources) {

    /**
     * Fallback prompt for all three states whenever label is null.
     */
    private val defaultPrompt: String = resources.getString(R.string.default_time_query_label)
    private val skipThisQuestionMessage: String = resources.getString(R.string.skip_this_question)

    override fun transformCollapsed(
        conversationItem: ConversationItem,
        label: String?,
        chosenValue: String?,
        syncStatus: ViewModelPresentationState.Collapsed.SyncStatus
    ): List<InlineViewModel> {
        val transformed = mutableListOf<InlineViewModel>()
        transformed.add(
            ServerMessageViewModel(InlineViewModel.Id(conversationItem.messageId), label ?: defaultPrompt)
        )
        // chosenValue is JSON for an Option whose value type is left as Any, since only its
        // displayValue is read here; a null chosenValue means no parsing and no client bubble.
        val date = if (chosenValue != null) moshi.adapter<Option<Any>>(
            Types.newParameterizedType(Option::class.java, Any::class.java)
        ).fromJson(chosenValue) else null
        if (chosenValue != null) {
            // The answer bubble shows the parsed displayValue, or an empty string when parsing or
            // displayValue yields null.
            transformed.add(
                ClientMessageViewModel(
                    InlineViewModel.Id(conversationItem.messageId, InlineViewModel.Id.Companion.Role.CLIENT),
                    date?.displayValue ?: "",
                    syncStatus,
                    null
                )
            )
        }
        return transformed
    }

    override fun transformExpanded(conversationItem: ConversationItem, label: String?): List<InlineViewModel> {
        val transformed = mutableListOf<InlineViewModel>()
        // Time and date pickers get their own button text; every other type, including the
        // date-time picker, gets the combined date-time text.
        val choiceLabel = when(conversationItem.type) {
            MessageType.TIME_PICKER_CONTROL_MESSAGE -> {
                R.string.choose_time
            }
            MessageType.DATE_PICKER_CONTROL_MESSAGE -> {
                R.string.choose_date
            }
            else -> {
                R.string.choose_date_time
            }
        }
        // The expanded state offers exactly one option, pairing the button text with true.
        val options = listOf(Option(resources.getString(choiceLabel), true))
        // Only the three picker message types map to a control class; any other type reaches the
        // throw. Because the label lookup above runs first, such an item fails here rather than
        // there.
        val controller: KClass<out DateTimeControl> = when(conversationItem.type) {
            MessageType.DATE_TIME_PICKER_CONTROL_MESSAGE -> {
                DateTimePickerControl::class
            }
            MessageType.TIME_PICKER_CONTROL_MESSAGE -> {
                TimePickerControl::class
            }
            MessageType.DATE_PICKER_CONTROL_MESSAGE -> {
                DatePickerControl::class
            }
            else -> {
                throw Exception("Somehow a non date time picker control message ended up in ViewModelTransformer::handleDateTime")
            }
        }
        // The anonymous subclass overrides controlClass, so the view model reports whichever
        // picker class was selected above.
        transformed.add(
            object : SingleOptionViewModel(InlineViewModel.Id(conversationItem.messageId), Alignment.START, label ?: defaultPrompt, options) {
                override val controlClass: KClass<out DateTimeControl>
                    get() = controller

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
        transformed.add(ServerMessageViewModel(InlineViewModel.Id(conversationItem.messageId), label ?: defaultPrompt))
        // The skip notice is added only when the item has responseData; otherwise the list holds
        // just the prompt.
        if (conversationItem.responseData != null) {
            // Show the user that the question was skipped
            transformed.add(ClientMessageViewModel(InlineViewModel.Id(conversationItem.messageId), skipThisQuestionMessage, syncStatus))
        }
        return transformed
    }
}
