/*
 * Builds PushNotificationsRepository from the app database and notification manager providers,
 * both read on every get(), so each call yields a new repository.
 */
package com.zennetec.mobilesky.repository;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Factory;

import com.zennetec.mobilesky.database.app.AppDatabase;
import com.zennetec.mobilesky.utils.AppExecutors;

import javax.inject.Provider;

/**
 * Builds PushNotificationsRepository over the app database's notification DAO, on the app's
 * single-thread executor.
 */
public final class PushNotificationsRepositoryFactory implements Factory<PushNotificationsRepository> {
  /**
   * Only the notification DAO is taken from this database, in newInstance; the repository keeps no
   * reference to the database itself.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<NotificationManagerCompat> notificationManagerProvider;

  public PushNotificationsRepositoryFactory(Provider<AppDatabase> appDatabaseProvider,
      Provider<NotificationManagerCompat> notificationManagerProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public PushNotificationsRepository get() {
    return newInstance(appDatabaseProvider.get(), notificationManagerProvider.get());
  }

  public static PushNotificationsRepositoryFactory create(Provider<AppDatabase> appDatabaseProvider,
      Provider<NotificationManagerCompat> notificationManagerProvider) {
    return new PushNotificationsRepositoryFactory(appDatabaseProvider, notificationManagerProvider);
  }

  /**
   * Uses the package-private constructor, so this class must stay in the repository package; the
   * executor is fetched from AppExecutors here rather than injected, so callers cannot supply
   * their own.
   */
  public static PushNotificationsRepository newInstance(AppDatabase appDatabase,
      NotificationManagerCompat notificationManager) {
    return new PushNotificationsRepository(appDatabase.pushNotificationDao(), notificationManager, AppExecutors.getSingleThreadExecutor());
  }
}
