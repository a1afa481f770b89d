/*
 * Reports app session boundaries to an analytics tracker by observing a lifecycle owner: ON_RESUME
 * records a session start, and ON_PAUSE records a session end with the app-backgrounded reason.
 */
package com.zennetec.mobilesky.analytics;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.zennetec.mobilesky.ui.utils.SGLifecycleObserver;
import com.zennetec.sdk.analytics.AnalyticsTracker;

public class ApplicationLifecycleAnalytics extends SGLifecycleObserver<LifecycleOwner> {

    private javax.inject.Provider<AnalyticsTracker> analyticsProvider;

    public ApplicationLifecycleAnalytics(LifecycleOwner lifecycleOwner,
                                         javax.inject.Provider<AnalyticsTracker> analyticsProvider) {
        super(lifecycleOwner);
        this.analyticsProvider = analyticsProvider;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPauseTrackSessionStarted() {

        // The tracker is fetched from the provider on each event rather than held in a field, and
        // a null result skips tracking for that event only.
        final AnalyticsTracker sdkProvider = analyticsProvider.get();

        if (sdkProvider != null) {
            sdkProvider.trackSessionEnded(AnalyticsTracker.SessionEvent.APP_BACKGROUNDED);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResumeTrackSessionStarted() {

        final AnalyticsTracker sdkProvider = analyticsProvider.get();

        if (sdkProvider != null) {
            sdkProvider.trackSessionStarted();
        }
    }
}
