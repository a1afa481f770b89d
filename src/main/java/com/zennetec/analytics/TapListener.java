/*
 * Callback that TapDetector invokes with the lifting MotionEvent of each detected tap.
 */
package com.zennetec.analytics;

import android.view.MotionEvent;

interface TapListener {
    void onTap(MotionEvent event);
}
