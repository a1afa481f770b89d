/*
 * Window callback wrapper that records menu activity. When telemetry is on, opening a menu reports
 * a screen named from a hash of the item titles. Selecting an item is passed to EventBus with the
 * last touch event and the decor view, but only while a menu is marked open. Every overridden call
 * still goes to the wrapped callback.
 */
package com.zennetec.analytics.internal.detectors;

import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import com.zennetec.analytics.AnalyticsConstants;
import com.zennetec.analytics.Config;
import com.zennetec.analytics.EventBus;
import com.zennetec.analytics.ScreenTracker;
import com.zennetec.analytics.StringUtils;
import com.zennetec.analytics.internal.utils.WindowCallbackDelegate;
import com.zennetec.analytics.ErrorReporter;

import java.lang.ref.WeakReference;

final class MenuTrackingCallback extends WindowCallbackDelegate {
    private boolean menuOpen;
    /**
     * Weak, so the event can be collected; hence the get() check before use.
     */
    private WeakReference<MotionEvent> lastTouchEvent;
    final ActivityCallbackInstaller owner;
    final WeakReference decorView;

    MenuTrackingCallback(ActivityCallbackInstaller owner, Window.Callback callback, WeakReference decorView) {
        super(callback);
        this.owner = owner;
        this.decorView = decorView;
    }

    /**
     * Appends each non-null title, each preceded by the same ScreenTracker.decryptString value,
     * and formats the hash of the joined text. Null items and untitled items add nothing.
     */
    private String buildMenuTitle(Menu menu) throws Exception {
        StringBuilder stringBuilder = new StringBuilder();
        int i = 0;
        while (i < menu.size()) {
            MenuItem item = menu.getItem(i);
            if (!(item == null || item.getTitle() == null)) {
                stringBuilder.append(ScreenTracker.decryptString(""));
                stringBuilder.append(item.getTitle());
            }
            i++;
        }
        return String.format(ScreenTracker.decryptString(""), new Object[]{StringUtils.hashString(stringBuilder.toString())});
    }

    public boolean dispatchTouchEvent(MotionEvent ev) {
        this.lastTouchEvent = new WeakReference(ev);
        boolean handled = super.dispatchTouchEvent(ev);
        // Cleared after every touch has been dispatched, so a selection is tracked only if
        // onMenuOpened has run since the last touch finished dispatching.
        this.menuOpen = false;
        return handled;
    }

    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        if (this.menuOpen && this.lastTouchEvent != null && this.lastTouchEvent.get() != null) {
            try {
                EventBus.getInstance().trackMenuItemSelected(item, (MotionEvent) this.lastTouchEvent.get(), (View) this.decorView.get());
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        return super.onMenuItemSelected(featureId, item);
    }

    public boolean onMenuOpened(int featureId, Menu menu) {
        this.menuOpen = true;
        // Unlike item selection, this report depends on telemetry alone.
        if (com.zennetec.analytics.Config.getInstance().isTelemetry()) {
            try {
                ScreenTracker.getInstance().trackScreen(buildMenuTitle(menu), AnalyticsConstants.MENU, true);
            } catch (Exception e) {
                ErrorReporter.logError(e, ScreenTracker.decryptString(""));
            }
        }
        return super.onMenuOpened(featureId, menu);
    }

    public void onPanelClosed(int featureId, Menu menu) {
        // Closing the panel ends the window in which selections are tracked.
        this.menuOpen = false;
        super.onPanelClosed(featureId, menu);
    }
}
