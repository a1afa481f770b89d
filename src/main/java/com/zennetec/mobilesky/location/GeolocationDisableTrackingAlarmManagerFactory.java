/*
 * Dagger factory that builds GeolocationDisableTrackingAlarmManager from a LocationHelper, the
 * system AlarmManager and a PendingIntent. get() resolves all three providers and passes them to
 * newInstance. The manager's constructor registers a preference listener and sets or cancels the
 * alarm at once, so calling get() has side effects beyond creating an object.
 */
package com.zennetec.mobilesky.location;

import android.app.AlarmManager;
import android.app.PendingIntent;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * stopTrackingIntentProvider is AlarmIntentsModule.createStopTrackingPendingIntent (request code
 * 4). The manager must be single: each instance registers its own listener.
 */
public final class GeolocationDisableTrackingAlarmManagerFactory implements Factory<GeolocationDisableTrackingAlarmManager> {
  private final Provider<LocationHelper> settingsProvider;

  private final Provider<AlarmManager> alarmManagerProvider;

  private final Provider<PendingIntent> stopTrackingIntentProvider;

  public GeolocationDisableTrackingAlarmManagerFactory(Provider<LocationHelper> settingsProvider,
      Provider<AlarmManager> alarmManagerProvider, Provider<PendingIntent> stopTrackingIntentProvider) {
    this.settingsProvider = settingsProvider;
    this.alarmManagerProvider = alarmManagerProvider;
    this.stopTrackingIntentProvider = stopTrackingIntentProvider;
  }

  @Override
  public GeolocationDisableTrackingAlarmManager get() {
    // Every call makes another manager, which registers another listener and runs the
    // set-or-cancel step again against the same alarm intent.
    return newInstance(settingsProvider.get(), alarmManagerProvider.get(), stopTrackingIntentProvider.get());
  }

  public static GeolocationDisableTrackingAlarmManagerFactory create(Provider<LocationHelper> settingsProvider,
      Provider<AlarmManager> alarmManagerProvider, Provider<PendingIntent> stopTrackingIntentProvider) {
    return new GeolocationDisableTrackingAlarmManagerFactory(settingsProvider, alarmManagerProvider, stopTrackingIntentProvider);
  }

  public static GeolocationDisableTrackingAlarmManager newInstance(LocationHelper settings,
      AlarmManager alarmManager, PendingIntent stopTrackingIntent) {
    // The manager's constructor has no access modifier, so it is package-private; this factory can
    // call it only because it sits in the same package.
    return new GeolocationDisableTrackingAlarmManager(settings, alarmManager, stopTrackingIntent);
  }
}
