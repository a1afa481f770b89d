/*
 * Supplies an AnalyticsTracker by passing the injected ServiceNowSdk to
 * AppModule.provideAnalyticsTracker; get() resolves the SDK and delegates to the static method.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.analytics.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsRecorderFactory implements Factory<AnalyticsTracker> {
  private final AppModule module;

  private final Provider<ServiceNowSdk> provider;

  public AnalyticsRecorderFactory(AppModule module, Provider<ServiceNowSdk> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static AnalyticsRecorderFactory create(AppModule module,
      Provider<ServiceNowSdk> provider) {
    return new AnalyticsRecorderFactory(module, provider);
  }

  public static AnalyticsTracker provideAnalyticsRecorder(AppModule instance, ServiceNowSdk sdk) {
    // Unlike the checked providers, the result is returned without a null check, so a null from
    // the module reaches the injection site.
    return instance.provideAnalyticsTracker(sdk);
  }

  @Override
  public AnalyticsTracker get() {
    return provideAnalyticsRecorder(module, provider.get());
  }
}
