/*
 * Supplies AppSettings to the dependency graph. get() and newInstance each build a new AppSettings
 * around the same properties provider, so properties are read later, on each AppSettings call, not
 * when the factory runs.
 */
package com.zennetec.mobilesky;

import com.zennetec.sdk.properties.AppProperties;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppSettingsFactory implements Factory<AppSettings> {
  private final Provider<AppProperties> propertiesProvider;

  public AppSettingsFactory(Provider<AppProperties> propertiesProvider) {
    this.propertiesProvider = propertiesProvider;
  }

  @Override
  public AppSettings get() {
    return newInstance(propertiesProvider);
  }

  public static AppSettingsFactory create(Provider<AppProperties> propertiesProvider) {
    return new AppSettingsFactory(propertiesProvider);
  }

  public static AppSettings newInstance(Provider<AppProperties> propertiesProvider) {
    return new AppSettings(propertiesProvider);
  }
}
