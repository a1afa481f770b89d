/*
 * Builds a PerformanceTraceRecorder from a PerformanceEventSink and a TraceManager, the type
 * PerformanceConfig_Factory produces.
 */
package com.zennetec.mobilesky.performance;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PerformanceLogger_Factory
    implements Factory<PerformanceTraceRecorder> {

  private final Provider<PerformanceEventSink> loggerProvider;

  private final Provider<TraceManager> monitorProvider;

  public PerformanceLogger_Factory(Provider<PerformanceEventSink> loggerProvider,
      Provider<TraceManager> monitorProvider) {
    this.loggerProvider = loggerProvider;
    this.monitorProvider = monitorProvider;
  }

  /**
   * Resolves the sink before the TraceManager and creates a new recorder on each call; if the
   * TraceManager binding is unscoped, each recorder gets its own manager.
   */
  @Override
  public PerformanceTraceRecorder get() {
    return newInstance(loggerProvider.get(), monitorProvider.get());
  }

  public static PerformanceLogger_Factory create(
      Provider<PerformanceEventSink> loggerProvider,
      Provider<TraceManager> monitorProvider) {
    return new PerformanceLogger_Factory(loggerProvider, monitorProvider);
  }

  /**
   * Static path taking already resolved dependencies in constructor order.
   */
  public static PerformanceTraceRecorder newInstance(PerformanceEventSink logger,
      TraceManager monitor) {
    return new PerformanceTraceRecorder(logger, monitor);
  }
}
