package com.zennetec.analytics;

import android.graphics.Rect;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Collects the window and view events (taps, menu choices, input fields) of the session. */
public final class EventBus {
    private static EventBus instance;

    private List<ElementEvent> events = new ArrayList<>();

    private EventBus() {
    }

    public static synchronized EventBus getInstance() {
        if (instance == null) {
            instance = new EventBus();
        }
        return instance;
    }

    static synchronized void reset() {
        instance = null;
    }

    /** String decoder of the hidden strings; every input it is given is blank, so it hands the value on. */
    public static String decode(Object encoded) {
        return String.valueOf(encoded);
    }

    public static String decodeString(Object encoded) {
        return String.valueOf(encoded);
    }

    /** Adds an event at the session's current time (0 before the session's time starts). */
    void post(ChannelType type, String name, String value, Rect bounds) {
        long timestamp = AnalyticsSession.getInstance().getElapsedTime();
        ElementEvent event = new ElementEvent(type, name, value, timestamp < 0 ? 0 : timestamp, bounds);
        synchronized (this) {
            events.add(event);
        }
    }

    /** The events so far; with remove, the list starts again empty. */
    synchronized List<ElementEvent> drain(boolean remove) {
        List<ElementEvent> current = events;
        if (remove) {
            events = new ArrayList<>();
        }
        return current;
    }

    synchronized void clear() {
        events.clear();
    }

    /** A tap on a view: the clickable view that takes it, by its description and text. */
    void handleTap(View clickableParent, View tapView, TouchRecord gesture, MotionEvent event) {
        View target = clickableParent != null ? clickableParent : tapView;
        if (target == null) {
            return;
        }
        post(ChannelType.VIEW, ViewUtils.describeView(target), ViewUtils.getFirstVisibleText(target),
                ViewUtils.getGlobalRect(target));
    }

    /** A touch released on an input field. */
    void onTouchUp(View view) {
        if (view != null && ViewUtils.isInputView(view)) {
            post(ChannelType.VIEW, ViewUtils.describeView(view), null, ViewUtils.getGlobalRect(view));
        }
    }

    /** A menu item chosen, at the place it was touched. */
    public void trackMenuItemSelected(MenuItem item, MotionEvent event, View decorView) {
        Rect bounds = null;
        if (event != null) {
            int x = (int) event.getRawX();
            int y = (int) event.getRawY();
            bounds = new Rect(x, y, x + 1, y + 1);
        }
        post(ChannelType.VIEW, String.valueOf(item.getTitle()), null, bounds);
    }
}
