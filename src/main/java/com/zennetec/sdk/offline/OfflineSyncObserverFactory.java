/*
 * Dagger Factory that builds a new OfflineSyncScheduler on each get(). It hands the scheduler a
 * BackgroundLifecycleObserver and a Provider of OfflineSyncManager.
 */
package com.zennetec.sdk.offline;

import dagger.internal.Factory;

import com.zennetec.sdk.utils.BackgroundLifecycleObserver;

import javax.inject.Provider;

public final class OfflineSyncObserverFactory implements Factory<OfflineSyncScheduler> {
  private final Provider<BackgroundLifecycleObserver> observerProvider;

  private final Provider<OfflineSyncManager> cacheManagerProvider;

  public OfflineSyncObserverFactory(
      Provider<BackgroundLifecycleObserver> observerProvider,
      Provider<OfflineSyncManager> cacheManagerProvider) {
    this.observerProvider = observerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  public static OfflineSyncObserverFactory create(
      Provider<BackgroundLifecycleObserver> observerProvider,
      Provider<OfflineSyncManager> cacheManagerProvider) {
    return new OfflineSyncObserverFactory(observerProvider, cacheManagerProvider);
  }

  public static OfflineSyncScheduler newInstance(
      BackgroundLifecycleObserver observer, Provider<OfflineSyncManager> cacheManager1) {
    return new OfflineSyncScheduler(observer, cacheManager1);
  }

  @Override
  public OfflineSyncScheduler get() {
    // The observer is resolved right away with get(). The OfflineSyncManager provider is passed on
    // unresolved, so the scheduler gets its manager only when it calls the provider itself.
    return newInstance(observerProvider.get(), cacheManagerProvider);
  }
}
