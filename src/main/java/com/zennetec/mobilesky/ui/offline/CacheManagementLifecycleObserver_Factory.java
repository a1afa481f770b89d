package com.zennetec.mobilesky.ui.offline;

import androidx.appcompat.app.AppCompatActivity;

import c.c.e_2;

import com.zennetec.sdk.offline.OfflineCacheManager;

public final class CacheManagementLifecycleObserver_Factory implements e_2<CacheManagementLifecycleObserver> {
  /**
   * Builds a new observer per call from the given activity and cache manager.
   */
  public static CacheManagementLifecycleObserver newInstance(AppCompatActivity activity, OfflineCacheManager cacheRepository) {
    return new CacheManagementLifecycleObserver(activity, cacheRepository);
  }
}
