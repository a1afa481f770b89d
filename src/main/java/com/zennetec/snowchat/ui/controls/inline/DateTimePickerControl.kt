/*
 * Two-step picker: it keeps the chosen date, then shows a TimePickerFragment, and adds the
 * reported time to that date before submitting the result as epoch milliseconds.
 */
package com.zennetec.snowchat.ui.controls.inline

import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import com.zennetec.snowchat.helpers.DateFormatUtils
import com.zennetec.snowchat.ui.TimePickerFragment
import com.zennetec.snowchat.ui.UIInteractionHandler
import com.zennetec.snowchat.ui.models.Option

import java.util.Date

class DateTimePickerControl(interactionHandler: UIInteractionHandler, val dateUtils: DateFormatUtils) : DateTimeControl(interactionHandler) {

    override fun onDateSelected(date: Date, context: Context) {
        this.yearMonthDayDate = date
        TimePickerFragment.newInstance(viewModel, this).show((context as AppCompatActivity).supportFragmentManager, "timePicker")
    }

    override fun onTimeSelected(time: Long) {
        // time is added as a millisecond offset to the stored date. For example, a date of
        // 1,000,000 ms plus 3,600,000 gives 4,600,000, which is one hour later.
        val dateTime = Date(this.yearMonthDayDate.time + time)
        interactionHandler.handleInlineViewModel(
            viewModel,
            Option(
                displayValue = dateUtils.formatServerDateTimeToClientDateTime(dateTime.time),
                value = dateTime.time
            )
        )
    }
}
