/*
 * Dagger members injector for DownloadCacheExpiryCheckAlarmReceiver that sets three of its fields
 * from providers. The injector's names differ from the receiver's fields: the scheduler goes into
 * downloadCacheExpiryAlarmManager, the SDK offline sync manager into cacheStore, and the
 * AppProperties into serverProperties. injectMembers resolves all three providers on each call and
 * assigns them in that order.
 */
package com.zennetec.mobilesky.ui.offline;

import dagger.MembersInjector;

import com.zennetec.sdk.properties.AppProperties;
import javax.inject.Provider;

public final class DownloadCacheExpiryCheckAlarmReceiver_MembersInjector implements MembersInjector<DownloadCacheExpiryCheckAlarmReceiver> {
  private final Provider<ExpiryAlarmScheduler> schedulerProvider;

  /**
   * SDK sync manager type, distinct from the OfflineSyncManager class declared in this package.
   */
  private final Provider<com.zennetec.sdk.offline.OfflineSyncManager> cacheRepositoryProvider;

  private final Provider<AppProperties> propertiesProvider;

  public DownloadCacheExpiryCheckAlarmReceiver_MembersInjector(Provider<ExpiryAlarmScheduler> schedulerProvider, Provider<com.zennetec.sdk.offline.OfflineSyncManager> cacheRepositoryProvider, Provider<AppProperties> propertiesProvider) {
    this.schedulerProvider = schedulerProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
    this.propertiesProvider = propertiesProvider;
  }

  public static MembersInjector<DownloadCacheExpiryCheckAlarmReceiver> create(Provider<ExpiryAlarmScheduler> schedulerProvider, Provider<com.zennetec.sdk.offline.OfflineSyncManager> cacheRepositoryProvider, Provider<AppProperties> propertiesProvider) {
    return new DownloadCacheExpiryCheckAlarmReceiver_MembersInjector(schedulerProvider, cacheRepositoryProvider, propertiesProvider);
  }

  @Override
  public void injectMembers(DownloadCacheExpiryCheckAlarmReceiver instance) {
    // Every call overwrites all three fields, so a receiver injected twice ends up with the latest
    // provider results.
    injectScheduler(instance, schedulerProvider.get());
    injectCacheRepository(instance, cacheRepositoryProvider.get());
    injectProperties(instance, propertiesProvider.get());
  }

  /**
   * Each static setter writes one field with no null check and can be called with a value already
   * in hand.
   */
  public static void injectScheduler(
      DownloadCacheExpiryCheckAlarmReceiver instance, ExpiryAlarmScheduler scheduler) {
    instance.downloadCacheExpiryAlarmManager = scheduler;
  }

  public static void injectCacheRepository(
      DownloadCacheExpiryCheckAlarmReceiver instance, com.zennetec.sdk.offline.OfflineSyncManager cacheRepository) {
    instance.cacheStore = cacheRepository;
  }

  public static void injectProperties(
      DownloadCacheExpiryCheckAlarmReceiver instance, AppProperties properties) {
    instance.serverProperties = properties;
  }
}
