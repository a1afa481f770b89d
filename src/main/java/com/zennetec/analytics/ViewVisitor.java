/*
 * Declares a callback that adds views to the given list for a WindowTouchTracker.
 */
package com.zennetec.analytics;

import android.view.View;

import java.util.List;

interface ViewVisitor
{
    void collectViews(WindowTouchTracker windowTouchTracker, List<View> list);
}
