package com.zennetec.mobilesky.ui.offline;

import dagger.MembersInjector;

import com.zennetec.sdk.offline.OfflineCacheRepository;
import com.zennetec.sdk.properties.AppProperties;

/**
 * Field names differ from method names: injectScheduler sets alarmManager, injectCacheRepository
 * sets cacheStore, injectProperties sets serverProperties.
 */
public final class DownloadCacheExpiryCheckAlarmReceiver_MembersInjector implements MembersInjector<DownloadCacheExpiryCheckAlarmReceiver> {
  public static void injectScheduler(
      DownloadCacheExpiryCheckAlarmReceiver instance, ExpiryAlarmScheduler scheduler) {
    instance.alarmManager = scheduler;
  }

  public static void injectCacheRepository(
      DownloadCacheExpiryCheckAlarmReceiver instance, OfflineCacheRepository cacheRepository) {
    instance.cacheStore = cacheRepository;
  }

  public static void injectProperties(
      DownloadCacheExpiryCheckAlarmReceiver instance, AppProperties properties) {
    instance.serverProperties = properties;
  }
}
