/*
 * Dagger factory for CacheManagementLifecycleObserver that resolves the activity and the
 * OfflineCacheManager from their providers on every get() and passes both to the constructor.
 * Nothing is cached, so each call builds a new observer.
 */
package com.zennetec.mobilesky.ui.offline;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;

import com.zennetec.sdk.offline.OfflineCacheManager;

public final class CacheManagementLifecycleObserver_Factory implements Factory<CacheManagementLifecycleObserver> {
  private final javax.inject.Provider<AppCompatActivity> activityProvider;

  /**
   * The field is named as a cache repository but supplies the SDK OfflineCacheManager.
   */
  private final javax.inject.Provider<OfflineCacheManager> cacheRepositoryProvider;

  public CacheManagementLifecycleObserver_Factory(javax.inject.Provider<AppCompatActivity> activityProvider, javax.inject.Provider<OfflineCacheManager> cacheRepositoryProvider) {
    this.activityProvider = activityProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
  }

  public static CacheManagementLifecycleObserver_Factory create(javax.inject.Provider<AppCompatActivity> activityProvider, javax.inject.Provider<OfflineCacheManager> cacheRepositoryProvider) {
    return new CacheManagementLifecycleObserver_Factory(activityProvider, cacheRepositoryProvider);
  }

  @Override
  public CacheManagementLifecycleObserver get() {
    return newInstance(activityProvider.get(), cacheRepositoryProvider.get());
  }

  /**
   * Static builder usable without providers when both values are already in hand; get() delegates
   * here.
   */
  public static CacheManagementLifecycleObserver newInstance(AppCompatActivity activity, OfflineCacheManager cacheRepository) {
    return new CacheManagementLifecycleObserver(activity, cacheRepository);
  }
}
