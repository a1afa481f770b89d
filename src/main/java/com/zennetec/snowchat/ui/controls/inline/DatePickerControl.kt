/*
 * Single-step date picker: it turns a chosen date into an Option with a client-formatted display
 * string and a server-formatted value, then hands it to the interaction handler.
 */
package com.zennetec.snowchat.ui.controls.inline

import android.content.Context

import com.zennetec.snowchat.helpers.DateFormatUtils
import com.zennetec.snowchat.ui.UIInteractionHandler
import com.zennetec.snowchat.ui.models.Option

import java.util.Date

class DatePickerControl(interactionHandler: UIInteractionHandler, val dateUtils: DateFormatUtils) : DateTimeControl(interactionHandler) {
    override fun onDateSelected(date: Date, context: Context) {
        interactionHandler.handleInlineViewModel(
            viewModel,
            Option(
                displayValue = dateUtils.formatDateToClientDate(date),
                value = dateUtils.formatDateToServerDate(date)
            )
        )
    }

    /**
     * This control reports dates only, so it throws if a time is ever reported.
     */
    override fun onTimeSelected(time: Long): Nothing {
        throw Exception("Date picker can't handleInlineViewModel times")
    }
}
