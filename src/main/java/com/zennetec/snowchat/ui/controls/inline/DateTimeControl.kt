/*
 * Base for inline date and time pickers. The selection list built by getViewConfig records the
 * view model, and tapping an item opens TimeSelectFragment with this control, which later receives
 * onDateSelected or onTimeSelected. Subclasses decide what each callback submits.
 */
package com.zennetec.snowchat.ui.controls.inline

import android.content.Context
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.zennetec.snowchat.R
import com.zennetec.snowchat.ui.TimeSelectFragment
import com.zennetec.snowchat.ui.UIInteractionHandler
import com.zennetec.snowchat.ui.models.Option
import com.zennetec.snowchat.ui.models.SelectOptionViewModel
import com.zennetec.snowchat.ui.views.SelectionConfiguration

import java.io.Serializable
import java.util.Date

abstract class DateTimeControl(interactionHandler: UIInteractionHandler) : SingleSelectInlineControl(interactionHandler), ListConfigProvider, Serializable {
    /**
     * Assigned in getViewConfig; reading it earlier throws UninitializedPropertyAccessException,
     * so the picker and the callbacks depend on getViewConfig having run.
     */
    lateinit var viewModel: SelectOptionViewModel
    /**
     * Keeps a picked date between the date step and the time step; it holds Date(0) until a
     * subclass sets it.
     */
    var yearMonthDayDate: Date = Date(0)

    fun initializeDateTimePickers(view: View) {
        val fragment = TimeSelectFragment.newInstance(viewModel, this, this)
        // The cast requires the view's context to be an AppCompatActivity; any other context
        // throws ClassCastException.
        fragment.show((view.context as AppCompatActivity).supportFragmentManager, "timePicker")
    }

    override fun getViewConfig(viewModel: SelectOptionViewModel): DateTimeSelectionConfig {
        val dateTimeSelectionConfig = DateTimeSelectionConfig(viewModel)
        this.viewModel = viewModel
        return dateTimeSelectionConfig
    }

    abstract fun onDateSelected(
        date: Date,
        context: Context
    )
    abstract fun onTimeSelected(time: Long)

    inner class DateTimeSelectionConfig(viewModel: SelectOptionViewModel) : SelectionConfiguration(SelectionType.SINGLE, viewModel.message, viewModel.options, R.layout.inline_control_single_select_item_cell) {
        // The tapped item is ignored; any selection opens the same picker.
        override fun itemSelected(view: View, item: Option<*>) {
            initializeDateTimePickers(view)
        }
    }
}
