/*
 * Dagger factory that builds ChartReportRepository, whatever the class name suggests. get()
 * resolves the SDK client, Resources and PerformanceTraceRecorder providers on every call and
 * hands them to newInstance, which constructs a new repository each time.
 */
package com.zennetec.mobilesky.repository;

import android.content.res.Resources;

import dagger.internal.Factory;

import com.zennetec.mobilesky.performance.PerformanceTraceRecorder;
import com.zennetec.sdk.ServiceNowSdk;

import javax.inject.Provider;

public final class PerformanceRepositoryFactory
    implements Factory<ChartReportRepository> {
  private final Provider<ServiceNowSdk> restClientManagerProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<PerformanceTraceRecorder> performanceMonitorProvider;

  /**
   * Parameter order is client, resources, recorder, the same order that newInstance and the
   * repository constructor take.
   */
  public PerformanceRepositoryFactory(Provider<ServiceNowSdk> restClientManagerProvider,
      Provider<Resources> resourcesProvider,
      Provider<PerformanceTraceRecorder> performanceMonitorProvider) {
    this.restClientManagerProvider = restClientManagerProvider;
    this.resourcesProvider = resourcesProvider;
    this.performanceMonitorProvider = performanceMonitorProvider;
  }

  @Override
  public ChartReportRepository get() {
    // All three dependencies are resolved eagerly; none is kept as a provider.
    return newInstance(restClientManagerProvider.get(), resourcesProvider.get(), performanceMonitorProvider.get());
  }

  public static PerformanceRepositoryFactory create(
      Provider<ServiceNowSdk> restClientManagerProvider,
      Provider<Resources> resourcesProvider,
      Provider<PerformanceTraceRecorder> performanceMonitorProvider) {
    return new PerformanceRepositoryFactory(restClientManagerProvider, resourcesProvider, performanceMonitorProvider);
  }

  public static ChartReportRepository newInstance(ServiceNowSdk restClientManager,
      Resources resources, PerformanceTraceRecorder performanceMonitor) {
    return new ChartReportRepository(restClientManager, resources, performanceMonitor);
  }
}
