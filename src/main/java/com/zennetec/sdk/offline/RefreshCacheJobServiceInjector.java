package com.zennetec.sdk.offline;

import dagger.MembersInjector;

public final class RefreshCacheJobServiceInjector implements MembersInjector<RefreshCacheJobService> {
  /**
   * The sync manager is handed in through the service's setter.
   */
  public static void injectFeedRepository(RefreshCacheJobService instance,
      OfflineSyncManager feedRepository) {
    instance.setOfflineRepository(feedRepository);
  }
}
