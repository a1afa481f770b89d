package com.zennetec.analytics;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import com.zennetec.analytics.internal.utils.ViewFieldAccess;
import com.zennetec.analytics.internal.utils.WindowCallbackDelegate;

import java.lang.ref.WeakReference;

/**
 * One window of the app (an activity's or dialog's window, or a popup) and its root view. For a
 * window it puts a callback in front of the window's own, for other hosts a touch listener on the
 * root view, so that each touch reaches the touch and gesture trackers.
 */
final class WindowTouchTracker {

    /** The callback put in front of a window's own callback. */
    final class SNAnalyticsWindowCallback extends WindowCallbackDelegate {
        SNAnalyticsWindowCallback(Window.Callback delegate) {
            super(delegate);
        }

        WindowTouchTracker getOuter() {
            return WindowTouchTracker.this;
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent motionEvent) {
            MainThreadHandler.runSafely(() -> analyzeTouchOnAnchor(motionEvent));
            return super.dispatchTouchEvent(motionEvent);
        }
    }

    private final WeakReference<Object> hostRef;
    private final WeakReference<View> anchorRef;
    private final WindowTracker tracker;
    View.OnTouchListener touchInterceptor;
    private boolean listenerInstalled;

    WindowTouchTracker(Object host, View anchor, WindowTracker tracker) throws Exception {
        this.hostRef = new WeakReference<>(host);
        this.anchorRef = new WeakReference<>(anchor);
        this.tracker = tracker;
        refreshCallback();
    }

    /** The analytics callback in front of the window's callback, if there is one. */
    static SNAnalyticsWindowCallback findAnalyticsCallback(Window window) {
        Window.Callback callback = window == null ? null : window.getCallback();
        return callback instanceof SNAnalyticsWindowCallback ? (SNAnalyticsWindowCallback) callback : null;
    }

    Object getHost() {
        return hostRef.get();
    }

    View getAnchorView() {
        return anchorRef.get();
    }

    Window getWindow() {
        Object host = getHost();
        return host instanceof Window ? (Window) host : null;
    }

    /** The window's own callback (the activity or dialog), behind the analytics callback. */
    Window.Callback getResolvedCallback() {
        Window window = getWindow();
        if (window == null) {
            return null;
        }
        Window.Callback callback = window.getCallback();
        if (callback instanceof WindowCallbackDelegate) {
            return ((WindowCallbackDelegate) callback).getDelegate();
        }
        return callback;
    }

    boolean hasWindowAnalytics() {
        return findAnalyticsCallback(getWindow()) != null;
    }

    /** Puts the analytics callback (or, without a window, the touch listener) in place again if it was replaced. */
    void refreshCallback() throws Exception {
        Window window = getWindow();
        if (window != null) {
            if (window.getCallback() != null && findAnalyticsCallback(window) == null) {
                window.setCallback(new SNAnalyticsWindowCallback(window.getCallback()));
            }
            return;
        }
        View anchor = getAnchorView();
        if (anchor != null) {
            View.OnTouchListener current;
            try {
                current = ViewFieldAccess.getTouchListener(ViewFieldAccess.getListenerInfo(anchor));
            } catch (NoSuchFieldException e) {
                current = null;
            }
            if (!listenerInstalled || (current != null && !(current instanceof TouchListenerWrapper))) {
                touchInterceptor = current;
                anchor.setOnTouchListener(new TouchListenerWrapper(this));
                listenerInstalled = true;
            }
        }
    }

    /** Drops the app's touch listener once the root view is gone. */
    void refreshState() {
        if (getAnchorView() == null) {
            touchInterceptor = null;
        }
    }

    /** Takes back the analytics callback from the window of an activity that goes away. */
    void releaseActivity(Activity activity) {
        Window window = getWindow();
        SNAnalyticsWindowCallback callback = findAnalyticsCallback(window);
        if (callback != null && callback.getDelegate() == activity) {
            window.setCallback(activity);
        }
    }

    void analyzeTouch(MotionEvent event, View view) throws Exception {
        TouchTracker.getInstance().onTouchEvent(event, view);
        GestureTracker.getInstance().handleTouch(event, view);
    }

    void analyzeTouchOnAnchor(MotionEvent event) throws Exception {
        analyzeTouch(event, getAnchorView());
    }

    @Override
    public String toString() {
        Object host = getHost();
        return host == null ? super.toString() : host.getClass().getName();
    }
}
