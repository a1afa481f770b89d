/*
 * Gives every calendar day except today a selection drawable in a material-calendarview, once a
 * drawable has been supplied through setDrawable.
 */
package com.zennetec.mobilesky.ui.documents.templates.calendar;

import android.graphics.drawable.Drawable;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

public class DrawableDayDecorator implements DayViewDecorator {

    private Drawable drawable;

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Today is excluded by equality with CalendarDay.today(), so it never receives this
        // drawable.
        return day != null && !day.equals(CalendarDay.today());
    }

    @Override
    public void decorate(DayViewFacade view) {
        // With no drawable set, decorate leaves each day unchanged.
        if(drawable != null) {
            view.setSelectionDrawable(drawable);
        }
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }
}
