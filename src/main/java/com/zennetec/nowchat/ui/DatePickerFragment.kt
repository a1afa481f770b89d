/*
 * Shows a date picker that opens on today's date in the device time zone. Once the user picks a
 * date, it passes that day, at hour zero on the inherited calendar, to the handler set by
 * newInstance.
 */
package com.zennetec.nowchat.ui

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import com.zennetec.nowchat.ui.controls.inline.DateTimeControl
import com.zennetec.nowchat.ui.models.SelectOptionViewModel
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

class DatePickerFragment : TimeSelectFragment(), DatePickerDialog.OnDateSetListener {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Calendar months are zero-based, which is the form DatePickerDialog expects, so the month
        // passes through unchanged.
        val calendar = GregorianCalendar(TimeZone.getDefault(), Locale.getDefault())
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        return DatePickerDialog(requireContext(), this, year, month, day)
    }

    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        // Writes year, month, day, hour 0 and minute 0 into the inherited calendar and zeroes the
        // seconds. Milliseconds are cleared next, so picking 5 March yields 5 March 00:00:00.000
        // in that calendar's zone.
        calendar[year, month, dayOfMonth, 0, 0] = 0
        calendar[Calendar.MILLISECOND] = 0

        dismiss()
        // The handler needs an activity, so nothing is reported if the fragment is already
        // detached.
        activity?.let { fragmentActivity ->
            dateSelectedHandler?.onDateSelected(calendar.time, fragmentActivity)
        }
    }

    companion object {
        fun newInstance(
            viewModel: SelectOptionViewModel,
            dateTimeHandler: DateTimeControl
        ): DatePickerFragment {
            val datePickerFragment = DatePickerFragment()
            datePickerFragment.datePickerViewModel = viewModel
            datePickerFragment.dateSelectedHandler = dateTimeHandler
            return datePickerFragment
        }
    }
}
