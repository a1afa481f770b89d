package com.zennetec.mobilesky.ui.offline;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;

import com.zennetec.sdk.offline.OfflineCacheManager;

public final class CacheManagementLifecycleObserver_Factory implements Factory<CacheManagementLifecycleObserver> {
  /**
   * Builds a new observer per call from the given activity and cache manager.
   */
  public static CacheManagementLifecycleObserver newInstance(AppCompatActivity activity, OfflineCacheManager cacheRepository) {
    return new CacheManagementLifecycleObserver(activity, cacheRepository);
  }
}
