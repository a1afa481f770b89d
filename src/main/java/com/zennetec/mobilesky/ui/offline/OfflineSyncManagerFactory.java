package com.zennetec.mobilesky.ui.offline;

import c.c.e_2;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.offline.OfflineCacheRepository;
import com.zennetec.sdk.offline.OutboxViewModel;

import e.b.s;

import f.a.a;

public final class OfflineSyncManagerFactory implements e_2<OfflineSyncManager> {
  private final a<OutboxViewModel> outboxRepositoryProvider;

  private final a<s> schedulerProvider;

  private final a<OfflineCacheRepository> cacheProvider;

  private final a<OfflineModeController> appProvider;

  private final a<AppseeAnalyticsTracker> analyticsProvider;

  public OfflineSyncManagerFactory(
      a<OutboxViewModel> outboxRepositoryProvider,
      a<s> schedulerProvider,
      a<OfflineCacheRepository> cacheProvider,
      a<OfflineModeController> appProvider,
      a<AppseeAnalyticsTracker> analyticsProvider) {
    this.outboxRepositoryProvider = outboxRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.cacheProvider = cacheProvider;
    this.appProvider = appProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Scheduler and controller are resolved here; the outbox, cache and analytics providers pass
   * through unresolved, so the manager reads them at each use and may get a different value or
   * null each time.
   */
  @Override
  public OfflineSyncManager get() {
    return newInstance(
        outboxRepositoryProvider,
        schedulerProvider.get(),
        cacheProvider,
        appProvider.get(),
        analyticsProvider);
  }

  /**
   * New factory per call; each get() builds a separate OfflineSyncManager with its own sync
   * reference and result stream.
   */
  public static OfflineSyncManagerFactory create(
      a<OutboxViewModel> outboxRepositoryProvider,
      a<s> schedulerProvider,
      a<OfflineCacheRepository> cacheProvider,
      a<OfflineModeController> appProvider,
      a<AppseeAnalyticsTracker> analyticsProvider) {
    return new OfflineSyncManagerFactory(
        outboxRepositoryProvider, schedulerProvider, cacheProvider, appProvider, analyticsProvider);
  }

  public static OfflineSyncManager newInstance(
      a<OutboxViewModel> outboxRepositoryProvider,
      s scheduler,
      a<OfflineCacheRepository> cacheProvider,
      OfflineModeController appProvider,
      a<AppseeAnalyticsTracker> analyticsProvider) {
    return new OfflineSyncManager(
        outboxRepositoryProvider, scheduler, cacheProvider, appProvider, analyticsProvider);
  }
}
