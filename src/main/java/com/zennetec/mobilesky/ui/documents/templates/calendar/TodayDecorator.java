/*
 * Highlights the current day in a MaterialCalendarView with primary-colored bold text enlarged 1.1
 * times, plus an optional selection drawable. The color and bold spans are single shared instances
 * whose enabled flag can be switched later. The caller can therefore turn the highlight off
 * without rebuilding the decorator, as long as the calendar is made to redraw its decorators.
 */
package com.zennetec.mobilesky.ui.documents.templates.calendar;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import androidx.annotation.ColorInt;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

public class TodayDecorator implements DayViewDecorator {

    /**
     * While disabled, updateDrawState skips the tint and leaves the paint as other spans set it;
     * the same span object stays attached to the day view.
     */
    static class SwitchableColorSpan extends ForegroundColorSpan {
        private boolean enabled = true;

        SwitchableColorSpan(@ColorInt int color) {
            super(color);
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        @Override
        public void updateDrawState(TextPaint tp) {
            if (enabled) {
                super.updateDrawState(tp);
            }
        }
    }

    static class SwitchableStyleSpan extends StyleSpan {
        private boolean enabled = true;

        SwitchableStyleSpan(int style) {
            super(style);
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            if (enabled) {
                super.updateDrawState(ds);
            }
        }
    }

    private SwitchableColorSpan colorSpan;
    private SwitchableStyleSpan styleSpan;
    private Drawable drawable;
    /**
     * Both spans start enabled.
     */
    TodayDecorator(@ColorInt int color) {
        colorSpan = new SwitchableColorSpan(color);
        styleSpan = new SwitchableStyleSpan(Typeface.BOLD);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(colorSpan);
        view.addSpan(styleSpan);
        // A new size span is added on each call and has no switch, so today's text stays enlarged
        // even when color and bold are off.
        view.addSpan(new RelativeSizeSpan(1.1f));

        if (drawable != null) {
            view.setSelectionDrawable(drawable);
        }
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Compares against CalendarDay.today() at the moment of the check; a null day is never
        // decorated.
        return day != null && day.equals(CalendarDay.today());
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setColorEnabled(boolean enabled) { colorSpan.setEnabled(enabled); }

    public void setStyleEnabled(boolean enabled) {
        styleSpan.setEnabled(enabled);
    }
}
