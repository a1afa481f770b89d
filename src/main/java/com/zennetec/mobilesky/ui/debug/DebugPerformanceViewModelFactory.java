/*
 * Creates DebugDrawerViewModel objects. get() resolves the TraceManager provider and passes the
 * result to newInstance, which calls the constructor, so every get() returns a new view model.
 * newInstance can be used directly when a TraceManager is already at hand.
 */
package com.zennetec.mobilesky.ui.debug;

import com.zennetec.mobilesky.performance.TraceManager;

public final class DebugPerformanceViewModelFactory
    implements dagger.internal.Factory<DebugDrawerViewModel> {
  private final javax.inject.Provider<TraceManager> provider;

  public DebugPerformanceViewModelFactory(javax.inject.Provider<TraceManager> provider) {
    this.provider = provider;
  }

  @Override
  public DebugDrawerViewModel get() {
    return newInstance(provider.get());
  }

  public static DebugPerformanceViewModelFactory create(
      javax.inject.Provider<TraceManager> provider) {
    return new DebugPerformanceViewModelFactory(provider);
  }

  public static DebugDrawerViewModel newInstance(TraceManager traceManager) {
    return new DebugDrawerViewModel(traceManager);
  }
}
