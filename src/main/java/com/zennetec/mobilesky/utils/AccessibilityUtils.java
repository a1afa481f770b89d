package com.zennetec.mobilesky.utils;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

/**
 * Small accessibility helpers for views whose description changes while shown.
 */
public final class AccessibilityUtils {

    private AccessibilityUtils() {
    }

    /**
     * Tells accessibility services that the view's content changed, so they read it again. A null
     * view is ignored.
     */
    public static void notifyContentChanged(View view) {
        if (view != null) {
            view.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
        }
    }
}
