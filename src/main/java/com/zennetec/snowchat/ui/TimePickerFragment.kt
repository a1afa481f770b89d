/*
 * Shows a system time picker that starts at the current local hour and minute. It passes the
 * chosen time, as milliseconds since midnight UTC, to the DateTimeControl stored in the fragment
 * arguments.
 */
package com.zennetec.snowchat.ui

import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import android.widget.TimePicker
import com.zennetec.snowchat.ui.controls.inline.DateTimeControl
import com.zennetec.snowchat.ui.models.SelectOptionViewModel
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.TimeZone

/**
 * Time-picker dialog that reports the selected time to a [DateTimeControl].
 */
class TimePickerFragment : TimeSelectFragment(), TimePickerDialog.OnTimeSetListener {
    companion object {
        /**
         * Stores the view model and the handler in the arguments bundle, so they come back when
         * the system recreates the fragment.
         */
        fun newInstance(viewModel: SelectOptionViewModel, dateTimeHandler: DateTimeControl): TimePickerFragment {
            val dialog = TimePickerFragment()
            dialog.setDatePickerViewModel(viewModel)
            dialog.setDateSelectedHandler(dateTimeHandler)
            return dialog
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        val second = calendar.get(Calendar.SECOND)
        val millisecond = calendar.get(Calendar.MILLISECOND)
        return TimePickerDialog(activity, this, hour, minute, DateFormat.is24HourFormat(activity))
    }

    override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
        // Starting from the epoch in UTC and setting only hour and minute gives an offset within
        // one day; 14:30 gives 14*3600000 + 30*60000 = 52200000.
        val cal = GregorianCalendar(TimeZone.getTimeZone("UTC"))
        cal.time = Date(0L)
        cal[Calendar.HOUR_OF_DAY] = hourOfDay
        cal[Calendar.MINUTE] = minute
        cal[Calendar.SECOND] = 0
        cal[Calendar.MILLISECOND] = 0
        // If no handler is stored, the selection is dropped after the dialog is dismissed.
        dismiss()
        getDateSelectedHandler()?.onTimeSelected(cal.time.time)
    }
}
