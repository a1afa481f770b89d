/*
 * Dagger factory that builds OfflineViewModel from six providers. get() asks every provider for
 * its dependency on each call and passes the results through newInstance, so each call makes a new
 * view model. Any scoping comes from the providers themselves. create() is equivalent to the
 * public constructor, and newInstance builds the view model from dependencies that are already
 * resolved.
 */
package com.zennetec.mobilesky.ui.offline;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.sdk.offline.OfflineCacheManager;
import com.zennetec.sdk.offline.OfflinePreferences;
import com.zennetec.sdk.offline.OfflineSyncManager;
import com.zennetec.sdk.offline.OutboxViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflineViewModel_Factory implements Factory<OfflineViewModel> {
  /**
   * Providers are held instead of instances, so nothing is resolved until get() runs.
   */
  private final Provider<OfflineSyncManager> cacheRepositoryProvider;

  private final Provider<OfflineCacheManager> cacheManagerProvider;

  private final Provider<OfflinePreferences> offlinePreferencesProvider;

  private final Provider<OfflineModeController> offlineModeControllerProvider;

  private final Provider<OutboxViewModel> outboxViewModelProvider;

  private final Provider<BackgroundSyncController> backgroundSyncControllerProvider;

  public OfflineViewModel_Factory(
      Provider<OfflineSyncManager> cacheRepositoryProvider,
      Provider<OfflineCacheManager> cacheManagerProvider,
      Provider<OfflinePreferences> offlinePreferencesProvider,
      Provider<OfflineModeController> offlineModeControllerProvider,
      Provider<OutboxViewModel> outboxViewModelProvider,
      Provider<BackgroundSyncController> backgroundSyncControllerProvider) {
    this.cacheRepositoryProvider = cacheRepositoryProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.offlinePreferencesProvider = offlinePreferencesProvider;
    this.offlineModeControllerProvider = offlineModeControllerProvider;
    this.outboxViewModelProvider = outboxViewModelProvider;
    this.backgroundSyncControllerProvider = backgroundSyncControllerProvider;
  }

  @Override
  public OfflineViewModel get() {
    // The arguments follow the OfflineViewModel constructor order. All six types differ, so a
    // swapped argument fails to compile.
    return newInstance(
        cacheRepositoryProvider.get(),
        cacheManagerProvider.get(),
        offlinePreferencesProvider.get(),
        offlineModeControllerProvider.get(),
        outboxViewModelProvider.get(),
        backgroundSyncControllerProvider.get());
  }

  public static OfflineViewModel_Factory create(
      Provider<OfflineSyncManager> cacheRepositoryProvider,
      Provider<OfflineCacheManager> cacheManagerProvider,
      Provider<OfflinePreferences> offlinePreferencesProvider,
      Provider<OfflineModeController> offlineModeControllerProvider,
      Provider<OutboxViewModel> outboxViewModelProvider,
      Provider<BackgroundSyncController> backgroundSyncControllerProvider) {
    return new OfflineViewModel_Factory(
        cacheRepositoryProvider,
        cacheManagerProvider,
        offlinePreferencesProvider,
        offlineModeControllerProvider,
        outboxViewModelProvider,
        backgroundSyncControllerProvider);
  }

  /**
   * Skips the providers entirely, which lets callers pass their own instances.
   */
  public static OfflineViewModel newInstance(
      OfflineSyncManager cacheRepository,
      OfflineCacheManager cacheManager,
      OfflinePreferences offlinePreferences,
      OfflineModeController offlineModeController,
      OutboxViewModel outboxViewModel,
      BackgroundSyncController backgroundSyncController) {
    return new OfflineViewModel(
        cacheRepository,
        cacheManager,
        offlinePreferences,
        offlineModeController,
        outboxViewModel,
        backgroundSyncController);
  }
}
