/*
 * Dialog that edits the hour and minute of one end of a date filter's selection. The filter and a
 * from/to flag arrive as arguments from newInstance or from saved state. The existing time seeds
 * the picker, and confirming writes the new time back into the filter and reports it to the
 * listener before dismissing. The listener is resolved in onAttach, so it exists before any click.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.zennetec.mobilesky.databinding.TimePickerDialogBinding
import com.zennetec.requestor.R
import com.zennetec.sdk.rest.models.application.report.documents.filters.DateFilter
import java.util.Calendar

class MaterialTimePickerFragment : DialogFragment() {

    private var filter: DateFilter? = null
    /**
     * true edits the first selected timestamp, false the last one.
     */
    private var isFromTime: Boolean = true

    private var hour: Int = 0
    private var minute: Int = 0

    /** FilterActionListener (dynamically attached.) */
    private var listener: FilterActionListener? = null

    private lateinit var binding: TimePickerDialogBinding

    /**
     * The parent fragment is preferred over the host activity; with neither implementing the
     * interface the dialog cannot report edits, so attach fails loudly.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        listener = if (parentFragment is FilterActionListener) {
            parentFragment as FilterActionListener
        } else if (context is FilterActionListener) {
            context
        } else {
            throw RuntimeException("FilterListener not found!")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_material_time_picker, null, false)

        // Saved state takes precedence over the initial arguments
        val args = arguments
        if (savedInstanceState != null) {
            filter = if (savedInstanceState.containsKey("date_filter")) savedInstanceState.getParcelable<DateFilter>("date_filter") else null
            // A missing key makes this an end-time edit, not the field's default of true.
            isFromTime = if (savedInstanceState.containsKey("is_from_time")) savedInstanceState.getBoolean("is_from_time") else false
        } else if (args != null) {
            filter = if (args.containsKey("date_filter")) args.getParcelable<DateFilter>("date_filter") else null
            isFromTime = if (args.containsKey("is_from_time")) args.getBoolean("is_from_time") else false
        }

        // The hour and minute must be read from the filter before initPicker copies them into the
        // widget.
        loadTimeFromFilter()
        initPicker()
        setupClickListeners()

        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("date_filter", filter)
        outState.putBoolean("is_from_time", isFromTime)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupClickListeners() {
        // The picker's values are copied back into the fields because applyTimeToFilter reads hour
        // and minute, not the widget.
        binding.confirmButton.setOnClickListener {
            hour = binding.timePicker.hour
            minute = binding.timePicker.minute
            applyTimeToFilter()
            listener?.onFilterEdited(filter)
            dismiss()
        }

        binding.cancelButton.setOnClickListener {
            dismiss()
        }
    }

    private fun loadTimeFromFilter() {
        filter?.let { dateFilter ->
            val millisValues = dateFilter.getSelectedDateInLong()
            // Also used for single dates, where first and last are the same value.
            val millis = if (isFromTime) millisValues[0] as Long else millisValues[millisValues.size - 1] as Long
            val cal = calendarFromMillis(millis)

            hour = cal.get(Calendar.HOUR_OF_DAY)
            minute = cal.get(Calendar.MINUTE)
        }
    }

    private fun applyTimeToFilter() {
        filter?.let { dateFilter ->
            val millisValues = dateFilter.getSelectedDateInLong()
            val millis = if (isFromTime) millisValues[0] as Long else millisValues[millisValues.size - 1] as Long
            // Only hour and minute change; the day, seconds and milliseconds of the old timestamp
            // are kept, so 09:15:30 set to 14:00 becomes 14:00:30 on the same day.
            val cal = calendarFromMillis(millis)

            cal.set(Calendar.HOUR_OF_DAY, hour)
            cal.set(Calendar.MINUTE, minute)
            val old = millis.toString()
            // The old timestamp is swapped for the new one in the full value list before the
            // selection is updated.
            dateFilter.removeValueFromAllValues(old)
            dateFilter.addValue(cal.timeInMillis.toString())
            // The start is reinserted at slot 0 to keep it first. The end is selected after the last
            // slot is cleared.
            dateFilter.removeSelectedItem(if (isFromTime) 0 else dateFilter.selectedValues.size - 1)
            if (isFromTime) {
                dateFilter.selectValueAtPosition(cal.timeInMillis.toString(), 0)
            } else {
                dateFilter.selectValue(cal.timeInMillis.toString())
            }
        }
    }

    private fun calendarFromMillis(millis: Long): Calendar {
        // Uses the device's default time zone, so the hour shown matches local wall-clock time.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis
        return calendar
    }

    private fun initPicker() {
        binding.timePicker.setIs24HourView(true)
        binding.timePicker.hour = hour
        binding.timePicker.minute = minute
    }

    companion object {
        /**
         * Packs the filter and the flag under the same keys onCreateView and onSaveInstanceState
         * use, so a recreated dialog restores the same state.
         */
        fun newInstance(dateFilter: DateFilter, isFromTime: Boolean): MaterialTimePickerFragment {
            val args = Bundle().apply {
                putParcelable("date_filter", dateFilter)
                putBoolean("is_from_time", isFromTime)
            }

            return MaterialTimePickerFragment().apply {
                arguments = args
            }
        }
    }
}
