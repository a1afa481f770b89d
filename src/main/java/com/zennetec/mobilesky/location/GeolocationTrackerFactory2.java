package com.zennetec.mobilesky.location;

import android.app.PendingIntent;

import dagger.internal.Factory;

import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.properties.AppProperties;
import com.zennetec.sdk.utils.AlarmScheduler;

import javax.inject.Provider;

/**
 * Each get() builds a new GeolocationTracker. The tracker's constructor also adds that instance as
 * a ServiceNowSdk listener.
 */
public final class GeolocationTrackerFactory2 implements Factory<GeolocationTracker> {
  private final Provider<ServiceNowSdk> sdkProvider;
  private final Provider<TrackingSession> sessionProvider;
  private final Provider<LocationHelper> settingsProvider;
  private final Provider<AlarmScheduler> alarmSchedulerProvider;
  private final Provider<app.permission.PermissionFacade> permissionProvider;
  private final Provider<AppProperties> propertiesProvider;
  private final Provider<PendingIntent> pendingIntentProvider;

  public GeolocationTrackerFactory2(
      Provider<ServiceNowSdk> sdkProvider,
      Provider<TrackingSession> sessionProvider,
      Provider<LocationHelper> prefProvider,
      Provider<AlarmScheduler> schedulerProvider,
      Provider<app.permission.PermissionFacade> dialogProvider,
      Provider<AppProperties> propertiesProvider,
      Provider<PendingIntent> pendingIntentProvider) {
    this.sdkProvider = sdkProvider;
    this.sessionProvider = sessionProvider;
    this.settingsProvider = prefProvider;
    this.alarmSchedulerProvider = schedulerProvider;
    this.permissionProvider = dialogProvider;
    this.propertiesProvider = propertiesProvider;
    this.pendingIntentProvider = pendingIntentProvider;
  }

  @Override
  public GeolocationTracker get() {
    // sessionProvider and propertiesProvider are passed unresolved. The tracker calls get() on
    // them at each enable and each login, so every session and every login sees a fresh value.
    return newInstance(
        sdkProvider.get(),
        sessionProvider,
        settingsProvider.get(),
        alarmSchedulerProvider.get(),
        permissionProvider.get(),
        propertiesProvider,
        pendingIntentProvider.get());
  }

  public static GeolocationTrackerFactory2 create(
      Provider<ServiceNowSdk> sdkProvider,
      Provider<TrackingSession> sessionProvider,
      Provider<LocationHelper> prefProvider,
      Provider<AlarmScheduler> schedulerProvider,
      Provider<app.permission.PermissionFacade> dialogProvider,
      Provider<AppProperties> propertiesProvider,
      Provider<PendingIntent> pendingIntentProvider) {
    return new GeolocationTrackerFactory2(
        sdkProvider,
        sessionProvider,
        prefProvider,
        schedulerProvider,
        dialogProvider,
        propertiesProvider,
        pendingIntentProvider);
  }

  /**
   * Argument order must match the GeolocationTracker constructor. The provider and properties
   * arguments are passed through as given.
   */
  public static GeolocationTracker newInstance(
      ServiceNowSdk sdk,
      Provider<TrackingSession> provider,
      LocationHelper helper,
      AlarmScheduler scheduler,
      app.permission.PermissionFacade dialogHelper,
      Provider<AppProperties> properties,
      PendingIntent pendingIntent) {
    return new GeolocationTracker(
        sdk, provider, helper, scheduler, dialogHelper, properties, pendingIntent);
  }
}
