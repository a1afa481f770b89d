/*
 * Supplies an AppseePropertiesRepository by passing the injected ServiceNowSdk to
 * AppModule.provideAnalyticsService, with get() resolving the SDK before delegating to the static
 * method.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.analytics.AppseePropertiesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsSessionFactory implements Factory<AppseePropertiesRepository> {
  private final AppModule module;

  private final Provider<ServiceNowSdk> provider;

  public AnalyticsSessionFactory(AppModule module,
      Provider<ServiceNowSdk> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static AnalyticsSessionFactory create(AppModule module,
      Provider<ServiceNowSdk> provider) {
    return new AnalyticsSessionFactory(module, provider);
  }

  public static AppseePropertiesRepository provideAnalyticsSession(AppModule instance,
      ServiceNowSdk sdk) {
    // No null check is applied, so whatever the module returns, null included, is injected as is.
    return instance.provideAnalyticsService(sdk);
  }

  @Override
  public AppseePropertiesRepository get() {
    // Each call resolves the SDK again.
    return provideAnalyticsSession(module, provider.get());
  }
}
