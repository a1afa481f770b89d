package com.zennetec.analytics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Tells the session tracker which activity is shown and when one is hidden or gone. The tracker's
 * work runs through MainThreadHandler.runSafely, so that its errors are reported and never reach the app.
 */
final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private final SessionTracker tracker;

    LifecycleCallbacks(SessionTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        tracker.currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        tracker.currentActivity = new WeakReference<>(activity);
        MainThreadHandler.runSafely(() -> tracker.onActivityResumed(activity));
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        MainThreadHandler.runSafely(() -> {
            tracker.updateActivityState(activity, false, activity.isChangingConfigurations());
            tracker.onBackground();
        });
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        MainThreadHandler.runSafely(() -> tracker.removeActivity(activity));
        if (tracker.getCurrentActivity() == activity) {
            tracker.currentActivity = null;
        }
    }
}
