/*
 * Shows a dialog of three number pickers (days, hours and minutes) that edits one end of a
 * duration range held in a DurationFilter. Its state starts from the arguments or the saved
 * instance state, and a prior selection string in the filter can override it. The pickers are then
 * set up and the header is drawn. Picker changes update the day, hour and minute fields and the
 * header. Confirm writes the fields back into the filter as a "d h:m:0" string and hands the
 * filter to the FilterActionListener. The action button clears this end back to "any". The
 * isFromDuration flag selects which selected position is edited: 0 for the from end and 1 for the
 * to end.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.NumberPicker
import androidx.databinding.DataBindingUtil
import com.zennetec.mobilesky.databinding.DurationPickerBinding
import com.zennetec.mobilesky.ui.theming.ThemeColors
import com.zennetec.requestor.R
import com.zennetec.sdk.ServiceNowSdk
import com.zennetec.sdk.rest.models.application.report.documents.filters.DurationFilter
import dagger.android.support.DaggerAppCompatDialogFragment
import java.lang.reflect.InvocationTargetException
import javax.inject.Inject

/**
 * Dialog fragment for choosing a duration (Day/Hour/Minute)
 */
class DurationPickerFragment : DaggerAppCompatDialogFragment(), NumberPicker.OnValueChangeListener {

    companion object {
        private const val ARG_DURATION_FILTER = "duration_filter"
        private const val ARG_IS_FROM_DURATION = "is_from_duration"

        private const val BUNDLE_DAY = "day"
        private const val BUNDLE_HOUR = "hour"
        private const val BUNDLE_MINUTE = "minute"
        private const val BUNDLE_SHOW_ANY = "show_any"

        /**
         * Upper bounds for the pickers, whose lower bounds are all 0, so days run 0 to 999, hours
         * 0 to 23 and minutes 0 to 59.
         */
        private const val PICKER_DAY_MAX = 999
        private const val PICKER_HOUR_MAX = 23
        private const val PICKER_MINUTE_MAX = 59

        /**
         * Only the filter and the from/to flag are put into the arguments, so a dialog built here
         * starts at 0 days, 0 hours and 0 minutes with showAny true, unless the filter already
         * holds a selection for its end.
         */
        fun newInstance(durationFilter: DurationFilter, isFromDuration: Boolean): DurationPickerFragment {
            val args = Bundle()
            args.putParcelable(ARG_DURATION_FILTER, durationFilter)
            args.putBoolean(ARG_IS_FROM_DURATION, isFromDuration)

            val fragment = DurationPickerFragment()
            fragment.arguments = args

            return fragment
        }
    }

    @Inject lateinit var serviceNow: ServiceNowSdk
    @Inject lateinit var themeColors: ThemeColors

    private lateinit var binding: DurationPickerBinding

    private lateinit var dayAbbreviation: String
    private lateinit var hourAbbreviation: String
    private lateinit var minuteAbbreviation: String

    /**
     * While showAny is true no duration is chosen: the header reads "any" and confirm leaves the
     * filter unchanged. Any picker change sets it to false.
     */
    private var durationFilter: DurationFilter? = null
    private var day: Int = 0
    private var hour: Int = 0
    private var minute: Int = 0
    private var isFromDuration: Boolean = true
    private var showAny: Boolean = true

    private var listener: FilterActionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is checked before the host context, so a listening parent wins. If
        // neither implements FilterActionListener, attaching throws, so the dialog must be shown
        // from one that does.
        val filterActionListener = parentFragment
        listener =
                when {
                    filterActionListener is FilterActionListener -> filterActionListener
                    context is FilterActionListener -> context
                    else -> throw RuntimeException("FilterListener not found!")
                }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated with no parent because the dialog's window hosts it.
        binding = DataBindingUtil.inflate<DurationPickerBinding>(LayoutInflater.from(context), R.layout.fragment_duration_picker, null, false)

        // Starts disabled. updateHeaderText sets this flag again from showAny once the state is
        // known.
        binding.enabled = false
        binding.themeColors = themeColors

        // The order matters: state must be restored before setupPickers copies day, hour and
        // minute into the pickers, and the binding must exist before the click listeners are
        // attached.
        restoreState(savedInstanceState)
        setupPickers()
        bindClickListeners()

        // Remove default dialog title
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These are the same keys that restoreState reads. A saved bundle takes priority over the
        // arguments, so the current picker values and the showAny flag survive recreation instead
        // of being rebuilt from the arguments.
        outState.putParcelable(ARG_DURATION_FILTER, durationFilter)
        outState.putBoolean(ARG_IS_FROM_DURATION, isFromDuration)
        outState.putInt(BUNDLE_DAY, day)
        outState.putInt(BUNDLE_HOUR, hour)
        outState.putInt(BUNDLE_MINUTE, minute)
        outState.putBoolean(BUNDLE_SHOW_ANY, showAny)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        // Any scroll of any picker leaves the "any" state, even one back to 0. The field chosen
        // depends on the picker's view id, and the header is redrawn at once.
        showAny = false
        if (picker != null) {
            when (picker.id) {
                R.id.day_picker -> day = newVal
                R.id.hour_picker -> hour = newVal
                R.id.minute_picker -> minute = newVal
            }
            updateHeaderText()
        }
    }

    @SuppressLint("DiscouragedPrivateApi")
    private fun enableValueChangeByOne(picker: NumberPicker) {
        try {
            // Looks up the non-public NumberPicker method changeValueByOne(boolean) by reflection
            // and calls it with true. Each of the failures caught below is only logged, so picker
            // setup goes on if the method is missing or the call fails.
            val method = picker.javaClass.getDeclaredMethod("changeValueByOne", Boolean::class.javaPrimitiveType)
            method.isAccessible = true
            method.invoke(picker, true)
        } catch (e: NoSuchMethodException) {
            timber.log.Timber.e(e)
        } catch (e: IllegalArgumentException) {
            timber.log.Timber.e(e)
        } catch (e: IllegalAccessException) {
            timber.log.Timber.e(e)
        } catch (e: InvocationTargetException) {
            timber.log.Timber.e(e)
        }
    }

    /**
     * Restore fields from saved instance state if provided, otherwise from the fragment arguments.
     */
    private fun restoreState(savedInstanceState: Bundle?) {
        val args = arguments

        if (savedInstanceState != null) {
            durationFilter = if (savedInstanceState.containsKey(ARG_DURATION_FILTER)) savedInstanceState.getParcelable(ARG_DURATION_FILTER) else null
            // A key that is absent falls back to false for isFromDuration, 0 for each picker value
            // and true for showAny.
            isFromDuration = if (savedInstanceState.containsKey(ARG_IS_FROM_DURATION)) savedInstanceState.getBoolean(ARG_IS_FROM_DURATION) else false
            day = if (savedInstanceState.containsKey(BUNDLE_DAY)) savedInstanceState.getInt(BUNDLE_DAY) else 0
            hour = if (savedInstanceState.containsKey(BUNDLE_HOUR)) savedInstanceState.getInt(BUNDLE_HOUR) else 0
            minute = if (savedInstanceState.containsKey(BUNDLE_MINUTE)) savedInstanceState.getInt(BUNDLE_MINUTE) else 0
            showAny = if (savedInstanceState.containsKey(BUNDLE_SHOW_ANY)) savedInstanceState.getBoolean(BUNDLE_SHOW_ANY) else true
        } else if (args != null) {
            durationFilter = if (args.containsKey(ARG_DURATION_FILTER)) args.getParcelable(ARG_DURATION_FILTER) else null
            isFromDuration = if (args.containsKey(ARG_IS_FROM_DURATION)) args.getBoolean(ARG_IS_FROM_DURATION) else false
            day = if (args.containsKey(BUNDLE_DAY)) args.getInt(BUNDLE_DAY) else 0
            hour = if (args.containsKey(BUNDLE_HOUR)) args.getInt(BUNDLE_HOUR) else 0
            minute = if (args.containsKey(BUNDLE_MINUTE)) args.getInt(BUNDLE_MINUTE) else 0
            showAny = if (args.containsKey(BUNDLE_SHOW_ANY)) args.getBoolean(BUNDLE_SHOW_ANY) else true
        }

        // This runs after both branches, so a non-empty selection string in the filter overrides
        // the restored day, hour and minute and clears showAny.
        parseDurationFilter()
    }

    /**
     * Parse a prior selection string from the duration filter to initialize the pickers
     */
    private fun parseDurationFilter() {
        if (durationFilter != null) {
            // Position 0 of the filter's selection holds the from value and position 1 holds the
            // to value.
            val durationString = if (isFromDuration) durationFilter!!.getSelectedItemPosition(0) else durationFilter!!.getSelectedItemPosition(1)
            if (durationString.isNotEmpty()) {
                showAny = false
                // Expects the format pushSelectionToFilter writes. For example, "2 3:15:0" splits
                // on the space into "2" and "3:15:0", which gives day 2, hour 3 and minute 15. The
                // trailing seconds token is ignored.
                val dayHourMinuteTokens = durationString.split(" ").toTypedArray()
                day = Integer.parseInt(dayHourMinuteTokens[0])
                val hourMinuteTokens = dayHourMinuteTokens[1].split(":").toTypedArray()
                hour = Integer.parseInt(hourMinuteTokens[0])
                minute = Integer.parseInt(hourMinuteTokens[1])
            }
        }
    }

    /**
     * Configure the pickers' ranges, listeners and formatters, then show the current values
     */
    private fun setupPickers() {

        // These resource strings are the fallbacks used whenever the service's property reader is
        // absent or returns no abbreviation.
        dayAbbreviation = resources.getString(R.string.day_abbreviation)
        hourAbbreviation = resources.getString(R.string.hour_abbreviation)
        minuteAbbreviation = resources.getString(R.string.minute_abbreviation)

        // Set up the day NumberPicker
        binding.dayPicker.minValue = 0
        binding.dayPicker.maxValue = PICKER_DAY_MAX
        binding.dayPicker.setOnValueChangedListener(this)
        enableValueChangeByOne(binding.dayPicker)

        // Set up the hour NumberPicker
        binding.hourPicker.minValue = 0
        binding.hourPicker.maxValue = PICKER_HOUR_MAX
        binding.hourPicker.setOnValueChangedListener(this)
        enableValueChangeByOne(binding.hourPicker)

        // Set up the minute NumberPicker
        binding.minutePicker.minValue = 0
        binding.minutePicker.maxValue = PICKER_MINUTE_MAX
        binding.minutePicker.setOnValueChangedListener(this)
        enableValueChangeByOne(binding.minutePicker)

        // Set value formatter to ensure display of 2-digits
        binding.dayPicker.setFormatter { i -> String.format("%02d%s", i, if (i > 9) serviceNow.getPropertyReader()?.getDayAbbreviationAboveNine() ?: dayAbbreviation else serviceNow.getPropertyReader()?.getDayAbbreviationUpToNine() ?: dayAbbreviation) }
        binding.hourPicker.setFormatter { i -> String.format("%02d%s", i, if (i > 9) serviceNow.getPropertyReader()?.getHourAbbreviationAboveNine() ?: hourAbbreviation else serviceNow.getPropertyReader()?.getHourAbbreviationUpToNine() ?: hourAbbreviation) }
        binding.minutePicker.setFormatter { i -> String.format("%02d%s", i, if (i > 9) serviceNow.getPropertyReader()?.getMinuteAbbreviationAboveNine() ?: minuteAbbreviation else serviceNow.getPropertyReader()?.getMinuteAbbreviationUpToNine() ?: minuteAbbreviation) }

        // The ranges must be set before the values, since a NumberPicker value is held within its
        // min and max.
        updatePickerValues()

        binding.headerTitle.text = durationFilter?.getTitle()

        updateHeaderText()
    }

    /**
     * Update the UI for the pickers to the current state values
     */
    private fun updatePickerValues() {
        binding.dayPicker.value = day
        binding.hourPicker.value = hour
        binding.minutePicker.value = minute
    }

    /**
     * Update the UI for the header text to reflect the current selected duration
     */
    private fun updateHeaderText() {
        // The binding's enabled flag always mirrors whether a concrete duration is chosen.
        binding.enabled = !showAny
        if (showAny) {
            binding.headerSelectedDuration.text = getString(R.string.any)
        } else {
            val headerString = StringBuilder()
            // Unlike the picker formatters, the header does not pad. Day 5, hour 3 and minute 15
            // read as "5", "3" and "15", each followed by its chosen abbreviation and separated by
            // spaces.
            headerString.append(day.toString())
            headerString.append(if (day > 9) serviceNow.getPropertyReader()?.getDayAbbreviationAboveNine() ?: dayAbbreviation else serviceNow.getPropertyReader()?.getDayAbbreviationUpToNine() ?: dayAbbreviation)
            headerString.append(" ")
            headerString.append(hour.toString())
            headerString.append(if (hour > 9) serviceNow.getPropertyReader()?.getHourAbbreviationAboveNine() ?: hourAbbreviation else serviceNow.getPropertyReader()?.getHourAbbreviationUpToNine() ?: hourAbbreviation)
            headerString.append(" ")
            headerString.append(minute.toString())
            headerString.append(if (minute > 9) serviceNow.getPropertyReader()?.getMinuteAbbreviationAboveNine() ?: minuteAbbreviation else serviceNow.getPropertyReader()?.getMinuteAbbreviationUpToNine() ?: minuteAbbreviation)
            binding.headerSelectedDuration.text = headerString.toString()
        }
    }

    /**
     * Update the cell filter with the currently selected duration
     */
    private fun pushSelectionToFilter() {
        if (durationFilter != null) {
            // Builds the stored form with a zero seconds field. For example, 1 day, 2 hours and 5
            // minutes become "1 2:5:0".
            val durationString = StringBuilder()
            durationString.append(day.toString())
            durationString.append(" ")
            durationString.append(hour.toString())
            durationString.append(":")
            durationString.append(minute.toString())
            durationString.append(":")
            durationString.append("0")

            // The count is taken before any change, so the later branches test the selection as it
            // was on entry.
            val filterValuesCount = durationFilter!!.selectedValues.size
            if (filterValuesCount == 0) {
                if (isFromDuration) {
                    durationFilter!!.addValue(durationString.toString())
                    durationFilter!!.selectValue(durationString.toString())
                } else {
                    // With nothing selected yet, a to value is preceded by an empty from
                    // placeholder, so that it lands at position 1.
                    durationFilter!!.addValue("")
                    durationFilter!!.selectValue("")
                    durationFilter!!.addValue(durationString.toString())
                    durationFilter!!.selectValue(durationString.toString())
                }
            } else {
                if (isFromDuration) {
                    // Replaces the from end: the old position-0 value is dropped from all values,
                    // and the new one is added and selected again at position 0 so that any to
                    // value keeps its place.
                    durationFilter!!.removeValueFromAllValues(durationFilter!!.getSelectedItemPosition(0))
                    durationFilter!!.addValue(durationString.toString())
                    durationFilter!!.removeSelectedItem(0)
                    durationFilter!!.selectValueAtPosition(durationString.toString(), 0)
                } else {
                    durationFilter!!.removeValueFromAllValues(durationFilter!!.getSelectedItemPosition(1))
                    durationFilter!!.addValue(durationString.toString())
                    // Position 1 is removed only if it was selected. Afterwards only position 0
                    // stays selected, so the new selectValue call follows it.
                    if (filterValuesCount > 1) {
                        durationFilter!!.removeSelectedItem(1)
                    }
                    durationFilter!!.selectValue(durationString.toString())
                }
            }
        }
    }

    /**
     * Hook up the buttons in the footer to handle state changes and callbacks
     */
    private fun bindClickListeners() {
        // Hook up dialog buttons
        binding.confirmButton.setOnClickListener(View.OnClickListener {
            // In the "any" state the filter is left as it is, but it is still passed to the
            // listener.
            if (!showAny) {
                pushSelectionToFilter()
            }
            listener?.onFilterSelected(durationFilter)
            dismiss()
        })
        // Cancel only dismisses. Changes already made to the filter by the action button are not
        // undone.
        binding.cancelButton.setOnClickListener(View.OnClickListener { dismiss() })
        binding.actionButton.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View) {

                        // Resets the pickers to 0 and returns to the "any" state before the filter
                        // is edited.
                        day = 0
                        hour = 0
                        minute = 0
                        updatePickerValues()
                        showAny = true

                        if (durationFilter != null) {
                            if (isFromDuration) {
                                // The from end is replaced by an empty string at position 0 rather
                                // than removed, so that a to value at position 1 keeps its index.
                                if (durationFilter!!.selectedValues.size > 0) {
                                    durationFilter!!.removeValueFromAllValues(durationFilter!!.getSelectedItemPosition(0))
                                    durationFilter!!.addValue("")
                                    durationFilter!!.removeSelectedItem(0)
                                    durationFilter!!.selectValueAtPosition("", 0)
                                }
                            } else {
                                // The to end is simply removed, and only when a second selected
                                // value exists.
                                if (durationFilter!!.selectedValues.size > 1) {
                                    durationFilter!!.removeValueFromAllValues(durationFilter!!.getSelectedItemPosition(1))
                                    durationFilter!!.removeSelectedItem(1)
                                }
                            }
                        }
                        updateHeaderText()
                    }
                }
        )
    }
}
