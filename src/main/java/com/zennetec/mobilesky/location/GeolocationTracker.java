/*
 * Ties device location tracking to the SDK login state. onLogin starts a TrackingSession when the
 * user preference allows it, schedules a repeating alarm that fires the injected PendingIntent,
 * and registers a preference listener that starts or stops the session as the user toggles
 * tracking. pauseTracking undoes all three, and it runs first on every onResult and
 * requestAccessToken, so each login begins from a stopped state. userSession is the shared state:
 * it is non-null exactly while a session is running.
 */
package com.zennetec.mobilesky.location;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.SharedPreferences;

import com.zennetec.mobilesky.ui.location.GeolocationInitializer;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.SdkListener;
import com.zennetec.sdk.properties.AppProperties;
import com.zennetec.sdk.utils.AlarmScheduler;

import io.reactivex.Completable;

import timber.log.Timber;

import java.util.concurrent.TimeUnit;

/** Handles the tracking of a user device location */
public class GeolocationTracker implements SdkListener {
  private javax.inject.Provider<AppProperties> propertiesProvider;
  private AppProperties userProperties;

  private final LocationHelper settings;

  private final AlarmScheduler scheduler;

  private javax.inject.Provider<TrackingSession> sessionProvider;

  private TrackingSession userSession;

  private SharedPreferences.OnSharedPreferenceChangeListener preferenceListener =
      new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
          // Only the user tracking toggle reacts here; every other preference key is ignored.
          if ("TRACKING_ENABLED_BY_USER_KEY".equals(key)) {
            final boolean trackingEnabled = settings.isTrackingEnabledByUser();
            Timber.d("Geolocation user enabled preference change %s", trackingEnabled);

            if (trackingEnabled) {
              enableTracking();
            } else {
              disableTracking();
            }
          }
        }
      };

  private PendingIntent pendingIntent;

  private void disableTracking() {
    Timber.d("Geolocation disable intention detected");

    // The null check lets this run more than once without harm, so pauseTracking and a preference
    // change can both call it.
    if (userSession != null) {
      userSession.stop();
      userSession = null;
    }
  }

  private void enableTracking() {
    Timber.d("Geolocation starting a user enabled tracking session");
    // Each call takes a new session from the provider rather than reusing an earlier one.
    userSession = sessionProvider.get();
  }

  private boolean isTrackingActive() {
    return userSession != null;
  }

  @SuppressLint("CheckResult")
  @Override
  public void onResult(boolean loggedIn) {
    Timber.d("Geolocation onEnvironmentChanged");
    // Clears any session, alarm and listener left from an earlier login before deciding whether to
    // start again.
    pauseTracking();

    if (loggedIn) {
      onLogin();
    }
  }

  @Override
  public Completable requestAccessToken(boolean clearState) {
    pauseTracking();
    return Completable.complete();
  }

  @Override
  public void clearSession() {
  }

  @Override
  public void onLogin() {
    Timber.d("Geolocation onLoggedIn");

    if (settings.isTrackingEnabledByUser()) {
      enableTracking();
    }

    userProperties = propertiesProvider.get();

    // Example: an interval of 30 s gives recordDelay 30000 ms and offsetDelay 15000 ms, so the
    // first check comes 15 s after login and then every 30 s.
    long recordDelay = TimeUnit.SECONDS.toMillis(userProperties.getLocationIntervalSeconds());

    long offsetDelay = Math.round(recordDelay / 2.0);

    // The half-interval offset has a floor of 2 s; with a 3 s interval, 1500 ms becomes 2000 ms,
    // and an interval of 0 also gives 2000 ms.
    if (offsetDelay < 2000) {
      offsetDelay = 2000;
    }

    long startTime = System.currentTimeMillis() + offsetDelay;

    // Schedule location checks no more than once per 10 seconds
    if (recordDelay < 10000L) {
      recordDelay = 10000L;
    }

    // The offset is worked out before the 10 s floor is applied, so a 3 s interval gives a first
    // alarm 2 s after login and then repeats every 10 s, not every 3 s.
    scheduler.scheduleRepeating(startTime, recordDelay, pendingIntent);

    // The listener is registered only here and removed in pauseTracking, so toggles made while
    // logged out start or stop nothing.
    settings.registerPreferenceListener(preferenceListener);
  }

  @Override
  public void storeToken(String userId, boolean loggedIn) {
  }

  GeolocationTracker(
      ServiceNowSdk sdk,
      javax.inject.Provider<TrackingSession> provider,
      final LocationHelper pref,
      final AlarmScheduler scheduler,
      app.permission.PermissionFacade dialogHelper,
      javax.inject.Provider<AppProperties> properties,
      PendingIntent pendingIntent) {
    sessionProvider = provider;
    settings = pref;
    this.scheduler = scheduler;

    this.pendingIntent = pendingIntent;
    this.propertiesProvider = properties;

    sdk.addListener(this);

    // If the user had tracking enabled but the required permissions are now missing, the stored
    // preference and start time are reset to off and 0 before any login can act on them.
    final boolean needs =
        settings.isTrackingEnabledByUser()
            && !dialogHelper.hasPermissions(GeolocationInitializer.REQUIRED_PERMISSIONS);

    if (needs) {
      settings.setTrackingEnabledByUser(false);
      settings.setTrackingStartTime(0);
    }
  }

  public void pauseTracking() {
    Timber.d("Geolocation onPendingLogout");

    if (isTrackingActive()) {
      disableTracking();
    }

    scheduler.cancelRepeating(pendingIntent);
    settings.unregisterPreferenceListener(preferenceListener);
  }
}
