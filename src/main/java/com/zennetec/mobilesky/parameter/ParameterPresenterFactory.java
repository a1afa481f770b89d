/*
 * Builds a new ParameterPerformanceTracker on each get() around a PerformanceTraceRecorder
 * resolved from the provider at that moment.
 */
package com.zennetec.mobilesky.parameter;

import dagger.internal.Factory;

import com.zennetec.mobilesky.performance.PerformanceTraceRecorder;

import javax.inject.Provider;

public final class ParameterPresenterFactory implements Factory<ParameterPerformanceTracker> {
  private final Provider<PerformanceTraceRecorder> performanceProvider;

  public ParameterPresenterFactory(Provider<PerformanceTraceRecorder> performanceProvider) {
    this.performanceProvider = performanceProvider;
  }

  @Override
  public ParameterPerformanceTracker get() {
    return newInstance(performanceProvider.get());
  }

  public static ParameterPresenterFactory create(Provider<PerformanceTraceRecorder> performanceProvider) {
    return new ParameterPresenterFactory(performanceProvider);
  }

  public static ParameterPerformanceTracker newInstance(PerformanceTraceRecorder performance) {
    return new ParameterPerformanceTracker(performance);
  }
}
