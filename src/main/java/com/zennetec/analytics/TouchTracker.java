package com.zennetec.analytics;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.zennetec.analytics.internal.detectors.Detector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class TouchTracker {
    private static TouchTracker instance;

    // Minimum gap between two recorded move events.
    private final int moveThrottleMs = 120;

    // Time window in which the last move event still counts as recent.
    private final int recentMoveWindowMs = 500;
    private short pointerCounter = 0;
    private short[] pointerIds = new short[10];
    private final Map<Integer, short[]> eventPointerIds = new HashMap();
    private List<EventPayload> events = new ArrayList();

    private short assignPointerId(int i) {
        short[] sArr = this.pointerIds;
        if (i >= sArr.length) {
            return -1;
        }
        short s = (short) (this.pointerCounter + 1);
        this.pointerCounter = s;
        sArr[i] = s;
        return s;
    }

    private void recordEvent(short s, short s2, short s3, TouchAction action, View view) throws Exception {
        boolean z;
        if (!AnalyticsSession.getInstance().isRunning() || AnalyticsSession.getInstance().getElapsedTime() == -1) {
            return;
        }
        if (action == TouchAction.DOWN || action == TouchAction.UP) {
            WindowTracker.getInstance().scheduleRefresh();
        }
        Rect globalRect = ViewUtils.getGlobalRect(view);
        short s4 = (short) (s2 + ((short) globalRect.left));
        short s5 = (short) (s3 + ((short) globalRect.top));
        Point rotatePoint = ViewUtils.rotatePoint(new Point(s4, s5));
        if (ScreenCapture.getInstance().isRunning() && ScreenCapture.getInstance().isForceFullCapture()) {
            Logger.log(1, ErrorReporter.decodeString(""));
            return;
        }
        EventPayload eventPayload = new EventPayload(s, (short) rotatePoint.x, (short) rotatePoint.y, AnalyticsSession.getInstance().getElapsedTime(), action, KeyboardMonitor.getInstance().isOpen());
        synchronized (this.events) {
            EventPayload lastEvent = getLastEvent();
            if (action == TouchAction.MOVE && lastEvent != null && lastEvent.getType() == TouchAction.MOVE && eventPayload.getTimestamp() - lastEvent.getTimestamp() < 120) {
                z = true;
            } else {
                z = false;
            }
            if (!z) {
                Logger.logf(1, Detector.unscramble(""), Short.valueOf(s), Short.valueOf(s4), Short.valueOf(s5));
                this.events.add(eventPayload);
            }
        }
    }

    public static synchronized TouchTracker getInstance() {
        TouchTracker touchTracker;
        synchronized (TouchTracker.class) {
            if (instance == null) {
                instance = new TouchTracker();
            }
            touchTracker = instance;
        }
        return touchTracker;
    }

    private EventPayload getLastEvent() {
        synchronized (this.events) {
            if (this.events.isEmpty()) {
                return null;
            }
            return this.events.get(this.events.size() - 1);
        }
    }

    private void storePointerIds(MotionEvent motionEvent, short[] sArr, View view) throws Exception {
        synchronized (this.eventPointerIds) {
            this.eventPointerIds.put(Integer.valueOf(motionEvent.hashCode()), sArr);
        }
        GestureTracker.getInstance().handleTouch(motionEvent, view);
    }

    boolean hasRecentMove() {
        synchronized (this.events) {
            boolean z = false;
            if (this.events.isEmpty()) {
                return false;
            }
            EventPayload eventPayload = this.events.get(this.events.size() - 1);
            if (eventPayload != null && eventPayload.getType() == TouchAction.MOVE) {
                if (AnalyticsSession.getInstance().getElapsedTime() - eventPayload.getTimestamp() <= ((long) this.recentMoveWindowMs)) {
                    z = true;
                }
                return z;
            }
            return false;
        }
    }

    void reset() {
        synchronized (this.events) {
            this.events.clear();
        }
        synchronized (this.eventPointerIds) {
            this.eventPointerIds.clear();
        }
    }

    List<EventPayload> takeEvents(boolean z) {
        List list = this.events;
        if (z) {
            synchronized (this.events) {
                this.events = new ArrayList();
            }
            synchronized (this.eventPointerIds) {
                this.eventPointerIds.clear();
            }
        }
        return list;
    }

    void onTouchEvent(MotionEvent motionEvent, View view) throws Exception {
        TouchAction action = TouchAction.MOVE;
        short s = 0;
        short x = (short) motionEvent.getX(motionEvent.getActionIndex());
        short y = (short) motionEvent.getY(motionEvent.getActionIndex());
        int actionMasked = motionEvent.getActionMasked();
        if (actionMasked == 0) {
            action = TouchAction.DOWN;
            s = assignPointerId(motionEvent.getPointerId(motionEvent.getActionIndex()));
        } else if (actionMasked == 1) {
            action = TouchAction.UP;
            s = getPointerId(motionEvent.getPointerId(motionEvent.getActionIndex()));
        } else if (actionMasked == 2) {
            short[] sArr2 = new short[motionEvent.getPointerCount()];
            for (int i = 0; i < motionEvent.getPointerCount(); i++) {
                s = getPointerId(motionEvent.getPointerId(i));
                sArr2[i] = s;
                if (s > 0) {
                    x = (short) motionEvent.getX(i);
                    y = (short) motionEvent.getY(i);
                    recordEvent(s, x, y, action, view);
                }
            }
            storePointerIds(motionEvent, sArr2, view);
        } else if (actionMasked != 5) {
            if (actionMasked != 6) {
                s = 0;
            } else {
                action = TouchAction.UP;
                s = getPointerId(motionEvent.getPointerId(motionEvent.getActionIndex()));
            }
        } else {
            action = TouchAction.DOWN;
            s = assignPointerId(motionEvent.getPointerId(motionEvent.getActionIndex()));
        }
        if (action != TouchAction.MOVE && s > 0) {
            recordEvent(s, x, y, action, view);
            storePointerIds(motionEvent, new short[]{s}, view);
        }
    }

    short getPointerId(int i) {
        short[] sArr = this.pointerIds;
        if (i >= sArr.length) {
            return -1;
        }
        return sArr[i];
    }

    public short[] getPointerIdsForEvent(int i) {
        if (this.eventPointerIds.containsKey(Integer.valueOf(i))) {
            return this.eventPointerIds.get(Integer.valueOf(i));
        }
        return null;
    }

    List<EventPayload> getEvents() {
        return this.events;
    }
}
