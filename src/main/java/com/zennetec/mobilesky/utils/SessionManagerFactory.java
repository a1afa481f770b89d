package com.zennetec.mobilesky.utils;

import c.c.e_2;

import com.zennetec.sdk.properties.AppProperties;
import com.zennetec.sdk.utils.PreferencesProvider;

import f.a.a;

/**
 * Each get() builds a new ChartAccessibilityPrefs. Preferences are resolved here, while the
 * properties source is passed through unresolved.
 */
public final class SessionManagerFactory implements e_2<ChartAccessibilityPrefs> {
  private final a<PreferencesProvider> utilsProvider;

  private final a<AppProperties> propertiesProvider;

  public SessionManagerFactory(a<PreferencesProvider> utilsProvider,
      a<AppProperties> propertiesProvider) {
    this.utilsProvider = utilsProvider;
    this.propertiesProvider = propertiesProvider;
  }

  @Override
  public ChartAccessibilityPrefs get() {
    return newInstance(utilsProvider.get(), propertiesProvider);
  }

  public static SessionManagerFactory create(a<PreferencesProvider> utilsProvider,
      a<AppProperties> propertiesProvider) {
    return new SessionManagerFactory(utilsProvider, propertiesProvider);
  }

  public static ChartAccessibilityPrefs newInstance(PreferencesProvider utils,
      a<AppProperties> propertiesProvider) {
    return new ChartAccessibilityPrefs(utils, propertiesProvider);
  }
}
