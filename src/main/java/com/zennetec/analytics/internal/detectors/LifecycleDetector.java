/*
 * Ties a detector's start and stop to registering and unregistering itself for the application's
 * activity lifecycle callbacks. It gives an empty default for every callback, so a subclass
 * overrides only the ones it needs.
 */
package com.zennetec.analytics.internal.detectors;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.zennetec.analytics.AppContextHolder;

/** A detector that follows the activities' lifecycle while it is started. */
public abstract class LifecycleDetector extends Detector implements Application.ActivityLifecycleCallbacks {

    @Override
    protected void onStart() {
        // onStart and onStop should alternate. The application keeps its callbacks in a list, so a
        // second registration would deliver each callback twice.
        AppContextHolder.getApplication().registerActivityLifecycleCallbacks(this);
    }

    @Override
    protected void onStop() {
        // Unregisters the same object from the same application, which ends all callbacks to this
        // detector.
        AppContextHolder.getApplication().unregisterActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
