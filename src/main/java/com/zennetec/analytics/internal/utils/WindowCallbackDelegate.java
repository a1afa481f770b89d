/*
 * Window.Callback that forwards every callback method unchanged to the callback given at
 * construction. A subclass can override only the calls it wants to observe and call super to keep
 * the window's original behavior. The wrapped callback is never null-checked, so it must be
 * non-null. getDelegate exposes it, so code can reach the callback beneath a wrapper.
 */
package com.zennetec.analytics.internal.utils;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.util.List;

public class WindowCallbackDelegate implements Window.Callback {

    /*****************************************************************************************
       Fields
     *****************************************************************************************/

    private Window.Callback delegate;


    /*****************************************************************************************
       Constructors
     *****************************************************************************************/

    public WindowCallbackDelegate(Window.Callback delegate) {
        this.delegate = delegate;
    }


    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent motionEvent) {
        return delegate.dispatchGenericMotionEvent(motionEvent);
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        return delegate.dispatchKeyEvent(keyEvent);
    }


    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent keyEvent) {
        return delegate.dispatchKeyShortcutEvent(keyEvent);
    }


    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        return delegate.dispatchPopulateAccessibilityEvent(accessibilityEvent);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // The boolean tells whether the wrapped callback consumed the event and is returned
        // unchanged, so the window's dispatch sees the same answer. MenuTrackingCallback overrides
        // this to note the event before forwarding.
        return delegate.dispatchTouchEvent(motionEvent);
    }


    @Override
    public boolean dispatchTrackballEvent(MotionEvent motionEvent) {
        return delegate.dispatchTrackballEvent(motionEvent);
    }

    /**
     * Returns only the next layer down; with nested wrappers, the original callback may sit
     * deeper.
     */
    public Window.Callback getDelegate() {
        return this.delegate;
    }

    @Override
    public void onActionModeFinished(ActionMode actionMode) {
        delegate.onActionModeFinished(actionMode);
    }


    @Override
    public void onActionModeStarted(ActionMode actionMode) {
        delegate.onActionModeStarted(actionMode);
    }


    @Override
    public void onAttachedToWindow() {
        delegate.onAttachedToWindow();
    }


    @Override
    public void onContentChanged() {
        delegate.onContentChanged();
    }


    @Override
    public boolean onCreatePanelMenu(int i, Menu menu) {
        return delegate.onCreatePanelMenu(i, menu);
    }


    @Override
    public View onCreatePanelView(int i) {
        return delegate.onCreatePanelView(i);
    }


    @Override
    public void onDetachedFromWindow() {
        delegate.onDetachedFromWindow();
    }


    @Override
    public boolean onMenuItemSelected(int i, MenuItem menuItem) {
        // Passing the result through keeps a selection handled or unhandled exactly as it would be
        // without the wrapper.
        return delegate.onMenuItemSelected(i, menuItem);
    }


    @Override
    public boolean onMenuOpened(int i, Menu menu) {
        // The wrapped callback's answer still decides whether the menu opens, so wrapping does not
        // change it.
        return delegate.onMenuOpened(i, menu);
    }


    @Override
    public void onPanelClosed(int i, Menu menu) {
        delegate.onPanelClosed(i, menu);
    }


    @Override
    public void onPointerCaptureChanged(boolean b) {
        delegate.onPointerCaptureChanged(b);
    }


    @Override
    public boolean onPreparePanel(int i, View view, Menu menu) {
        // Whether the panel is shown follows the wrapped callback's answer.
        return delegate.onPreparePanel(i, view, menu);
    }


    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> keyboardShortcutGroups, Menu menu, int i) {
        delegate.onProvideKeyboardShortcuts(keyboardShortcutGroups, menu, i);
    }


    @Override
    public boolean onSearchRequested() {
        return delegate.onSearchRequested();
    }


    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams layoutParams) {
        delegate.onWindowAttributesChanged(layoutParams);
    }


    @Override
    public void onWindowFocusChanged(boolean b) {
        delegate.onWindowFocusChanged(b);
    }


    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int i) {
        return delegate.onWindowStartingActionMode(callback, i);
    }

    @Override
    public boolean onSearchRequested(SearchEvent searchEvent) {
        // Each overload of onSearchRequested and of onWindowStartingActionMode is forwarded
        // separately, because the window may call either form and each must reach the same
        // callback.
        return delegate.onSearchRequested(searchEvent);
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        // A null result from the wrapped callback is returned as is, which leaves the window to
        // start the action mode itself.
        return delegate.onWindowStartingActionMode(callback);
    }
}
