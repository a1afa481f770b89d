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

    private short assignPointerId(int index) {
        short[] ids = this.pointerIds;
        if (index >= ids.length) {
            return -1;
        }
        short id = (short) (this.pointerCounter + 1);
        this.pointerCounter = id;
        ids[index] = id;
        return id;
    }

    private void recordEvent(short pointerId, short x, short y, TouchAction action, View view) throws Exception {
        boolean throttled;
        if (!AnalyticsSession.getInstance().isRunning() || AnalyticsSession.getInstance().getElapsedTime() == -1) {
            return;
        }
        if (action == TouchAction.DOWN || action == TouchAction.UP) {
            WindowTracker.getInstance().scheduleRefresh();
        }
        Rect globalRect = ViewUtils.getGlobalRect(view);
        short globalX = (short) (x + ((short) globalRect.left));
        short globalY = (short) (y + ((short) globalRect.top));
        Point rotatePoint = ViewUtils.rotatePoint(new Point(globalX, globalY));
        if (ScreenCapture.getInstance().isRunning() && ScreenCapture.getInstance().isForceFullCapture()) {
            Logger.log(1, ErrorReporter.decodeString(""));
            return;
        }
        EventPayload eventPayload = new EventPayload(pointerId, (short) rotatePoint.x, (short) rotatePoint.y, AnalyticsSession.getInstance().getElapsedTime(), action, KeyboardMonitor.getInstance().isOpen());
        synchronized (this.events) {
            EventPayload lastEvent = getLastEvent();
            if (action == TouchAction.MOVE && lastEvent != null && lastEvent.getType() == TouchAction.MOVE && eventPayload.getTimestamp() - lastEvent.getTimestamp() < this.moveThrottleMs) {
                throttled = true;
            } else {
                throttled = false;
            }
            if (!throttled) {
                Logger.logf(1, Detector.unscramble(""), Short.valueOf(pointerId), Short.valueOf(globalX), Short.valueOf(globalY));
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

    private void storePointerIds(MotionEvent motionEvent, short[] pointerIds, View view) throws Exception {
        synchronized (this.eventPointerIds) {
            this.eventPointerIds.put(Integer.valueOf(motionEvent.hashCode()), pointerIds);
        }
        GestureTracker.getInstance().handleTouch(motionEvent, view);
    }

    boolean hasRecentMove() {
        synchronized (this.events) {
            boolean recent = false;
            if (this.events.isEmpty()) {
                return false;
            }
            EventPayload eventPayload = this.events.get(this.events.size() - 1);
            if (eventPayload != null && eventPayload.getType() == TouchAction.MOVE) {
                if (AnalyticsSession.getInstance().getElapsedTime() - eventPayload.getTimestamp() <= this.recentMoveWindowMs) {
                    recent = true;
                }
                return recent;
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

    List<EventPayload> takeEvents(boolean clear) {
        List list = this.events;
        if (clear) {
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
        short pointerId = 0;
        short x = (short) motionEvent.getX(motionEvent.getActionIndex());
        short y = (short) motionEvent.getY(motionEvent.getActionIndex());
        int actionMasked = motionEvent.getActionMasked();
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            action = TouchAction.DOWN;
            pointerId = assignPointerId(motionEvent.getPointerId(motionEvent.getActionIndex()));
        } else if (actionMasked == MotionEvent.ACTION_UP) {
            action = TouchAction.UP;
            pointerId = getPointerId(motionEvent.getPointerId(motionEvent.getActionIndex()));
        } else if (actionMasked == MotionEvent.ACTION_MOVE) {
            short[] movePointerIds = new short[motionEvent.getPointerCount()];
            for (int i = 0; i < motionEvent.getPointerCount(); i++) {
                pointerId = getPointerId(motionEvent.getPointerId(i));
                movePointerIds[i] = pointerId;
                if (pointerId > 0) {
                    x = (short) motionEvent.getX(i);
                    y = (short) motionEvent.getY(i);
                    recordEvent(pointerId, x, y, action, view);
                }
            }
            storePointerIds(motionEvent, movePointerIds, view);
        } else if (actionMasked != MotionEvent.ACTION_POINTER_DOWN) {
            if (actionMasked != MotionEvent.ACTION_POINTER_UP) {
                pointerId = 0;
            } else {
                action = TouchAction.UP;
                pointerId = getPointerId(motionEvent.getPointerId(motionEvent.getActionIndex()));
            }
        } else {
            action = TouchAction.DOWN;
            pointerId = assignPointerId(motionEvent.getPointerId(motionEvent.getActionIndex()));
        }
        if (action != TouchAction.MOVE && pointerId > 0) {
            recordEvent(pointerId, x, y, action, view);
            storePointerIds(motionEvent, new short[]{pointerId}, view);
        }
    }

    short getPointerId(int index) {
        short[] ids = this.pointerIds;
        if (index >= ids.length) {
            return -1;
        }
        return ids[index];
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
