/*
 * Runs one tracking controller at a time for a TrackingHost. start takes a fresh controller from
 * the provider and shows a notification that opens GeolocationSettingsActivity. stop stops and
 * drops that controller, then asks the host to stop. The host supplies the Context used for the
 * notification text.
 */
package com.zennetec.mobilesky.location;

import android.app.Notification;
import android.content.Context;

import com.zennetec.mobilesky.ui.location.GeolocationSettingsActivity;
import com.zennetec.mobilesky.utils.NotificationBuilder;
import com.zennetec.requestor.R;

public class GeolocationTrackingManager {
  private final javax.inject.Provider<TrackingController> trackingSessionProvider;
  private final NotificationBuilder notificationFactory;
  private TrackingHost host;

  /**
   * Callbacks into the owner, which supplies a Context, displays the tracking notification and
   * shuts itself down when asked.
   */
  public interface TrackingHost {
    Context getContext();

    void showNotification(Notification notification);

    void stopTracking();
  }

  private TrackingController trackingSession;

  public void stop() {
    timber.log.Timber.d("De-initializing geolocation tracking");

    if (trackingSession != null) {
      trackingSession.stop();
      trackingSession = null;
    }

    // Runs even when no controller was active, so the host is always told to stop.
    host.stopTracking();
  }

  public void start() {
    trackingSession = trackingSessionProvider.get();
    Context context = host.getContext();

    Notification notification =
        notificationFactory.buildNotification(
            context,
            GeolocationSettingsActivity.class,
            context.getString(R.string.geolocation_tracking),
            R.drawable.ic_notification);
    host.showNotification(notification);
  }

  GeolocationTrackingManager(TrackingHost host, javax.inject.Provider<TrackingController> trackingSessionProvider, NotificationBuilder builder) {
    this.host = host;
    this.trackingSessionProvider = trackingSessionProvider;
    this.notificationFactory = builder;
    timber.log.Timber.d("Creating geolocation tracking manager");
  }
}
