/*
 * Dagger factory whose product is an ExpiryAlarmScheduler, not a type named after this class.
 * get() resolves the Application and AlarmManager at once but hands the ScheduleLookup and SDK
 * offline sync manager providers over unresolved, so the scheduler obtains those itself when it
 * calls them. Each get() builds a new scheduler.
 */
package com.zennetec.mobilesky.ui.offline;

import android.app.AlarmManager;
import android.app.Application;

import dagger.internal.Factory;

import com.zennetec.sdk.agentschedule.ScheduleLookup;

import javax.inject.Provider;

public final class CacheExpiryScheduler_Factory implements Factory<ExpiryAlarmScheduler> {
  private final Provider<Application> applicationProvider;

  private final Provider<AlarmManager> alarmManagerProvider;

  private final Provider<ScheduleLookup> syncProvider;

  /**
   * Provider of the SDK offline sync manager, a different type from the OfflineSyncManager class
   * declared in this package.
   */
  private final Provider<com.zennetec.sdk.offline.OfflineSyncManager> cacheProvider;

  public CacheExpiryScheduler_Factory(
      Provider<Application> applicationProvider,
      Provider<AlarmManager> alarmManagerProvider,
      Provider<ScheduleLookup> syncProvider,
      Provider<com.zennetec.sdk.offline.OfflineSyncManager> cacheProvider) {
    this.applicationProvider = applicationProvider;
    this.alarmManagerProvider = alarmManagerProvider;
    this.syncProvider = syncProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public ExpiryAlarmScheduler get() {
    // Passing syncProvider and cacheProvider without calling get() defers creating those objects
    // until the scheduler asks for them.
    return newInstance(
        applicationProvider.get(), alarmManagerProvider.get(), syncProvider, cacheProvider);
  }

  public static CacheExpiryScheduler_Factory create(
      Provider<Application> applicationProvider,
      Provider<AlarmManager> alarmManagerProvider,
      Provider<ScheduleLookup> syncProvider,
      Provider<com.zennetec.sdk.offline.OfflineSyncManager> cacheProvider) {
    return new CacheExpiryScheduler_Factory(
        applicationProvider, alarmManagerProvider, syncProvider, cacheProvider);
  }

  /**
   * Builds straight from values already in hand for the first two arguments; get() delegates here.
   */
  public static ExpiryAlarmScheduler newInstance(
      Application application,
      AlarmManager alarmManager,
      Provider<ScheduleLookup> syncProvider,
      Provider<com.zennetec.sdk.offline.OfflineSyncManager> cacheProvider) {
    return new ExpiryAlarmScheduler(application, alarmManager, syncProvider, cacheProvider);
  }
}
