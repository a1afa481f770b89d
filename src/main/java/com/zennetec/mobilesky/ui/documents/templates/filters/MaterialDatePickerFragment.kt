/*
 * Shows a dialog that lets the user pick one date or a date range for a DateFilter, writes the
 * choice back into the filter as epoch-millisecond strings and passes it to a
 * FilterActionListener. newInstance packs the picker type, the filter and the preselected days
 * into arguments, and readArguments loads them, or saved state, into rangeMode, dateFilter and
 * selectedDateList. configureCalendarView sets the selection mode, listeners and decorators, and
 * the calendar callbacks go through selectDays, which keeps selectedDateList, the header and the
 * Apply button in step. The decorators are built in onAttach and must exist before onCreateView
 * configures the calendar.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.util.StateSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener
import com.prolificinteractive.materialcalendarview.OnRangeSelectedListener
import com.zennetec.mobilesky.databinding.MaterialDatePickerBinding
import com.zennetec.mobilesky.ui.theming.ThemeColors
import com.zennetec.mobilesky.utils.TimeUtils
import com.zennetec.requestor.R
import com.zennetec.sdk.rest.models.application.report.documents.filters.DataType
import com.zennetec.sdk.rest.models.application.report.documents.filters.DateFilter
import com.zennetec.sdk.utils.DrawableUtils
import dagger.android.support.DaggerAppCompatDialogFragment
import java.util.Locale
import javax.inject.Inject
import org.threeten.bp.LocalDate
import org.threeten.bp.format.TextStyle

/**
 * Implements both calendar listener interfaces, so single taps arrive in onDateSelected and
 * completed ranges arrive in onRangeSelected.
 */
class MaterialDatePickerFragment : DaggerAppCompatDialogFragment(), OnDateSelectedListener, OnRangeSelectedListener {
    @Inject
    lateinit var themeColors: ThemeColors

    private lateinit var dialogBinding: MaterialDatePickerBinding
    /**
     * Set in onAttach, which prefers the parent fragment over the host context.
     */
    private var listener: FilterActionListener? = null
    /**
     * True only when the stored picker type equals PICKER_TYPE_RANGE, and false when the key is
     * missing. It decides the calendar's selection mode and when Apply is enabled.
     */
    private var rangeMode = false

    private lateinit var calendarView: MaterialCalendarView

    /**
     * The filter being edited. Apply clears and refills it, and it is passed to the listener even
     * when it is null.
     */
    private var dateFilter: DateFilter? = null
    /**
     * The current selection. Arguments or saved state fill it, selectDays replaces it, showAnyDate
     * and Apply empty it, and onSaveInstanceState saves it. Range code reads only its first and
     * last entries.
     */
    private val selectedDateList = ArrayList<CalendarDay>()
    /**
     * Kept so that onResume can tell a recreated instance from a fresh one.
     */
    private var savedState: Bundle? = null

    /**
     * These four decorators are lateinit and are assigned only in initDecorators from onAttach, so
     * any use before attach throws.
     */
    private lateinit var rangeLeftDecorator: RangeLeftDecorator
    private lateinit var rangeDecorator: RangeDecorator
    private lateinit var rangeRightDayDecorator: RangeRightDecorator
    private lateinit var currentDateDecorator: CurrentDateDecorator

    @SuppressLint("SimpleDateFormat")
    private fun formatDates(vararg dates: LocalDate): CharSequence {
        if (dates.isEmpty()) {
            return ""
        }

        val result = StringBuilder()

        if (dates.size == 1) {
            val localDate = dates[0]
            result.let {
                it.append(localDate.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.getDefault()))
                it.append(", ")
                it.append(localDate.getMonth().getDisplayName(TextStyle.SHORT, Locale.getDefault()))
                it.append(" ")
                it.append(localDate.getDayOfMonth())
            }
        } else {
            result.let {
                val firstFrom = dates[0]
                val firstTo = dates[1]
                it.append(firstFrom.getMonth().getDisplayName(TextStyle.SHORT, Locale.getDefault()))
                it.append(" ")
                it.append(firstFrom.getDayOfMonth())
                it.append(" - ")
                it.append(firstTo.getMonth().getDisplayName(TextStyle.SHORT, Locale.getDefault()))
                it.append(" ")
                it.append(firstTo.getDayOfMonth())
            }
        }
        return result.toString()
    }

    private fun initDecorators(context: Context) {
        // The circle in the theme's primary color marks the two range ends, and the same instance
        // is shared by both end decorators.
        val selectorDrawable = createSelectorDrawable(context, themeColors.primaryColor(), true)

        // The orientation-dependent selector size also serves as the radius of the today marker.
        val selectorSize = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            resources.getDimensionPixelSize(R.dimen.material_calendar_selector_size_landscape)
        } else {
            resources.getDimensionPixelSize(R.dimen.material_calendar_selector_size)
        }
        // 0xff shl 24 sets alpha to 255 with zero RGB, so the marker is opaque black.
        currentDateDecorator = CurrentDateDecorator(
            selectorSize.toFloat(),
            (0xff shl 24) // opaque black
        )

        // The left end combines the circular selector with a separate left-side background.
        val rangeLeftSelectorDrawable = resources.getDrawable(R.drawable.background_range_left)
        rangeLeftDecorator = RangeLeftDecorator(selectorDrawable, rangeLeftSelectorDrawable)

        val rangeRightSelectorDrawable = resources.getDrawable(R.drawable.background_range_right)
        rangeRightDayDecorator = RangeRightDecorator(selectorDrawable, rangeRightSelectorDrawable)

        // The interior days get a rectangle (isCircle false) in range_color instead of a circle,
        // sized to the tile width.
        val rangeDecoratorDrawable = createSelectorDrawable(context, resources.getColor(R.color.range_color), false)
        rangeDecorator = RangeDecorator(
            rangeDecoratorDrawable,
            (0xff shl 24) // opaque black
        )
    }

    /**
     * Builds a StateListDrawable with checked, pressed and fallback states. StateListDrawable uses
     * the first state that matches, so the WILD_CARD entry has to be added last or it would hide
     * the other two. State changes fade out over the platform's short animation time.
     */
    private fun createSelectorDrawable(context: Context, color: Int, isCircle: Boolean): Drawable {
        val dimensionSize = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            resources.getDimensionPixelSize(R.dimen.material_calendar_selector_size_landscape)
        } else {
            resources.getDimensionPixelSize(R.dimen.material_calendar_selector_size)
        }

        // Only the rectangle shapes use the tile width, and circles use dimensionSize alone.
        val dimensionWidth = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            resources.getDimensionPixelSize(R.dimen.material_calendar_tile_width_landscape)
        } else {
            resources.getDimensionPixelSize(R.dimen.material_calendar_tile_width)
        }

        val animationTime = resources.getInteger(android.R.integer.config_shortAnimTime)
        val drawable = StateListDrawable()
        drawable.setExitFadeDuration(animationTime)
        //first state (selected)

        drawable.addState(
            intArrayOf(android.R.attr.state_checked),
            if (isCircle) {
                createCircleDrawable(context, color, dimensionSize)
            } else {
                createRectangleDrawable(context, color, dimensionWidth, dimensionSize)
            }
        )
        //second state (pressed)
        val rippleMaskDrawable = if (isCircle) {
            // The white mask only gives the ripple the same shape as the selector, and the ripple
            // itself is drawn in the given color.
            createCircleDrawable(context, Color.WHITE, dimensionSize)
        } else {
            createRectangleDrawable(context, Color.WHITE, dimensionWidth, dimensionSize)
        }
        drawable.addState(
            intArrayOf(android.R.attr.state_pressed),
            RippleDrawable(
                ColorStateList.valueOf(color),
                null,
                rippleMaskDrawable
            )
        )
        //third state (normal)
        drawable.addState(
            StateSet.WILD_CARD, if (isCircle) {
                createCircleDrawable(context, Color.TRANSPARENT, dimensionSize)
            } else {
                createRectangleDrawable(context, Color.TRANSPARENT, dimensionWidth, dimensionSize)
            }
        )
        return drawable
    }

    private fun createCircleDrawable(context: Context, color: Int, radius: Int): Drawable {
        return DrawableUtils.createCircleDrawable(context, color, radius)
    }

    private fun createRectangleDrawable(context: Context, color: Int, width: Int, height: Int): Drawable {
        return DrawableUtils.createRectDrawable(context, color, width, height)
    }

    /**
     * Saved state wins over arguments, so a recreated dialog keeps the user's last choice instead
     * of the initial filter values. The selected days are appended to selectedDateList.
     */
    private fun readArguments(savedInstanceState: Bundle?) {
        savedState = savedInstanceState

        val bundle = when {
            savedInstanceState != null -> {
                savedInstanceState
            }
            arguments != null -> {
                arguments
            }
            else -> {
                null
            }
        }

        bundle?.let {
            // A bundle without the key falls back to single-date mode.
            rangeMode = it.containsKey(KEY_PICKER_TYPE) && it.getInt(KEY_PICKER_TYPE) == PICKER_TYPE_RANGE
            dateFilter = if (it.containsKey(KEY_DATE_FILTER)) it.getParcelable(KEY_DATE_FILTER) else null
            if (it.containsKey(KEY_SELECTED_DATE)) {
                val selectedDatesCollection = it.getParcelableArrayList<CalendarDay>(KEY_SELECTED_DATE)
                selectedDateList.addAll(selectedDatesCollection as List<CalendarDay>)
            }
        }
    }

    /**
     * Requires a FilterActionListener from the parent fragment or the host and throws a
     * RuntimeException when neither provides one. initDecorators runs after super.onAttach because
     * it reads the injected themeColors and resources.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = (if (parentFragment is FilterActionListener) {
            parentFragment
        } else {
            if (context is FilterActionListener) {
                context
            } else {
                throw RuntimeException("FilterListener not found!")
            }
        }) as FilterActionListener
        initDecorators(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent. The header and Apply flags start inactive, and
        // configureCalendarView then sets them through selectDays or showAnyDate.
        dialogBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.fragment_material_date_picker, null, false
        )
        dialogBinding.setSelectionActive(false)
        dialogBinding.setApplyEnabled(false)
        dialogBinding.themeColors = themeColors

        calendarView = dialogBinding.calendarView

        // readArguments has to run first, because configureCalendarView reads rangeMode and
        // selectedDateList.
        readArguments(savedInstanceState)
        configureCalendarView()
        bindClickListeners()

        calendarView.invalidateDecorators()

        //remove title
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        return dialogBinding.root
    }

    /**
     * Only for a recreated instance that is in range mode, it repeats the range setup so that the
     * restored endpoints and header appear again.
     */
    override fun onResume() {
        super.onResume()
        if (savedState != null) {
            if (calendarView.selectionMode == MaterialCalendarView.SELECTION_MODE_RANGE) {
                configureCalendarView()
                calendarView.invalidateDecorators()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same three keys as newInstance, so readArguments can read either bundle the
        // same way.
        outState.putInt(KEY_PICKER_TYPE, if (rangeMode) PICKER_TYPE_RANGE else PICKER_TYPE_SINGLE)
        outState.putParcelable(KEY_DATE_FILTER, dateFilter)
        outState.putParcelableArrayList(KEY_SELECTED_DATE, selectedDateList)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * In range mode it clears any earlier range before switching the mode, then restores the
     * first-to-last range when at least two days are stored. A single stored day, e.g. one
     * restored value, falls through to showAnyDate. In single mode it selects and scrolls to the
     * first stored day, or scrolls to today and shows "any date". The today decorator and weekday
     * formatter are added in both modes.
     */
    private fun configureCalendarView() {
        if (rangeMode) {
            calendarView.selectRange(null, null)
            calendarView.selectionMode = MaterialCalendarView.SELECTION_MODE_RANGE
            calendarView.setOnDateChangedListener(this)
            calendarView.setOnRangeSelectedListener(this)
            calendarView.addDecorators(rangeLeftDecorator, rangeRightDayDecorator, rangeDecorator)

            if (selectedDateList.isNotEmpty() && selectedDateList.size > 1) {
                calendarView.selectRange(selectedDateList[0], selectedDateList[selectedDateList.size - 1])
                selectDays(selectedDateList[0], selectedDateList[selectedDateList.size - 1])
            } else {
                showAnyDate()
            }
        } else {
            if (selectedDateList.isNotEmpty()) {
                calendarView.selectedDate = selectedDateList[0]
                calendarView.setCurrentDate(selectedDateList[0])
                selectDays(selectedDateList[0])
            } else {
                calendarView.setCurrentDate(CalendarDay.today())
                showAnyDate()
            }

            calendarView.setOnDateChangedListener(this)
        }

        // A null filter leaves the title text null.
        dialogBinding.headerTitle.text = dateFilter?.getTitle()
        calendarView.setWeekDayFormatter(WeekDayFormatter)
        calendarView.addDecorator(currentDateDecorator)
    }

    private fun bindClickListeners() {
        dialogBinding.applyButton.setOnClickListener {
            // Apply rebuilds the selection from the calendar widget, not from earlier state.
            selectedDateList.clear()
            if (rangeMode) {
                val selection = dialogBinding.calendarView.selectedDates
                // A range needs at least two selected days, and only the ends are kept, e.g. five
                // selected days from the 3rd to the 7th store the 3rd and the 7th.
                if (selection.isNullOrEmpty().not() && selection.size > 1) {
                    selectedDateList.add(selection[0])
                    selectedDateList.add(selection[selection.size - 1])
                }
            } else {
                dialogBinding.calendarView.selectedDate?.let { selectedDateList.add(it) }
            }

            // Clearing before adding values means an empty selection sends the listener an emptied
            // filter, which is how "any date" is applied.
            dateFilter?.clear()

            if (selectedDateList.isNotEmpty()) {
                if (rangeMode) {
                    dateFilter?.let {
                        val date = selectedDateList[0]
                        // For DATE_TIME filters the start day is converted with the DAY_START
                        // boundary, and for other data types with SYSTEM_DEFAULT. The millisecond
                        // value is stored as a string and both added and selected.
                        val dateSelection = TimeUtils.toEpochMillis(
                            date.date,
                            if (dateFilter?.dataType == DataType.DATE_TIME) TimeUtils.DayBoundary.DAY_START else TimeUtils.DayBoundary.SYSTEM_DEFAULT
                        ).toString()
                        it.addValue(dateSelection)
                        it.selectValue(dateSelection)

                        val dateTo = selectedDateList[selectedDateList.size - 1]
                        // For DATE_TIME filters the end day uses the DAY_END boundary, while the
                        // start uses DAY_START.
                        val dateToSelection = TimeUtils.toEpochMillis(
                            dateTo.date,
                            if (dateFilter?.dataType == DataType.DATE_TIME) TimeUtils.DayBoundary.DAY_END else TimeUtils.DayBoundary.SYSTEM_DEFAULT
                        ).toString()
                        it.addValue(dateToSelection)
                        it.selectValue(dateToSelection)
                    }
                } else {
                    dateFilter?.let {
                        val date = selectedDateList[0]
                        val dateSelection = TimeUtils.toEpochMillis(
                            date.date,
                            if (dateFilter?.dataType == DataType.DATE_TIME) TimeUtils.DayBoundary.DAY_START else TimeUtils.DayBoundary.SYSTEM_DEFAULT
                        ).toString()
                        it.addValue(dateSelection)
                        it.selectValue(dateSelection)
                    }
                }
            }

            // The listener is called for every apply, including a null or emptied filter, and then
            // the dialog closes.
            listener?.onFilterEdited(dateFilter)
            dismiss()
        }
        // "Any date" does not close the dialog. It only resets the selection and enables Apply.
        dialogBinding.anyDateButton.setOnClickListener { showAnyDate() }
        dialogBinding.cancelButton.setOnClickListener { dismiss() }
    }

    /**
     * Resets the list, the calendar selection and all three range decorators. The header shows the
     * year of the month currently displayed and the "any date" text, and Apply is enabled so that
     * an empty choice can be confirmed.
     */
    private fun showAnyDate() {
        selectedDateList.clear()
        dialogBinding.setSelectionActive(false)
        dialogBinding.setApplyEnabled(true)

        val current = calendarView.currentDate

        dialogBinding.headerYear.text = current.getYear().toString()
        dialogBinding.headerSelectedDate.text = getString(R.string.any_date)

        calendarView.clearSelection()
        rangeLeftDecorator.setSelectedDay(null)
        rangeRightDayDecorator.setSelectedDay(null)
        rangeDecorator.clearDates()
        calendarView.invalidateDecorators()
    }

    /**
     * Replaces selectedDateList with the given days. When a range has two or more days it uses the
     * first two for the header, and ends in different years show "fromYear - toYear". Otherwise it
     * selects and scrolls to the day, and Apply is enabled only outside range mode, so a range
     * with only one end cannot be applied.
     */
    private fun selectDays(vararg dates: CalendarDay) {
        selectedDateList.clear()
        selectedDateList.addAll(dates)
        dialogBinding.setSelectionActive(true)
        if (rangeMode && dates.size > 1) {
            val dateFrom = dates[0]
            val dateTo = dates[1]

            // When the year differs between the ends, the header shows both values joined by " - ".
            val sameYearSelected = dateFrom.getYear() == dateTo.getYear()

            dialogBinding.headerYear.text = if (sameYearSelected) {
                dateFrom.getYear().toString()
            } else {
                "${dateFrom.getYear()} - ${dateTo.getYear()}"
            }

            dialogBinding.headerSelectedDate.text = formatDates(dateFrom.date, dateTo.date)

            dialogBinding.setApplyEnabled(true)
        } else {
            // Called with no days, it falls back to today.
            val date = dates.firstOrNull() ?: CalendarDay.today()

            calendarView.selectedDate = date
            calendarView.setCurrentDate(date)

            dialogBinding.headerYear.text = date.getYear().toString()
            dialogBinding.headerSelectedDate.text = formatDates(date.date)

            dialogBinding.setApplyEnabled(rangeMode.not())
        }
    }

    /**
     * dates holds every day of the range. The ends go to the left and right decorators, and the
     * days between them go to the band, e.g. Mon–Thu puts Tue and Wed in the band. A two-day range
     * leaves the band untouched. An empty list clears only the ends and does not redraw the
     * decorators.
     */
    override fun onRangeSelected(widget: MaterialCalendarView, dates: MutableList<CalendarDay>) {
        if (dates.isNotEmpty()) {
            rangeLeftDecorator.setSelectedDay(dates[0])
            rangeRightDayDecorator.setSelectedDay(dates[dates.size - 1])
            selectDays(dates[0], dates[dates.size - 1])
            if (dates.size > 2) {
                rangeDecorator.setDates(dates.subList(1, dates.size - 1))
            }
            calendarView.invalidateDecorators()
        } else {
            rangeLeftDecorator.setSelectedDay(null)
            rangeRightDayDecorator.setSelectedDay(null)
        }
    }

    /**
     * A tap drops any drawn range, so a new tap in range mode starts over. A deselect (selected
     * false) clears only the decorations and leaves selectedDateList as it was.
     */
    override fun onDateSelected(widget: MaterialCalendarView, date: CalendarDay, selected: Boolean) {
        rangeDecorator.clearDates()
        rangeLeftDecorator.setSelectedDay(null)
        rangeRightDayDecorator.setSelectedDay(null)
        if (selected) {
            selectDays(date)
        }
        calendarView.invalidateDecorators()
    }

    /**
     * Marks only the day equal to CalendarDay.today(), checked on each call, with one shared span
     * instance. A null day is never decorated.
     */
    class CurrentDateDecorator(radius: Float, color: Int) : DayViewDecorator {

        private val dotSpan: CircleLineBackgroundSpan = CircleLineBackgroundSpan(radius, color)

        override fun shouldDecorate(day: CalendarDay?): Boolean {
            return if (day != null) {
                day == CalendarDay.today()
            } else {
                false
            }
        }

        override fun decorate(view: DayViewFacade) {
            view.addSpan(dotSpan)
        }
    }

    /**
     * Decorates only the day equal to selectedDay, so a null selectedDay matches nothing. The day
     * gets the shared circular selector and the left-end background.
     */
    class RangeLeftDecorator(private val drawable: Drawable, private val selectedFirstDayBackground: Drawable) : DayViewDecorator {

        private var selectedDay: CalendarDay? = null

        override fun shouldDecorate(day: CalendarDay): Boolean {
            return selectedDay?.let {
                it == day
            } ?: false
        }

        override fun decorate(view: DayViewFacade) {
            view.setSelectionDrawable(drawable)
            view.setBackgroundDrawable(selectedFirstDayBackground)
        }

        fun setSelectedDay(center: CalendarDay?) {
            selectedDay = center
        }
    }

    /**
     * The same as RangeLeftDecorator, but for the last day of the range and with the right-end
     * background.
     */
    class RangeRightDecorator(private val drawable: Drawable, private val selectedLastDayBackground: Drawable) : DayViewDecorator {

        private var selectedDay: CalendarDay? = null

        override fun shouldDecorate(day: CalendarDay): Boolean {
            return selectedDay?.let {
                it == day
            } ?: false
        }

        override fun decorate(view: DayViewFacade) {
            view.setSelectionDrawable(drawable)
            view.setBackgroundDrawable(selectedLastDayBackground)
        }

        fun setSelectedDay(center: CalendarDay?) {
            selectedDay = center
        }
    }

    /**
     * Decorates the interior days of a range, looked up in a hash set, with the rectangle selector
     * and a text color span.
     */
    class RangeDecorator(private val drawable: Drawable, color: Int) : DayViewDecorator {
        private val textColorSpan = RangeDateTextColorSpan(color)
        private val selectedDates = HashSet<CalendarDay>()

        override fun shouldDecorate(day: CalendarDay) = selectedDates.contains(day)

        override fun decorate(view: DayViewFacade) {
            view.addSpan(textColorSpan)
            view.setSelectionDrawable(drawable)
        }

        fun setDates(dates: List<CalendarDay>) {
            selectedDates.clear()
            selectedDates.addAll(dates)
        }

        fun clearDates() {
            selectedDates.clear()
        }

        private class RangeDateTextColorSpan(color: Int) : ForegroundColorSpan(color)
    }

    companion object {
        /**
         * Parses each selected value of the filter as epoch milliseconds and converts it to a
         * CalendarDay. Text that is not a number makes toLong throw NumberFormatException.
         */
        private fun toCalendarDays(filter: DateFilter): ArrayList<CalendarDay> {
            val result = ArrayList<CalendarDay>()
            filter.getSelectedDateInLong().forEach {
                result.add(CalendarDay.from(TimeUtils.toLocalDate(it.toLong())))
            }
            return result
        }

        /**
         * Writes the three keys that readArguments reads, and takes range mode from the filter's
         * isRange.
         */
        fun newInstance(dateFilter: DateFilter): MaterialDatePickerFragment {
            val args = Bundle()
            args.apply {
                putInt(
                    KEY_PICKER_TYPE, if (dateFilter.isRange()) {
                        PICKER_TYPE_RANGE
                    } else {
                        PICKER_TYPE_SINGLE
                    }
                )
                putParcelable(KEY_DATE_FILTER, dateFilter)
                putParcelableArrayList(KEY_SELECTED_DATE, toCalendarDays(dateFilter))
            }
            val fragment = MaterialDatePickerFragment()
            fragment.arguments = args
            return fragment
        }

        private const val KEY_PICKER_TYPE = "picker_type"
        private const val KEY_DATE_FILTER = "date_filter"
        private const val KEY_SELECTED_DATE = "selected_dates"

        /**
         * These values are only compared against each other inside this class.
         */
        private const val PICKER_TYPE_RANGE = 2
        private const val PICKER_TYPE_SINGLE = 1
    }
}
