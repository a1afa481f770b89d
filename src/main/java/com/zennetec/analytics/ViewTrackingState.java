/*
 * Mutable holder for one tracking snapshot: a target Frame, its DisplayInfo state, a timestamp and
 * a list of visible rectangles, each set and read on its own.
 */
package com.zennetec.analytics;

import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class ViewTrackingState {
    private Frame target;
    private DisplayInfo state;
    private long timestamp;
    private List<Rect> visibleRects;

    public ViewTrackingState() {
    }

    public void setTarget(Frame target) {
        this.target = target;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setVisibleRects(HashMap<View, Rect> visibleRects) {
        // A null or empty map keeps the earlier list, or null; otherwise the rectangles are copied
        // in HashMap iteration order, without their views.
        if(visibleRects != null && !visibleRects.isEmpty()) {
            this.visibleRects = new ArrayList<>(visibleRects.values());
        }
    }

    public Frame getTarget() {
        return target;
    }

    public DisplayInfo getState() {
        return state;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setState(DisplayInfo state) {
        this.state = state;
    }

    public List<Rect> getVisibleRects() { return visibleRects; }
}
