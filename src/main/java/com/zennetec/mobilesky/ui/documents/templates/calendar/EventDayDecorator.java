package com.zennetec.mobilesky.ui.documents.templates.calendar;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.Collection;
import java.util.HashSet;

import org.threeten.bp.LocalDate;

/**
 * Decorate several days with a dot
 */
@SuppressWarnings("ALL")
public class EventDayDecorator implements DayViewDecorator {

    private CalendarDay selectedDay;
    private HashSet<CalendarDay> dates = new HashSet<>();
    private DotSpan highlightSpan;


    EventDayDecorator(int color, float radius) {
        highlightSpan = new DotSpan(radius, color);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Parsed as (selectedDay == null || !selectedDay.equals(day)) ? dates.contains(day) :
        // false. The selected day never gets a dot, even when it is marked.
        return selectedDay == null || !selectedDay.equals(day)?dates.contains(day):false;
    }

    @Override
    public void decorate(DayViewFacade view) {
        // One DotSpan instance is shared by every decorated day.
        view.addSpan(highlightSpan);
    }

    /**
     * Ignores the selected day, unlike shouldDecorate.
     */
    protected boolean isMarked(CalendarDay day) {
        return dates.contains(day);
    }

    /**
     * Set the days to dot
     *
     * @param dates Collection of the days that will be decorated by a dot; if the collection is null, no day is dotted
     */
    public void setDates(Collection<LocalDate> dates) {
        // Replaces the whole set. Repeated dates collapse into one entry.
        this.dates.clear();

        if (dates != null) {
            for (LocalDate date : dates) {
                this.dates.add(CalendarDay.from(date));
            }
        }
    }

    public void setSelectedDay(CalendarDay selectedDay) {
        this.selectedDay = selectedDay;
    }
}
