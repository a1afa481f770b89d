/*
 * Wires GeolocationTracker for dependency injection. The SDK, settings helper, alarm scheduler,
 * permission facade and pending intent are resolved once per get(). The session and properties
 * providers are passed through unresolved. The tracker draws a session on each enable and
 * properties on each login, so those values reflect the time of use, not the time of construction.
 */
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
public final class GeolocationTracker_Factory implements Factory<GeolocationTracker> {
  private final Provider<ServiceNowSdk> sdkProvider;
  private final Provider<TrackingSession> sessionProvider;
  private final Provider<LocationHelper> settingsProvider;
  private final Provider<AlarmScheduler> alarmSchedulerProvider;
  private final Provider<app.permission.PermissionFacade> permissionProvider;
  private final Provider<AppProperties> propertiesProvider;
  private final Provider<PendingIntent> pendingIntentProvider;

  public GeolocationTracker_Factory(
      Provider<ServiceNowSdk> sdkProvider,
      Provider<TrackingSession> sessionProvider,
      Provider<LocationHelper> settingsProvider,
      Provider<AlarmScheduler> alarmSchedulerProvider,
      Provider<app.permission.PermissionFacade> permissionProvider,
      Provider<AppProperties> propertiesProvider,
      Provider<PendingIntent> pendingIntentProvider) {
    this.sdkProvider = sdkProvider;
    this.sessionProvider = sessionProvider;
    this.settingsProvider = settingsProvider;
    this.alarmSchedulerProvider = alarmSchedulerProvider;
    this.permissionProvider = permissionProvider;
    this.propertiesProvider = propertiesProvider;
    this.pendingIntentProvider = pendingIntentProvider;
  }

  @Override
  public GeolocationTracker get() {
    // Resolves five dependencies now and forwards sessionProvider and propertiesProvider as
    // providers; the argument order must match newInstance and the tracker constructor.
    return newInstance(
        sdkProvider.get(),
        sessionProvider,
        settingsProvider.get(),
        alarmSchedulerProvider.get(),
        permissionProvider.get(),
        propertiesProvider,
        pendingIntentProvider.get());
  }

  public static GeolocationTracker_Factory create(
      Provider<ServiceNowSdk> sdkProvider,
      Provider<TrackingSession> sessionProvider,
      Provider<LocationHelper> settingsProvider,
      Provider<AlarmScheduler> alarmSchedulerProvider,
      Provider<app.permission.PermissionFacade> permissionProvider,
      Provider<AppProperties> propertiesProvider,
      Provider<PendingIntent> pendingIntentProvider) {
    return new GeolocationTracker_Factory(
        sdkProvider,
        sessionProvider,
        settingsProvider,
        alarmSchedulerProvider,
        permissionProvider,
        propertiesProvider,
        pendingIntentProvider);
  }

  /**
   * Has package-level access to the tracker's constructor and keeps its exact argument order, so
   * reordering either side breaks construction.
   */
  public static GeolocationTracker newInstance(
      ServiceNowSdk sdk,
      Provider<TrackingSession> sessionProvider,
      LocationHelper helper,
      AlarmScheduler scheduler,
      app.permission.PermissionFacade permissionFacade,
      Provider<AppProperties> properties,
      PendingIntent pendingIntent) {
    return new GeolocationTracker(
        sdk, sessionProvider, helper, scheduler, permissionFacade, properties, pendingIntent);
  }
}
