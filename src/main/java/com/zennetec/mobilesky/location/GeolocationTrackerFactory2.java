package com.zennetec.mobilesky.location;

import android.app.PendingIntent;

import c.c.e_2;

import com.zennetec.sdk.SdkClient;
import com.zennetec.sdk.properties.AppProperties;
import com.zennetec.sdk.utils.AlarmScheduler;

import f.a.a;

/**
 * Each get() builds a new GeolocationTracker. The tracker's constructor also adds that instance as
 * an SdkClient listener.
 */
public final class GeolocationTrackerFactory2 implements e_2<GeolocationTracker> {
  private final a<SdkClient> sdkProvider;
  private final a<TrackingSession> sessionProvider;
  private final a<LocationHelper> settingsProvider;
  private final a<AlarmScheduler> alarmSchedulerProvider;
  private final a<b.k.a.a> permissionProvider;
  private final a<AppProperties> propertiesProvider;
  private final a<PendingIntent> pendingIntentProvider;

  public GeolocationTrackerFactory2(
      a<SdkClient> sdkProvider,
      a<TrackingSession> sessionProvider,
      a<LocationHelper> prefProvider,
      a<AlarmScheduler> schedulerProvider,
      a<b.k.a.a> dialogProvider,
      a<AppProperties> propertiesProvider,
      a<PendingIntent> pendingIntentProvider) {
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
      a<SdkClient> sdkProvider,
      a<TrackingSession> sessionProvider,
      a<LocationHelper> prefProvider,
      a<AlarmScheduler> schedulerProvider,
      a<b.k.a.a> dialogProvider,
      a<AppProperties> propertiesProvider,
      a<PendingIntent> pendingIntentProvider) {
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
      SdkClient sdk,
      a<TrackingSession> provider,
      LocationHelper helper,
      AlarmScheduler scheduler,
      b.k.a.a dialogHelper,
      a<AppProperties> properties,
      PendingIntent pendingIntent) {
    return new GeolocationTracker(
        sdk, provider, helper, scheduler, dialogHelper, properties, pendingIntent);
  }
}
