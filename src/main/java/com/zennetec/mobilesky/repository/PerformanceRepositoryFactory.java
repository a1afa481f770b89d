package com.zennetec.mobilesky.repository;

import android.content.res.Resources;

import c.c.e_2;

import com.zennetec.mobilesky.performance.PerformanceTraceRecorder;
import com.zennetec.sdk.ServiceNowSdk;

import f.a.a;

/**
 * Each get() builds a new ChartReportRepository with all three dependencies resolved at that
 * moment.
 */
public final class PerformanceRepositoryFactory
    implements e_2<ChartReportRepository> {
  private final a<ServiceNowSdk> restClientManagerProvider;

  private final a<Resources> resourcesProvider;

  private final a<PerformanceTraceRecorder> performanceMonitorProvider;

  public PerformanceRepositoryFactory(a<ServiceNowSdk> restClientManagerProvider,
      a<Resources> resourcesProvider,
      a<PerformanceTraceRecorder> performanceMonitorProvider) {
    this.restClientManagerProvider = restClientManagerProvider;
    this.resourcesProvider = resourcesProvider;
    this.performanceMonitorProvider = performanceMonitorProvider;
  }

  @Override
  public ChartReportRepository get() {
    // Every provider is resolved here, so the repository receives plain instances and keeps no
    // provider.
    return newInstance(restClientManagerProvider.get(), resourcesProvider.get(), performanceMonitorProvider.get());
  }

  public static PerformanceRepositoryFactory create(
      a<ServiceNowSdk> restClientManagerProvider,
      a<Resources> resourcesProvider,
      a<PerformanceTraceRecorder> performanceMonitorProvider) {
    return new PerformanceRepositoryFactory(restClientManagerProvider, resourcesProvider, performanceMonitorProvider);
  }

  /**
   * Parameter order mirrors the ChartReportRepository constructor. ServiceNowSdk, Resources and
   * PerformanceTraceRecorder differ in type, so a swap fails to compile.
   */
  public static ChartReportRepository newInstance(ServiceNowSdk restClientManager,
      Resources resources, PerformanceTraceRecorder performanceMonitor) {
    return new ChartReportRepository(restClientManager, resources, performanceMonitor);
  }
}
