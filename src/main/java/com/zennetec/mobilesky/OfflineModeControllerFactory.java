/*
 * Dagger Factory for OfflineModeController, and each get builds a new controller. It resolves the
 * preferences and SDK providers immediately but passes both analytics providers through, so the
 * controller looks trackers up only when it reports. Each new controller reads its starting
 * offline state from the preferences it receives. Separate instances therefore start in agreement
 * but keep separate LiveData objects.
 */
package com.zennetec.mobilesky;

import dagger.internal.Factory;

import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.analytics.AnalyticsTracker;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

import javax.inject.Provider;

public final class OfflineModeControllerFactory implements Factory<OfflineModeController> {
    private final Provider<AppPreferences> settingsProvider;

    private final Provider<AnalyticsTracker> analyticsSessionProvider;

    private final Provider<ServiceNowSdk> sdkSessionProvider;

    private final Provider<AppseeAnalyticsTracker> analyticsEventsProvider;

    public OfflineModeControllerFactory(Provider<AppPreferences> settingsProvider, Provider<AnalyticsTracker> analyticsSessionProvider, Provider<ServiceNowSdk> sdkSessionProvider, Provider<AppseeAnalyticsTracker> analyticsEventsProvider) {
        this.settingsProvider = settingsProvider;
        this.analyticsSessionProvider = analyticsSessionProvider;
        this.sdkSessionProvider = sdkSessionProvider;
        this.analyticsEventsProvider = analyticsEventsProvider;
    }

    public static OfflineModeControllerFactory create(Provider<AppPreferences> settingsProvider, Provider<AnalyticsTracker> analyticsSessionProvider, Provider<ServiceNowSdk> sdkSessionProvider, Provider<AppseeAnalyticsTracker> analyticsEventsProvider) {
        return new OfflineModeControllerFactory(settingsProvider, analyticsSessionProvider, sdkSessionProvider, analyticsEventsProvider);
    }

    /**
     * Builds a controller without going through providers for the preferences or the SDK.
     */
    public static OfflineModeController newInstance(AppPreferences settings, Provider<AnalyticsTracker> analyticsSession, ServiceNowSdk sdkSession, Provider<AppseeAnalyticsTracker> analyticsEvents) {
        return new OfflineModeController(settings, analyticsSession, sdkSession, analyticsEvents);
    }

    @Override
    public OfflineModeController get() {
        // settingsProvider.get() is called once per get, and the same preferences object seeds the
        // new controller's initial LiveData value.
        return newInstance(settingsProvider.get(), analyticsSessionProvider, sdkSessionProvider.get(), analyticsEventsProvider);
    }
}
