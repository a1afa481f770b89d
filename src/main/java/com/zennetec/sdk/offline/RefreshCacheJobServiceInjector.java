package com.zennetec.sdk.offline;

import c.b_2;

public final class RefreshCacheJobServiceInjector implements b_2<RefreshCacheJobService> {
  /**
   * The sync manager is handed in through the service's setter.
   */
  public static void injectFeedRepository(RefreshCacheJobService instance,
      OfflineSyncManager feedRepository) {
    instance.setOfflineRepository(feedRepository);
  }
}
