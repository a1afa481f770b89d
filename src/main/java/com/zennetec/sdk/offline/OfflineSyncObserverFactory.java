package com.zennetec.sdk.offline;

import c.c.e_2;

import com.zennetec.sdk.utils.BackgroundLifecycleObserver;

import f.a.a;

public final class OfflineSyncObserverFactory implements e_2<OfflineSyncScheduler> {
  private final a<BackgroundLifecycleObserver> observerProvider;

  private final a<OfflineSyncManager> cacheManagerProvider;

  public OfflineSyncObserverFactory(
      a<BackgroundLifecycleObserver> observerProvider,
      a<OfflineSyncManager> cacheManagerProvider) {
    this.observerProvider = observerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  public static OfflineSyncObserverFactory create(
      a<BackgroundLifecycleObserver> observerProvider,
      a<OfflineSyncManager> cacheManagerProvider) {
    return new OfflineSyncObserverFactory(observerProvider, cacheManagerProvider);
  }

  public static OfflineSyncScheduler newInstance(
      BackgroundLifecycleObserver observer, a<OfflineSyncManager> cacheManager1) {
    return new OfflineSyncScheduler(observer, cacheManager1);
  }

  @Override
  public OfflineSyncScheduler get() {
    // observerProvider is resolved on every call. cacheManagerProvider is handed to the scheduler
    // without calling get(), so no OfflineSyncManager is obtained here.
    return newInstance(observerProvider.get(), cacheManagerProvider);
  }
}
