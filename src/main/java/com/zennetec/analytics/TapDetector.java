/*
 * Detects taps from raw touch events: each pointer's down position and time are stored by pointer
 * id. When that pointer lifts, the listener receives the event if the movement on each axis,
 * passed through Clock.toDp, is under tapSlop and the press lasted under tapTimeout ms.
 * onTouchEvent always returns false, leaving the event unconsumed.
 */
package com.zennetec.analytics;

import android.view.MotionEvent;

import java.util.HashMap;

final class TapDetector {
    private HashMap<Integer, TouchSample> pointerDowns = new HashMap<Integer, TouchSample>();
    int tapSlop = 30;
    short tapTimeout = 1500;
    private TapListener listener;

    public TapDetector(TapListener listener) {
        this.listener = listener;
    }

    private void checkTap(int pointerId, float xx, float yy, long eventTime, MotionEvent event) {
        // Relies on a down recorded for this pointer id, which stays until the next down with that
        // id replaces it. With tapSlop 30, a movement of 29 on both axes counts and 30 does not;
        // an up 1499 ms after the down also counts.
        TouchSample down = pointerDowns.get(pointerId);
        if (listener != null
                && Clock.toDp(Math.abs(xx - down.offsetX)) < tapSlop
                && Clock.toDp(Math.abs(yy - down.offsetY)) < tapSlop
                && (eventTime - down.timestamp) < tapTimeout) {
            listener.onTap(event);
        }
    }

    private void recordPointerDown(int pointerId, float xx, float yy, long eventTime) {
        pointerDowns.put(pointerId, new TouchSample(this, xx, yy, eventTime));
    }

    public boolean onTouchEvent(MotionEvent event) {
        int actionIndex = event.getActionIndex();
        int pointerId = event.getPointerId(actionIndex);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                recordPointerDown(pointerId, event.getX(actionIndex), event.getY(actionIndex), event.getEventTime());
                break;
            case MotionEvent.ACTION_UP:
                checkTap(pointerId, event.getX(actionIndex), event.getY(actionIndex), event.getEventTime(), event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                checkTap(pointerId, event.getX(actionIndex), event.getY(actionIndex), event.getEventTime(), event);
                break;
        }
        return false;
    }
}
