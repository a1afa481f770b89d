package com.zennetec.sdk.offline;

import c.c.e_2;

import f.a.a;

import java.util.Date;

/**
 * get builds a new OfflineCacheManager on every call.
 */
public final class OfflineCacheManagerFactory implements e_2<OfflineCacheManager> {
  private final a<OfflineCachePreferences> cacheStoreProvider;

  private final a<OfflineSyncManager> feedStoreProvider;

  private final a<OutboxViewModel> outboxViewModelProvider;

  private final a<Date> clockProvider;

  private final a<RefreshSchedule> expiryPolicyProvider;

  public OfflineCacheManagerFactory(a<OfflineCachePreferences> cacheStoreProvider,
      a<OfflineSyncManager> feedStoreProvider,
      a<OutboxViewModel> outboxViewModelProvider,
      a<Date> clockProvider, a<RefreshSchedule> expiryPolicyProvider) {
    this.cacheStoreProvider = cacheStoreProvider;
    this.feedStoreProvider = feedStoreProvider;
    this.outboxViewModelProvider = outboxViewModelProvider;
    this.clockProvider = clockProvider;
    this.expiryPolicyProvider = expiryPolicyProvider;
  }

  @Override
  public OfflineCacheManager get() {
    // clockProvider itself is passed rather than one value taken from it. This way the manager
    // reads a fresh date on every expiry check instead of the date at construction.
    return newInstance(cacheStoreProvider.get(), feedStoreProvider.get(), outboxViewModelProvider.get(), clockProvider, expiryPolicyProvider.get());
  }

  public static OfflineCacheManagerFactory create(
      a<OfflineCachePreferences> cacheStoreProvider,
      a<OfflineSyncManager> feedStoreProvider,
      a<OutboxViewModel> outboxViewModelProvider,
      a<Date> clockProvider, a<RefreshSchedule> expiryPolicyProvider) {
    return new OfflineCacheManagerFactory(cacheStoreProvider, feedStoreProvider, outboxViewModelProvider, clockProvider, expiryPolicyProvider);
  }

  /**
   * The clock goes in as a provider for the same reason as in get. The other dependencies go in as
   * ready values.
   */
  public static OfflineCacheManager newInstance(OfflineCachePreferences cacheStore,
      OfflineSyncManager feedStore, OutboxViewModel outboxViewModel,
      a<Date> clockProvider, RefreshSchedule expiryPolicy) {
    return new OfflineCacheManager(cacheStore, feedStore, outboxViewModel, clockProvider, expiryPolicy);
  }
}
