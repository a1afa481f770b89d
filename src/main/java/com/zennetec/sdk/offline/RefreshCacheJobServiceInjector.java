/*
 * Dagger members injector for RefreshCacheJobService that gives each instance an
 * OfflineSyncManager through its setter. injectMembers resolves the provider on every call, and
 * the static injectFeedRepository can be used with a value that is already resolved.
 */
package com.zennetec.sdk.offline;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefreshCacheJobServiceInjector implements MembersInjector<RefreshCacheJobService> {
  private final Provider<OfflineSyncManager> feedRepositoryProvider;

  public RefreshCacheJobServiceInjector(Provider<OfflineSyncManager> feedRepositoryProvider) {
    this.feedRepositoryProvider = feedRepositoryProvider;
  }

  public static MembersInjector<RefreshCacheJobService> create(Provider<OfflineSyncManager> feedRepositoryProvider) {
    return new RefreshCacheJobServiceInjector(feedRepositoryProvider);
  }

  @Override
  public void injectMembers(RefreshCacheJobService instance) {
    injectFeedRepository(instance, feedRepositoryProvider.get());
  }

  public static void injectFeedRepository(RefreshCacheJobService instance,
      OfflineSyncManager feedRepository) {
    // The service receives the repository through a setter, so injection has to happen before the
    // service uses it.
    instance.setOfflineRepository(feedRepository);
  }
}
