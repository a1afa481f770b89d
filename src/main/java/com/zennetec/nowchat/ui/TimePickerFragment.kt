/*
 * Shows a time picker preset from the inherited calendar's hour and minute, following the device's
 * 12- or 24-hour setting. It reports the chosen time of day as a millisecond count through the
 * handler set by newInstance.
 */
package com.zennetec.nowchat.ui

import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import android.widget.TimePicker
import com.zennetec.nowchat.ui.controls.inline.DateTimeControl
import com.zennetec.nowchat.ui.models.SelectOptionViewModel
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.TimeZone

class TimePickerFragment : TimeSelectFragment(), TimePickerDialog.OnTimeSetListener {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog opens at whatever hour and minute the inherited calendar holds.
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        calendar.get(Calendar.SECOND)
        calendar.get(Calendar.MILLISECOND)
        return TimePickerDialog(
            activity, this, hour,
            minute, DateFormat.is24HourFormat(activity)
        )
    }

    override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
        // Time of day only, as milliseconds since midnight UTC of the epoch day
        val calendar = GregorianCalendar(TimeZone.getTimeZone("UTC"))
        // This local UTC calendar shadows the inherited one, so the picked time is not written
        // back to it.
        calendar.time = Date(0)
        calendar[Calendar.HOUR_OF_DAY] = hourOfDay
        calendar[Calendar.MINUTE] = minute
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0

        dismiss()

        // For example, 14:30 gives 14×3,600,000 + 30×60,000 = 52,200,000 ms.
        dateSelectedHandler?.onTimeSelected(calendar.time.time)
    }

    companion object {
        fun newInstance(
            viewModel: SelectOptionViewModel,
            dateTimeHandler: DateTimeControl
        ): TimePickerFragment {
            val fragment = TimePickerFragment()
            fragment.datePickerViewModel = viewModel
            fragment.dateSelectedHandler = dateTimeHandler
            return fragment
        }
    }
}
