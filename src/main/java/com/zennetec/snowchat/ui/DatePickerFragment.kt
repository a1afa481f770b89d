/*
 * Shows a date picker that opens on today's date in the default time zone and locale. On selection
 * it stores the start of the chosen day in the inherited calendar, dismisses itself, and passes
 * that time to the handler set by newInstance. The handler is called only while the fragment is
 * attached to an activity.
 */
package com.zennetec.snowchat.ui

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import com.zennetec.snowchat.ui.controls.inline.DateTimeControl
import com.zennetec.snowchat.ui.models.SelectOptionViewModel
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

class DatePickerFragment :
    TimeSelectFragment(),
    DatePickerDialog.OnDateSetListener {
    companion object {
        fun newInstance(
            viewModel: SelectOptionViewModel,
            dateTimeHandler: DateTimeControl
        ): DatePickerFragment {
            val fragment = DatePickerFragment()
            fragment.setDatePickerViewModel(viewModel)
            fragment.setDateSelectedHandler(dateTimeHandler)

            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Use the current date as the default date in the picker
        val currentDate = GregorianCalendar(TimeZone.getDefault(), Locale.getDefault())
        val year = currentDate.get(Calendar.YEAR)
        val month = currentDate.get(Calendar.MONTH)
        val day = currentDate.get(Calendar.DAY_OF_MONTH)

        // Create a new instance of DatePickerDialog and return it
        return DatePickerDialog(requireContext(), this, year, month, day)
    }

    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        // The month is zero-based, as both DatePickerDialog and Calendar expect. The time fields
        // and milliseconds are zeroed so the stored time is midnight in the calendar's own time
        // zone.
        calendar.set(year, month, day, 0, 0, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        dismiss()

        activity?.also {
            getDateSelectedHandler()?.onDateSelected(calendar.time, it)
        }
    }
}
