/*
 * Turns a time chosen in the picker into a chat answer. The answer carries a client-formatted
 * string to display and a server-formatted string as its value, and the interaction handler
 * receives it along with the current view model.
 */
package com.zennetec.snowchat.ui.controls.inline

import android.content.Context
import com.zennetec.snowchat.helpers.DateFormatUtils
import com.zennetec.snowchat.ui.UIInteractionHandler
import com.zennetec.snowchat.ui.models.Option
import java.util.Date

class TimePickerControl(interactionHandler: UIInteractionHandler, val dateUtils: DateFormatUtils) :
    DateTimeControl(interactionHandler) {

    override fun onTimeSelected(timeInMillis: Long) {
        // Both strings come from the same millisecond value, so what is displayed and what is sent
        // always describe one instant.
        val selectedOption = Option(
            displayValue = dateUtils.formatMillisecondsToClientTime(timeInMillis),
            value =  dateUtils.formatMillisecondsToServerTime(timeInMillis)
        )
        interactionHandler.handleInlineViewModel(viewModel, selectedOption)
    }

    override fun onDateSelected(date: Date, context: Context) {
        throw Exception("Time picker can't handleInlineViewModel dates")
    }
}
