/*
 * Dagger-style factory that builds a ChartAccessibilityPrefs. get resolves the PreferencesProvider
 * on each call but passes the AppProperties Provider itself, so no properties value is fetched at
 * build time. create wraps the providers, and newInstance builds directly.
 */
package com.zennetec.mobilesky.utils;

import dagger.internal.Factory;

import com.zennetec.sdk.properties.AppProperties;
import com.zennetec.sdk.utils.PreferencesProvider;

import javax.inject.Provider;

public final class SessionManagerFactory implements Factory<ChartAccessibilityPrefs> {
  private final Provider<PreferencesProvider> utilsProvider;

  private final Provider<AppProperties> propertiesProvider;

  public SessionManagerFactory(Provider<PreferencesProvider> utilsProvider,
      Provider<AppProperties> propertiesProvider) {
    this.utilsProvider = utilsProvider;
    this.propertiesProvider = propertiesProvider;
  }

  @Override
  public ChartAccessibilityPrefs get() {
    // Only utilsProvider is resolved here. propertiesProvider is handed over unresolved, and what
    // happens to it next is up to the built object.
    return newInstance(utilsProvider.get(), propertiesProvider);
  }

  public static SessionManagerFactory create(Provider<PreferencesProvider> utilsProvider,
      Provider<AppProperties> propertiesProvider) {
    return new SessionManagerFactory(utilsProvider, propertiesProvider);
  }

  public static ChartAccessibilityPrefs newInstance(PreferencesProvider utils,
      Provider<AppProperties> propertiesProvider) {
    return new ChartAccessibilityPrefs(utils, propertiesProvider);
  }
}
