/*
 * Wraps a view's existing TouchDelegate so that each touch is observed before being passed on.
 * onTouchEvent hands handleDown to MainThreadHandler.runSafely and returns the original delegate's
 * result, or false when there is none. On a down action, handleDown passes the event and view to
 * the WindowTouchTracker and records a TOUCH_DOWN gesture.
 */
package com.zennetec.analytics;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

import java.lang.ref.WeakReference;

final class ViewTouchDelegate extends TouchDelegate {
    private WeakReference<View> viewRef;
    private TouchDelegate originalDelegate;
    final WindowTouchTracker owner;

    ViewTouchDelegate(WindowTouchTracker owner, View view) {
        // A null view falls back to the owner's anchor view as the delegate view.
        super(new Rect(), view == null ? owner.getAnchorView() : view);
        this.owner = owner;
        if (view == null) {
            return;
        }
        // The weak reference lets the view be garbage-collected while this delegate is still
        // installed.
        viewRef = new WeakReference<>(view);
        originalDelegate = view.getTouchDelegate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        MainThreadHandler.runSafely(() -> handleDown(ev));
        if (originalDelegate != null) {
            return originalDelegate.onTouchEvent(ev);
        }
        return false;
    }

    private void handleDown(MotionEvent ev) throws Exception {
        // 0 is MotionEvent.ACTION_DOWN, and every other action is ignored.
        if (ev.getActionMasked() != 0) {
            return;
        }

        View view = viewRef.get();
        if (view != null) {
            owner.analyzeTouch(ev, view);
            GestureTracker.getInstance().recordGesture(GestureType.TOUCH_DOWN, ev, null, view);
        }
    }
}
