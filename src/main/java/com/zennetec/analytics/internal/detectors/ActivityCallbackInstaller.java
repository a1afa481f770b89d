/*
 * Wraps the window callback of each newly created activity in a MenuTrackingCallback, so that menu
 * openings and selections on that window reach the tracking code. The detector is enabled when
 * Config has telemetry or analytics on.
 */
package com.zennetec.analytics.internal.detectors;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.zennetec.analytics.Config;

import java.lang.ref.WeakReference;

public final class ActivityCallbackInstaller extends LifecycleDetector {

    /*********************************************************************************************
       Public methods
     *********************************************************************************************/

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        super.onActivityCreated(activity, savedInstanceState);

        Window window = activity.getWindow();
        // The wrapper forwards every call to the callback it holds, so it is installed only when a
        // window and a callback exist.
        if (window != null && window.getCallback() != null) {
            // Held weakly so the wrapper does not keep the decor view strongly reachable.
            WeakReference decorView = new WeakReference<>(window.getDecorView());
            window.setCallback(new MenuTrackingCallback(this, window.getCallback(), decorView));
        }
    }


    @Override
    public boolean isEnabled() {
        return Config.getInstance().isTelemetry() || Config.getInstance().isAnalyticsEnabled();
    }
}
