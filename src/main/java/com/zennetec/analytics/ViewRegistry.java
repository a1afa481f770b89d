package com.zennetec.analytics;

import android.graphics.Rect;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The views whose content a screen capture must cover (viewRefs) or draw on top (overlayRefs),
 * with their last known place, grouped by the root view they are shown in.
 */
final class ViewRegistry {
    private static ViewRegistry instance;

    final List<WeakReference<View>> viewRefs = new ArrayList<>();
    final List<WeakReference<View>> overlayRefs = new ArrayList<>();
    private final Map<View, HashMap<WeakReference<View>, Rect>> trackedViews = new HashMap<>();
    private boolean moved;

    private ViewRegistry() {
    }

    static synchronized ViewRegistry getInstance() {
        if (instance == null) {
            instance = new ViewRegistry();
        }
        return instance;
    }

    synchronized Map<View, HashMap<WeakReference<View>, Rect>> getTrackedViews() {
        return new HashMap<>(trackedViews);
    }

    /** Places each registered view under the given root it is shown in and notes whether one has moved. */
    synchronized void refresh(List<View> roots) {
        moved = false;
        Map<View, HashMap<WeakReference<View>, Rect>> next = new HashMap<>();
        for (WeakReference<View> ref : viewRefs) {
            View view = ref.get();
            if (view == null || !view.isShown()) {
                continue;
            }
            View root = view.getRootView();
            if (!roots.contains(root)) {
                continue;
            }
            Rect rect = ViewUtils.getGlobalRect(view);
            HashMap<WeakReference<View>, Rect> previous = trackedViews.get(root);
            Rect last = previous == null ? null : previous.get(ref);
            if (last != null && !last.equals(rect)) {
                moved = true;
            }
            HashMap<WeakReference<View>, Rect> group = next.get(root);
            if (group == null) {
                group = new HashMap<>();
                next.put(root, group);
            }
            group.put(ref, rect);
        }
        trackedViews.clear();
        trackedViews.putAll(next);
    }

    /** True when a covered view moved since the last refresh, so the frame would show it uncovered. */
    synchronized boolean isThrottled() {
        return moved;
    }

    synchronized void reset() {
        trackedViews.clear();
        moved = false;
    }
}
