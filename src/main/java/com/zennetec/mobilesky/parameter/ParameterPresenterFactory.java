package com.zennetec.mobilesky.parameter;

import c.c.e_2;

import com.zennetec.mobilesky.performance.PerformanceTraceRecorder;

import f.a.a;

/**
 * Each get() resolves the PerformanceTraceRecorder and builds a new ParameterPerformanceTracker.
 */
public final class ParameterPresenterFactory implements e_2<ParameterPerformanceTracker> {
  private final a<PerformanceTraceRecorder> performanceProvider;

  public ParameterPresenterFactory(a<PerformanceTraceRecorder> performanceProvider) {
    this.performanceProvider = performanceProvider;
  }

  @Override
  public ParameterPerformanceTracker get() {
    return newInstance(performanceProvider.get());
  }

  public static ParameterPresenterFactory create(a<PerformanceTraceRecorder> performanceProvider) {
    return new ParameterPresenterFactory(performanceProvider);
  }

  public static ParameterPerformanceTracker newInstance(PerformanceTraceRecorder performance) {
    return new ParameterPerformanceTracker(performance);
  }
}
