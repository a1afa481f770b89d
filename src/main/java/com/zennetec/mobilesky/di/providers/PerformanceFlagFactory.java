/*
 * Dagger factory for a Boolean flag that is true while the debug drawer is on, read through
 * AppModule.provideIsPerformanceRestricted from the resolved DebugDrawerState.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.mobilesky.performance.DebugDrawerState;

import javax.inject.Provider;

public final class PerformanceFlagFactory implements dagger.internal.Factory<Boolean> {
  private final AppModule module;

  private final Provider<DebugDrawerState> performanceProvider;

  public PerformanceFlagFactory(AppModule module,
      Provider<DebugDrawerState> performanceProvider) {
    this.module = module;
    this.performanceProvider = performanceProvider;
  }

  @Override
  public Boolean get() {
    // The primitive result is autoboxed, so no null check is needed; the flag is read again on
    // each get().
    return providePerformanceFlag(module, performanceProvider.get());
  }

  public static PerformanceFlagFactory create(AppModule module,
      Provider<DebugDrawerState> performanceProvider) {
    return new PerformanceFlagFactory(module, performanceProvider);
  }

  public static boolean providePerformanceFlag(AppModule module, DebugDrawerState traceManager) {
    return module.provideIsPerformanceRestricted(traceManager);
  }
}
