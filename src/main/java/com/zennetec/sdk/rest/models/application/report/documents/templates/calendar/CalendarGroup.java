package com.zennetec.sdk.rest.models.application.report.documents.templates.calendar;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup;

import java.util.Calendar;
import java.util.Objects;

/**
 * The items of one day of a calendar template. The day is given as epoch milliseconds.
 */
public class CalendarGroup extends SGVGroup<ListTemplateItem> {
    @SerializedName("Date")
    Long date;

    public CalendarGroup() {
    }

    protected CalendarGroup(CalendarGroup group) {
        super(group);
        this.date = group.date;
    }

    @Override
    public CalendarGroup clone() {
        return new CalendarGroup(this);
    }

    public Long getDate() {
        return date;
    }

    public boolean isEmpty() {
        return getItems().isEmpty();
    }

    /**
     * True when this group's day is the day of the given calendar (in that calendar's zone).
     */
    public boolean isCorrectDate(Calendar day) {
        if (date == null || day == null) {
            return false;
        }
        Calendar mine = (Calendar) day.clone();
        mine.setTimeInMillis(date);
        return mine.get(Calendar.YEAR) == day.get(Calendar.YEAR)
                && mine.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR);
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && Objects.equals(date, ((CalendarGroup) o).date);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), date);
    }
}
