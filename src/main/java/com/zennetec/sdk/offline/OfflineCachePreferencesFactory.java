package com.zennetec.sdk.offline;

import c.c.e_2;

import com.zennetec.sdk.utils.PreferencesProvider;

import f.a.a;

public final class OfflineCachePreferencesFactory implements e_2<OfflineCachePreferences> {
  private final a<PreferencesProvider> provider;

  /**
   * The provider is resolved on every get(), not in this constructor.
   */
  public OfflineCachePreferencesFactory(a<PreferencesProvider> provider) {
    this.provider = provider;
  }

  public static OfflineCachePreferencesFactory create(
      a<PreferencesProvider> provider) {
    return new OfflineCachePreferencesFactory(provider);
  }

  public static OfflineCachePreferences newInstance(PreferencesProvider provider) {
    return new OfflineCachePreferences(provider);
  }

  @Override
  public OfflineCachePreferences get() {
    // Each call builds a new OfflineCachePreferences.
    return newInstance(provider.get());
  }
}
