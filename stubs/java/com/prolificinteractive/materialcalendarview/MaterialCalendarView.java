// Stand-in for material-calendarview 2.0 (only 1.4.x, built on android.support, is served here; the app is AndroidX) (not served by the registries here): only the members this app calls.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.prolificinteractive.materialcalendarview.format.DayFormatter;
import com.prolificinteractive.materialcalendarview.format.WeekDayFormatter;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.temporal.TemporalAdjusters;
import org.threeten.bp.temporal.WeekFields;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A calendar of days. The stand-in draws no day grid: it holds the shown page (a month or a
 * week), the minimum and maximum dates, the selection under the selection mode, the decorators
 * (run over the days of the shown page by invalidateDecorators) and the listeners.
 * onDateClicked is what a tap on a day does.
 */
public class MaterialCalendarView extends FrameLayout {

    public static final int SELECTION_MODE_NONE = 0;
    public static final int SELECTION_MODE_SINGLE = 1;
    public static final int SELECTION_MODE_MULTIPLE = 2;
    public static final int SELECTION_MODE_RANGE = 3;

    private final List<DayViewDecorator> dayViewDecorators = new ArrayList<>();
    private final Map<CalendarDay, DayViewFacade> decoratedDays = new LinkedHashMap<>();
    private final List<CalendarDay> selectedDates = new ArrayList<>();
    private OnDateSelectedListener listener;
    private OnRangeSelectedListener rangeListener;
    private WeekDayFormatter weekDayFormatter;
    private DayFormatter dayFormatterContentDescription;
    private int selectionMode = SELECTION_MODE_SINGLE;
    private State state;
    private CalendarDay currentPage;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        state = new State(new StateBuilder());
        currentPage = pageStart(CalendarDay.today());
    }

    // ---- state ----

    public State state() {
        return state;
    }

    public CalendarMode getCalendarMode() {
        return state.calendarMode;
    }

    private void commit(State newState) {
        CalendarDay shown = currentPage;
        state = newState;
        currentPage = pageStart(shown);
        validateSelectedDates();
        invalidateDecorators();
    }

    // ---- shown page ----

    /** The first day of the shown page: the first of the month, or the first day of the week. */
    public CalendarDay getCurrentDate() {
        return currentPage;
    }

    public void setCurrentDate(CalendarDay day) {
        if (day == null) {
            return;
        }
        currentPage = pageStart(day);
        invalidateDecorators();
    }

    public void setCurrentDate(LocalDate date) {
        setCurrentDate(CalendarDay.from(date));
    }

    private CalendarDay pageStart(CalendarDay day) {
        LocalDate date = day.getDate();
        if (state.calendarMode == CalendarMode.WEEKS) {
            return CalendarDay.from(date.with(TemporalAdjusters.previousOrSame(state.firstDayOfWeek)));
        }
        return CalendarDay.from(date.withDayOfMonth(1));
    }

    /** The days of the shown page, whole weeks from the first day of the week. */
    private List<CalendarDay> daysOfPage() {
        LocalDate first = currentPage.getDate().with(TemporalAdjusters.previousOrSame(state.firstDayOfWeek));
        int count = state.calendarMode.visibleWeeksCount * 7;
        List<CalendarDay> days = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            days.add(CalendarDay.from(first.plusDays(i)));
        }
        return days;
    }

    // ---- selection ----

    public int getSelectionMode() {
        return selectionMode;
    }

    public void setSelectionMode(int mode) {
        int oldMode = this.selectionMode;
        this.selectionMode = mode;
        switch (mode) {
            case SELECTION_MODE_RANGE:
                clearSelection();
                break;
            case SELECTION_MODE_MULTIPLE:
                break;
            case SELECTION_MODE_SINGLE:
                if ((oldMode == SELECTION_MODE_MULTIPLE || oldMode == SELECTION_MODE_RANGE) && !selectedDates.isEmpty()) {
                    setSelectedDate(getSelectedDate());
                }
                break;
            default:
                this.selectionMode = SELECTION_MODE_NONE;
                if (oldMode != SELECTION_MODE_NONE) {
                    clearSelection();
                }
                break;
        }
    }

    /** The most recently selected day, or null. */
    public CalendarDay getSelectedDate() {
        return selectedDates.isEmpty() ? null : selectedDates.get(selectedDates.size() - 1);
    }

    public List<CalendarDay> getSelectedDates() {
        return Collections.unmodifiableList(new ArrayList<>(selectedDates));
    }

    /** Clears the selection, telling the date listener of every day that was selected. */
    public void clearSelection() {
        List<CalendarDay> dates = getSelectedDates();
        selectedDates.clear();
        for (CalendarDay day : dates) {
            dispatchOnDateSelected(day, false);
        }
    }

    public void setSelectedDate(CalendarDay date) {
        clearSelection();
        if (date != null) {
            setDateSelected(date, true);
        }
    }

    public void setSelectedDate(LocalDate date) {
        setSelectedDate(CalendarDay.from(date));
    }

    /** Selects or deselects a day without telling the listeners; days outside min..max are not kept. */
    public void setDateSelected(CalendarDay day, boolean selected) {
        if (day == null) {
            return;
        }
        if (selected) {
            if (!selectedDates.contains(day)) {
                selectedDates.add(day);
                validateSelectedDates();
            }
        } else {
            selectedDates.remove(day);
        }
    }

    /** Selects every day from the earlier to the later of the two, then tells the range listener. */
    public void selectRange(CalendarDay firstDay, CalendarDay lastDay) {
        if (firstDay == null || lastDay == null) {
            return;
        }
        if (firstDay.isAfter(lastDay)) {
            selectDays(lastDay, firstDay);
        } else {
            selectDays(firstDay, lastDay);
        }
        dispatchOnRangeSelected(getSelectedDates());
    }

    private void selectDays(CalendarDay first, CalendarDay last) {
        selectedDates.clear();
        LocalDate end = last.getDate();
        for (LocalDate d = first.getDate(); !d.isAfter(end); d = d.plusDays(1)) {
            selectedDates.add(CalendarDay.from(d));
        }
        validateSelectedDates();
    }

    private void validateSelectedDates() {
        for (int i = selectedDates.size() - 1; i >= 0; i--) {
            if (!selectedDates.get(i).isInRange(state.minDate, state.maxDate)) {
                selectedDates.remove(i);
            }
        }
    }

    /**
     * A tap on a day: single mode selects just that day; multiple mode toggles it; range mode
     * selects a first day, then the range up to the second day (in either order), and starts over
     * on a third tap. Days outside min..max are ignored.
     */
    protected void onDateClicked(CalendarDay date, boolean nowSelected) {
        if (date == null || selectionMode == SELECTION_MODE_NONE || !date.isInRange(state.minDate, state.maxDate)) {
            return;
        }
        switch (selectionMode) {
            case SELECTION_MODE_MULTIPLE:
                setDateSelected(date, nowSelected);
                dispatchOnDateSelected(date, nowSelected);
                break;
            case SELECTION_MODE_RANGE:
                List<CalendarDay> current = getSelectedDates();
                if (current.isEmpty()) {
                    setDateSelected(date, nowSelected);
                    dispatchOnDateSelected(date, nowSelected);
                } else if (current.size() == 1) {
                    CalendarDay first = current.get(0);
                    if (first.equals(date)) {
                        setDateSelected(date, nowSelected);
                        dispatchOnDateSelected(date, nowSelected);
                    } else if (first.isAfter(date)) {
                        selectDays(date, first);
                        dispatchOnRangeSelected(getSelectedDates());
                    } else {
                        selectDays(first, date);
                        dispatchOnRangeSelected(getSelectedDates());
                    }
                } else {
                    selectedDates.clear();
                    setDateSelected(date, nowSelected);
                    dispatchOnDateSelected(date, nowSelected);
                }
                break;
            default:
                selectedDates.clear();
                setDateSelected(date, true);
                dispatchOnDateSelected(date, true);
                break;
        }
    }

    // ---- listeners ----

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public void setOnRangeSelectedListener(OnRangeSelectedListener listener) {
        this.rangeListener = listener;
    }

    protected void dispatchOnDateSelected(CalendarDay day, boolean selected) {
        if (listener != null) {
            listener.onDateSelected(this, day, selected);
        }
    }

    protected void dispatchOnRangeSelected(List<CalendarDay> days) {
        if (rangeListener != null && !days.isEmpty()) {
            rangeListener.onRangeSelected(this, days);
        }
    }

    // ---- formatters ----

    public void setWeekDayFormatter(WeekDayFormatter formatter) {
        this.weekDayFormatter = formatter;
    }

    public void setDayFormatterContentDescription(DayFormatter formatter) {
        this.dayFormatterContentDescription = formatter;
    }

    /** The column labels of the shown week days, from the first day of the week. */
    List<CharSequence> getWeekDayLabels() {
        List<CharSequence> labels = new ArrayList<>(7);
        for (int i = 0; i < 7; i++) {
            DayOfWeek day = state.firstDayOfWeek.plus(i);
            labels.add(weekDayFormatter != null ? weekDayFormatter.format(day) : day.name());
        }
        return labels;
    }

    /** The content description of a day, from the formatter given, else the day itself. */
    String getDayContentDescription(CalendarDay day) {
        return dayFormatterContentDescription != null ? dayFormatterContentDescription.format(day) : day.toString();
    }

    // ---- decorators ----

    public void addDecorator(DayViewDecorator decorator) {
        if (decorator == null) {
            return;
        }
        dayViewDecorators.add(decorator);
        invalidateDecorators();
    }

    public void addDecorators(DayViewDecorator... decorators) {
        dayViewDecorators.addAll(Arrays.asList(decorators));
        invalidateDecorators();
    }

    /** Runs every decorator again over the days of the shown page. */
    public void invalidateDecorators() {
        decoratedDays.clear();
        for (CalendarDay day : daysOfPage()) {
            DayViewFacade facade = new DayViewFacade();
            for (DayViewDecorator decorator : dayViewDecorators) {
                if (decorator.shouldDecorate(day)) {
                    decorator.decorate(facade);
                }
            }
            if (facade.isDecorated()) {
                decoratedDays.put(day, facade);
            }
        }
        invalidate();
    }

    /** What the decorators set for a shown day, or null when none decorated it. */
    DayViewFacade getDayViewFacade(CalendarDay day) {
        return decoratedDays.get(day);
    }

    // ---- State and StateBuilder ----

    public class State {
        private final CalendarMode calendarMode;
        private final DayOfWeek firstDayOfWeek;
        private final CalendarDay minDate;
        private final CalendarDay maxDate;

        public State(StateBuilder b) {
            calendarMode = b.calendarMode;
            firstDayOfWeek = b.firstDayOfWeek;
            minDate = b.minDate;
            maxDate = b.maxDate;
        }

        public StateBuilder edit() {
            return new StateBuilder(this);
        }
    }

    public class StateBuilder {
        private CalendarMode calendarMode;
        private DayOfWeek firstDayOfWeek;
        private CalendarDay minDate = null;
        private CalendarDay maxDate = null;

        public StateBuilder() {
            calendarMode = CalendarMode.MONTHS;
            firstDayOfWeek = WeekFields.of(Locale.getDefault()).getFirstDayOfWeek();
        }

        private StateBuilder(State state) {
            calendarMode = state.calendarMode;
            firstDayOfWeek = state.firstDayOfWeek;
            minDate = state.minDate;
            maxDate = state.maxDate;
        }

        public StateBuilder setCalendarDisplayMode(CalendarMode mode) {
            this.calendarMode = mode;
            return this;
        }

        public StateBuilder setMinimumDate(LocalDate date) {
            return setMinimumDate(CalendarDay.from(date));
        }

        public StateBuilder setMinimumDate(CalendarDay calendar) {
            minDate = calendar;
            return this;
        }

        public StateBuilder setMaximumDate(LocalDate date) {
            return setMaximumDate(CalendarDay.from(date));
        }

        public StateBuilder setMaximumDate(CalendarDay calendar) {
            maxDate = calendar;
            return this;
        }

        public void commit() {
            MaterialCalendarView.this.commit(new State(this));
        }
    }
}
