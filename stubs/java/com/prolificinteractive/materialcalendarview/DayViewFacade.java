// Stand-in for material-calendarview 2.0 (only 1.4.x, built on android.support, is served here; the app is AndroidX) (not served by the registries here): only the members this app calls.
package com.prolificinteractive.materialcalendarview;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** What the decorators set for a day: spans, a background and a selection drawable. */
public class DayViewFacade {

    private boolean isDecorated;
    private Drawable backgroundDrawable = null;
    private Drawable selectionDrawable = null;
    private final List<Object> spans = new ArrayList<>();
    private boolean daysDisabled = false;

    DayViewFacade() {
    }

    public void setBackgroundDrawable(Drawable drawable) {
        if (drawable == null) {
            throw new IllegalArgumentException("Cannot be null");
        }
        this.backgroundDrawable = drawable;
        isDecorated = true;
    }

    public void setSelectionDrawable(Drawable drawable) {
        if (drawable == null) {
            throw new IllegalArgumentException("Cannot be null");
        }
        this.selectionDrawable = drawable;
        isDecorated = true;
    }

    public void addSpan(Object span) {
        if (spans != null) {
            this.spans.add(span);
            isDecorated = true;
        }
    }

    public void setDaysDisabled(boolean daysDisabled) {
        this.daysDisabled = daysDisabled;
        this.isDecorated = true;
    }

    Drawable getBackgroundDrawable() {
        return backgroundDrawable;
    }

    Drawable getSelectionDrawable() {
        return selectionDrawable;
    }

    List<Object> getSpans() {
        return Collections.unmodifiableList(spans);
    }

    boolean areDaysDisabled() {
        return daysDisabled;
    }

    boolean isDecorated() {
        return isDecorated;
    }
}
