/*
 * Base dialog fragment for date and time pickers, with a factory that chooses the concrete picker
 * from the kind of inline control. The view model, and the DateTimeControl that receives the
 * result, live in the fragment arguments under fixed keys. Subclasses read them back through the
 * getters, not through fields. The getters yield null when there are no arguments or a key holds
 * no value of the expected type.
 */
package com.zennetec.snowchat.ui

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.zennetec.snowchat.ui.controls.inline.DatePickerControl
import com.zennetec.snowchat.ui.controls.inline.DateTimeControl
import com.zennetec.snowchat.ui.controls.inline.DateTimePickerControl
import com.zennetec.snowchat.ui.controls.inline.SingleSelectInlineControl
import com.zennetec.snowchat.ui.controls.inline.TimePickerControl
import com.zennetec.snowchat.ui.models.SelectOptionViewModel
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

/**
 * Fragment for selecting a time/date/datetime. This class is abstract and meant to be
 * extended by specific date/time picker fragment implementations.
 */
abstract class TimeSelectFragment : DialogFragment() {
    /**
     * Created with the fragment, so it holds the local time at construction; subclasses read it
     * for the picker's starting values.
     */
    val calendar = GregorianCalendar(TimeZone.getDefault(), Locale.getDefault())

    companion object {
        /**
         * Returns a DatePickerFragment for a [DateTimePickerControl] or a [DatePickerControl],
         * a TimePickerFragment for a [TimePickerControl], and throws an exception for any other [control].
         */
        fun newInstance(viewModel: SelectOptionViewModel,
                        control: SingleSelectInlineControl,
                        dateTimeHandler: DateTimeControl
            ): TimeSelectFragment {
            // Date-and-time controls and date-only controls share the date picker; only a
            // time-only control gets the time picker.
            val nullableFrag: TimeSelectFragment?
            val compatibleControlTypes = control is DateTimePickerControl || control is DatePickerControl
            val opCompatibleControlTypes = control is TimePickerControl

            if (compatibleControlTypes) {
                nullableFrag = DatePickerFragment.newInstance(viewModel, dateTimeHandler)
            }else{
                if (opCompatibleControlTypes) {
                    nullableFrag = TimePickerFragment.newInstance(viewModel, dateTimeHandler)
                } else {
                    // Any other control type throws here, so no picker is created.
                    throw Exception("Unexpected control type when trying to create a date picker fragment: " + control.toString())
                }
            }
            return nullableFrag
        }
        private const val KEY_VIEW_MODEL = "vm"
        const val KEY_CONTROLLER_TYPE = "controllerType"
    }

    fun setDatePickerViewModel(model: SelectOptionViewModel?) {
        // Reuses an existing arguments bundle, so a value set by the other setter is kept. It then
        // assigns the bundle back, which covers the case where a new bundle was made.
        val args = if (arguments != null) arguments else Bundle()
        args!!.putSerializable(KEY_VIEW_MODEL, model)
        arguments = args
    }

    fun getDatePickerViewModel(): SelectOptionViewModel? {
        return if (arguments != null)
            // The safe cast returns null instead of throwing when the key is absent or holds
            // another type.
            arguments!!.getSerializable(KEY_VIEW_MODEL) as? SelectOptionViewModel
        else
            null
    }

    protected fun setDateSelectedHandler(dateTimeHandler: DateTimeControl?) {
        val args = if (arguments != null) arguments else Bundle()
        // putSerializable requires the handler to be Serializable, because it travels in the
        // arguments bundle and not in a field.
        args!!.putSerializable(KEY_CONTROLLER_TYPE, dateTimeHandler)
        arguments = args
    }

    protected fun getDateSelectedHandler(): DateTimeControl? {
        return if (arguments != null)
            arguments!!.getSerializable(KEY_CONTROLLER_TYPE) as? DateTimeControl
        else
            null
    }
}
