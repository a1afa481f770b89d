/*
 * Dagger factory for the user identifier String: get() forwards both providers unresolved to
 * AppModule.provideUserIdentifier, which prefers the stored identifier and falls back to the
 * analytics instance id.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.sdk.analytics.AppseePropertiesRepository;
import com.zennetec.sdk.properties.AppProperties;

import javax.inject.Provider;

public final class UserIdentifierFactory implements dagger.internal.Factory<String> {
  private final AppModule module;

  private final Provider<AppseePropertiesRepository> analyticsProvider;

  private final Provider<AppProperties> propertiesProvider;

  public UserIdentifierFactory(AppModule module,
      Provider<AppseePropertiesRepository> analyticsProvider,
      Provider<AppProperties> propertiesProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.propertiesProvider = propertiesProvider;
  }

  @Override
  public String get() {
    // The providers are passed on unresolved, so the analytics repository is resolved only when
    // the stored identifier is missing; the result can be null and isn't checked.
    return provideUserIdentifier(module, analyticsProvider, propertiesProvider);
  }

  public static UserIdentifierFactory create(AppModule module,
      Provider<AppseePropertiesRepository> analyticsProvider,
      Provider<AppProperties> propertiesProvider) {
    return new UserIdentifierFactory(module, analyticsProvider, propertiesProvider);
  }

  public static String provideUserIdentifier(AppModule module,
      Provider<AppseePropertiesRepository> analyticsProvider,
      Provider<AppProperties> propertiesProvider) {
    return module.provideUserIdentifier(analyticsProvider, propertiesProvider);
  }
}
