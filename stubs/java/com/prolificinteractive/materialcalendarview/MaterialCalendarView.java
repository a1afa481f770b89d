// Stand-in for material-calendarview 2.0 (only 1.4.x, built on android.support, is served here; the app is AndroidX) (not served by the registries here): only the members this app calls.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.format.DayFormatter;
import com.prolificinteractive.materialcalendarview.format.WeekDayFormatter;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.TextStyle;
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
 * A calendar of days: the shown page (a month, or a week in week mode) under a bar with its title
 * and the previous and next arrows that page it, then a row of week-day labels and the page's days
 * as cells (six weeks of a month, whose other months' days stay blank, or one week). It holds the
 * minimum and maximum dates, the selection under the selection mode, the decorators (run over the
 * days of the shown page by invalidateDecorators) and the listeners. A tap on a day cell is
 * onDateClicked; a cell shows its day's spans, background and selection drawable (checked while
 * the day is selected) as the decorators set them, and is disabled outside min..max or when a
 * decorator disables it.
 */
public class MaterialCalendarView extends LinearLayout {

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
    private final TextView title;
    private final TextView previous;
    private final TextView next;
    private final List<TextView> weekDayLabels = new ArrayList<>();
    private final List<CheckedTextView> dayCells = new ArrayList<>();

    /** The height of a row (the bar, the labels, each week). */
    private static final int TILE_DP = 48;
    /** The colour of a selected day that no decorator gave a selection drawable. */
    private static final int SELECTION_COLOR = 0xFF777777;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        state = new State(new StateBuilder());
        currentPage = pageStart(CalendarDay.today());
        setOrientation(VERTICAL);
        LinearLayout bar = addRow();
        previous = addCell(bar, new TextView(context));
        previous.setText("\u2039");
        previous.setContentDescription("Previous");
        previous.setOnClickListener(v -> page(-1));
        title = addCell(bar, new TextView(context));
        ((LayoutParams) title.getLayoutParams()).weight = 5;
        next = addCell(bar, new TextView(context));
        next.setText("\u203A");
        next.setContentDescription("Next");
        next.setOnClickListener(v -> page(1));
        LinearLayout labels = addRow();
        for (int i = 0; i < 7; i++) {
            weekDayLabels.add(addCell(labels, new TextView(context)));
        }
        ColorStateList dayColors = new ColorStateList(
                new int[][] { { android.R.attr.state_checked }, { -android.R.attr.state_enabled }, {} },
                new int[] { Color.WHITE, Color.LTGRAY, Color.BLACK });
        for (int week = 0; week < CalendarMode.MONTHS.visibleWeeksCount; week++) {
            LinearLayout row = addRow();
            for (int i = 0; i < 7; i++) {
                CheckedTextView cell = addCell(row, new CheckedTextView(context));
                cell.setTextColor(dayColors);
                cell.setOnClickListener(v -> onDateClicked((CalendarDay) v.getTag(), !cell.isChecked()));
                dayCells.add(cell);
            }
        }
        update();
    }

    private LinearLayout addRow() {
        LinearLayout row = new LinearLayout(getContext());
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, TILE_DP, getResources().getDisplayMetrics());
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        return row;
    }

    private <T extends TextView> T addCell(LinearLayout row, T cell) {
        cell.setGravity(Gravity.CENTER);
        cell.setTextAlignment(TEXT_ALIGNMENT_GRAVITY);
        row.addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return cell;
    }

    /** Shows the shown page: its title, arrows, week-day labels and day cells as they stand now. */
    private void update() {
        LocalDate first = currentPage.getDate();
        boolean weeks = state.calendarMode == CalendarMode.WEEKS;
        title.setText(first.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.getDefault())));
        previous.setEnabled(state.minDate == null || state.minDate.isBefore(currentPage));
        next.setEnabled(state.maxDate == null || !state.maxDate.getDate().isBefore(weeks ? first.plusWeeks(1) : first.plusMonths(1)));
        List<CharSequence> labels = getWeekDayLabels();
        for (int i = 0; i < 7; i++) {
            weekDayLabels.get(i).setText(labels.get(i));
        }
        List<CalendarDay> days = daysOfPage();
        for (int i = 0; i < dayCells.size(); i++) {
            CheckedTextView cell = dayCells.get(i);
            ((View) cell.getParent()).setVisibility(i < days.size() ? VISIBLE : GONE);
            if (i >= days.size()) {
                continue;
            }
            CalendarDay day = days.get(i);
            DayViewFacade facade = getDayViewFacade(day);
            SpannableString text = new SpannableString(String.valueOf(day.getDay()));
            Drawable selection = null;
            Drawable background = null;
            if (facade != null) {
                for (Object span : facade.getSpans()) {
                    text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                selection = facade.getSelectionDrawable();
                background = facade.getBackgroundDrawable();
            }
            if (selection != null) {
                selection = copy(selection);
            } else {
                ShapeDrawable circle = new ShapeDrawable(new OvalShape());
                circle.getPaint().setColor(SELECTION_COLOR);
                StateListDrawable selector = new StateListDrawable();
                selector.addState(new int[] { android.R.attr.state_checked }, circle);
                selection = selector;
            }
            cell.setTag(day);
            cell.setText(text);
            cell.setContentDescription(getDayContentDescription(day));
            cell.setChecked(selectedDates.contains(day));
            cell.setEnabled(day.isInRange(state.minDate, state.maxDate) && !(facade != null && facade.areDaysDisabled()));
            cell.setBackground(background == null ? selection : new LayerDrawable(new Drawable[] { copy(background), selection }));
            cell.setVisibility(weeks || day.getMonth() == first.getMonthValue() ? VISIBLE : INVISIBLE);
        }
    }

    /** A drawable of its own for a cell: decorators hand one drawable to many days. */
    private Drawable copy(Drawable drawable) {
        Drawable.ConstantState constant = drawable.getConstantState();
        return constant != null ? constant.newDrawable(getResources()) : drawable;
    }

    /** The previous (-1) or next (1) month, or week in week mode. */
    private void page(int step) {
        LocalDate first = currentPage.getDate();
        setCurrentDate(state.calendarMode == CalendarMode.WEEKS ? first.plusWeeks(step) : first.plusMonths(step));
    }

    // ---- state ----

    public State state() {
        return state;
    }

    public CalendarMode getCalendarMode() {
        return state.calendarMode;
    }

    /** The new state's page holds the selected day when the shown page held it, else the shown page's first day. */
    private void commit(State newState) {
        CalendarDay selected = getSelectedDate();
        CalendarDay shown = selected != null && pageStart(selected).equals(currentPage) ? selected : currentPage;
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
        update();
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
        update();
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
        update();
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
        update();
    }

    public void setDayFormatterContentDescription(DayFormatter formatter) {
        this.dayFormatterContentDescription = formatter;
        update();
    }

    /** The column labels of the shown week days, from the first day of the week. */
    List<CharSequence> getWeekDayLabels() {
        List<CharSequence> labels = new ArrayList<>(7);
        for (int i = 0; i < 7; i++) {
            DayOfWeek day = state.firstDayOfWeek.plus(i);
            labels.add(weekDayFormatter != null ? weekDayFormatter.format(day) : day.getDisplayName(TextStyle.SHORT, Locale.getDefault()));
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
        update();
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
