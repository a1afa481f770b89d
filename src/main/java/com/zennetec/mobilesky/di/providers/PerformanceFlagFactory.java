package com.zennetec.mobilesky.di.providers;

import com.zennetec.mobilesky.performance.DebugDrawerState;

import f.a.a;

/**
 * Supplies true exactly when the debug drawer is on, through
 * AppModule.provideIsPerformanceRestricted.
 */
public final class PerformanceFlagFactory implements c.c.e_2<Boolean> {
  private final AppModule module;

  private final a<DebugDrawerState> performanceProvider;

  public PerformanceFlagFactory(AppModule module,
      a<DebugDrawerState> performanceProvider) {
    this.module = module;
    this.performanceProvider = performanceProvider;
  }

  @Override
  public Boolean get() {
    // The primitive result is boxed to Boolean here.
    return providePerformanceFlag(module, performanceProvider.get());
  }

  public static PerformanceFlagFactory create(AppModule module,
      a<DebugDrawerState> performanceProvider) {
    return new PerformanceFlagFactory(module, performanceProvider);
  }

  public static boolean providePerformanceFlag(AppModule module, DebugDrawerState traceManager) {
    return module.provideIsPerformanceRestricted(traceManager);
  }
}
