/*
 * Dagger Factory that makes a new OfflineCachePreferences on each get(). It asks the injected
 * Provider for the PreferencesProvider at that moment. newInstance builds one straight from a
 * given PreferencesProvider.
 */
package com.zennetec.sdk.offline;

import dagger.internal.Factory;

import com.zennetec.sdk.utils.PreferencesProvider;

import javax.inject.Provider;

public final class OfflineCachePreferencesFactory implements Factory<OfflineCachePreferences> {
  private final Provider<PreferencesProvider> provider;

  public OfflineCachePreferencesFactory(Provider<PreferencesProvider> provider) {
    this.provider = provider;
  }

  public static OfflineCachePreferencesFactory create(
      Provider<PreferencesProvider> provider) {
    return new OfflineCachePreferencesFactory(provider);
  }

  public static OfflineCachePreferences newInstance(PreferencesProvider provider) {
    return new OfflineCachePreferences(provider);
  }

  @Override
  public OfflineCachePreferences get() {
    return newInstance(provider.get());
  }
}
