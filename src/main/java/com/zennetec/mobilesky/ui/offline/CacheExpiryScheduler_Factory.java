package com.zennetec.mobilesky.ui.offline;

import android.app.AlarmManager;
import android.app.Application;

import c.c.e_2;

import com.zennetec.sdk.agentschedule.ScheduleLookup;
import com.zennetec.sdk.offline.OfflineCacheRepository;

import f.a.a;

public final class CacheExpiryScheduler_Factory implements e_2<ExpiryAlarmScheduler> {
  private final a<Application> applicationProvider;

  private final a<AlarmManager> alarmManagerProvider;

  private final a<ScheduleLookup> syncProvider;

  private final a<OfflineCacheRepository> cacheProvider;

  public CacheExpiryScheduler_Factory(
      a<Application> applicationProvider,
      a<AlarmManager> alarmManagerProvider,
      a<ScheduleLookup> syncProvider,
      a<OfflineCacheRepository> cacheProvider) {
    this.applicationProvider = applicationProvider;
    this.alarmManagerProvider = alarmManagerProvider;
    this.syncProvider = syncProvider;
    this.cacheProvider = cacheProvider;
  }

  /**
   * Application and AlarmManager are resolved here, while the ScheduleLookup and cache providers
   * pass through unresolved, so ExpiryAlarmScheduler holds the providers, not their values.
   */
  @Override
  public ExpiryAlarmScheduler get() {
    return newInstance(
        applicationProvider.get(), alarmManagerProvider.get(), syncProvider, cacheProvider);
  }

  /**
   * Returns a new factory on each call; every get() builds a new ExpiryAlarmScheduler.
   */
  public static CacheExpiryScheduler_Factory create(
      a<Application> applicationProvider,
      a<AlarmManager> alarmManagerProvider,
      a<ScheduleLookup> syncProvider,
      a<OfflineCacheRepository> cacheProvider) {
    return new CacheExpiryScheduler_Factory(
        applicationProvider, alarmManagerProvider, syncProvider, cacheProvider);
  }

  public static ExpiryAlarmScheduler newInstance(
      Application application,
      AlarmManager alarmManager,
      a<ScheduleLookup> syncProvider,
      a<OfflineCacheRepository> cacheProvider) {
    return new ExpiryAlarmScheduler(application, alarmManager, syncProvider, cacheProvider);
  }
}
