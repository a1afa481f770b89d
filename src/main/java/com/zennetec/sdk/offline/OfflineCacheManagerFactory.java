/*
 * Dagger factory for OfflineCacheManager. get() resolves the cache preferences, feed store, outbox
 * view model and refresh schedule, but passes the clock through as a Provider. Because of this,
 * the manager reads a fresh Date each time it computes the time left instead of keeping one
 * captured when it was built. create() only stores the providers, and newInstance calls the
 * constructor directly with the same argument order.
 */
package com.zennetec.sdk.offline;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.Date;

public final class OfflineCacheManagerFactory implements Factory<OfflineCacheManager> {
  private final Provider<OfflineCachePreferences> cacheStoreProvider;

  private final Provider<OfflineSyncManager> feedStoreProvider;

  private final Provider<OutboxViewModel> outboxViewModelProvider;

  /**
   * The clock stays a Provider all the way into the manager, which calls get() whenever it needs
   * the current time.
   */
  private final Provider<Date> clockProvider;

  private final Provider<RefreshSchedule> expiryPolicyProvider;

  public OfflineCacheManagerFactory(Provider<OfflineCachePreferences> cacheStoreProvider,
      Provider<OfflineSyncManager> feedStoreProvider,
      Provider<OutboxViewModel> outboxViewModelProvider,
      Provider<Date> clockProvider, Provider<RefreshSchedule> expiryPolicyProvider) {
    this.cacheStoreProvider = cacheStoreProvider;
    this.feedStoreProvider = feedStoreProvider;
    this.outboxViewModelProvider = outboxViewModelProvider;
    this.clockProvider = clockProvider;
    this.expiryPolicyProvider = expiryPolicyProvider;
  }

  @Override
  public OfflineCacheManager get() {
    // Each call builds a new manager; note that clockProvider is passed without calling get().
    return newInstance(cacheStoreProvider.get(), feedStoreProvider.get(), outboxViewModelProvider.get(), clockProvider, expiryPolicyProvider.get());
  }

  /**
   * Only wraps the providers; no dependency is resolved until get() is called.
   */
  public static OfflineCacheManagerFactory create(
      Provider<OfflineCachePreferences> cacheStoreProvider,
      Provider<OfflineSyncManager> feedStoreProvider,
      Provider<OutboxViewModel> outboxViewModelProvider,
      Provider<Date> clockProvider, Provider<RefreshSchedule> expiryPolicyProvider) {
    return new OfflineCacheManagerFactory(cacheStoreProvider, feedStoreProvider, outboxViewModelProvider, clockProvider, expiryPolicyProvider);
  }

  /**
   * The argument order here must follow the OfflineCacheManager constructor, since the arguments
   * are forwarded unchanged.
   */
  public static OfflineCacheManager newInstance(OfflineCachePreferences cacheStore,
      OfflineSyncManager feedStore, OutboxViewModel outboxViewModel,
      Provider<Date> clockProvider, RefreshSchedule expiryPolicy) {
    return new OfflineCacheManager(cacheStore, feedStore, outboxViewModel, clockProvider, expiryPolicy);
  }
}
