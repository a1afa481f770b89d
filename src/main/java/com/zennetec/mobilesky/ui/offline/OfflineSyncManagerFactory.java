/*
 * Dagger factory for this package's OfflineSyncManager. get() resolves only the scheduler and the
 * OfflineModeController. The outbox source, SDK cache manager and analytics tracker are handed
 * over as providers, which the manager calls each time it needs them. Each get() builds a new
 * manager.
 */
package com.zennetec.mobilesky.ui.offline;

import dagger.internal.Factory;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.offline.OutboxViewModel;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class OfflineSyncManagerFactory implements Factory<OfflineSyncManager> {
  private final Provider<OutboxViewModel> outboxRepositoryProvider;

  private final Provider<Scheduler> schedulerProvider;

  /**
   * Provider of the SDK OfflineSyncManager, a different type from the one this factory builds.
   */
  private final Provider<com.zennetec.sdk.offline.OfflineSyncManager> cacheProvider;

  private final Provider<OfflineModeController> appProvider;

  private final Provider<AppseeAnalyticsTracker> analyticsProvider;

  public OfflineSyncManagerFactory(
      Provider<OutboxViewModel> outboxRepositoryProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<com.zennetec.sdk.offline.OfflineSyncManager> cacheProvider,
      Provider<OfflineModeController> appProvider,
      Provider<AppseeAnalyticsTracker> analyticsProvider) {
    this.outboxRepositoryProvider = outboxRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.cacheProvider = cacheProvider;
    this.appProvider = appProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public OfflineSyncManager get() {
    // Resolving the scheduler and mode controller here fixes them for the manager's lifetime. The
    // three providers passed through can yield a different or null instance on each use.
    return newInstance(
        outboxRepositoryProvider,
        schedulerProvider.get(),
        cacheProvider,
        appProvider.get(),
        analyticsProvider);
  }

  public static OfflineSyncManagerFactory create(
      Provider<OutboxViewModel> outboxRepositoryProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<com.zennetec.sdk.offline.OfflineSyncManager> cacheProvider,
      Provider<OfflineModeController> appProvider,
      Provider<AppseeAnalyticsTracker> analyticsProvider) {
    return new OfflineSyncManagerFactory(
        outboxRepositoryProvider, schedulerProvider, cacheProvider, appProvider, analyticsProvider);
  }

  /**
   * This public static method reaches the package-private constructor; appProvider here is already
   * a resolved controller, despite its name.
   */
  public static OfflineSyncManager newInstance(
      Provider<OutboxViewModel> outboxRepositoryProvider,
      Scheduler scheduler,
      Provider<com.zennetec.sdk.offline.OfflineSyncManager> cacheProvider,
      OfflineModeController appProvider,
      Provider<AppseeAnalyticsTracker> analyticsProvider) {
    return new OfflineSyncManager(
        outboxRepositoryProvider, scheduler, cacheProvider, appProvider, analyticsProvider);
  }
}
