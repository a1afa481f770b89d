/*
 * Supplies an AppseeAnalyticsTracker from AppModule.provideAnalyticsConfig, fed with the
 * ServiceNowSdk taken from the injected provider each time get() runs.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsTrackerFactory implements Factory<AppseeAnalyticsTracker> {
  private final AppModule module;

  private final Provider<ServiceNowSdk> provider;

  public AnalyticsTrackerFactory(AppModule module,
      Provider<ServiceNowSdk> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static AnalyticsTrackerFactory create(AppModule module,
      Provider<ServiceNowSdk> provider) {
    return new AnalyticsTrackerFactory(module, provider);
  }

  public static AppseeAnalyticsTracker provideAnalyticsTracker(AppModule instance,
      ServiceNowSdk sdk) {
    // The module's result is passed through unchecked; a null return is not turned into an
    // exception here as it is in the checked factories.
    return instance.provideAnalyticsConfig(sdk);
  }

  @Override
  public AppseeAnalyticsTracker get() {
    return provideAnalyticsTracker(module, provider.get());
  }
}
