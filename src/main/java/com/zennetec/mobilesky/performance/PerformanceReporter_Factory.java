/*
 * Builds a DebugDrawerState from a PreferencesProvider, its only dependency.
 */
package com.zennetec.mobilesky.performance;

import com.zennetec.sdk.utils.PreferencesProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PerformanceReporter_Factory
    implements Factory<DebugDrawerState> {

  private final Provider<PreferencesProvider> utilsProvider;

  public PerformanceReporter_Factory(Provider<PreferencesProvider> utilsProvider) {
    this.utilsProvider = utilsProvider;
  }

  /**
   * Resolves the PreferencesProvider and constructs a new state object on every call, caching
   * nothing.
   */
  @Override
  public DebugDrawerState get() {
    return newInstance(utilsProvider.get());
  }

  public static PerformanceReporter_Factory create(
      Provider<PreferencesProvider> utilsProvider) {
    return new PerformanceReporter_Factory(utilsProvider);
  }

  /**
   * Static path for callers already holding a PreferencesProvider.
   */
  public static DebugDrawerState newInstance(PreferencesProvider utils) {
    return new DebugDrawerState(utils);
  }
}
