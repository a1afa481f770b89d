/*
 * Static helper that reaches the package-private GeolocationTrackingManager constructor from
 * injection code.
 */
package com.zennetec.mobilesky.location;


import com.zennetec.mobilesky.utils.NotificationBuilder;

import javax.inject.Provider;

public final class GeolocationTrackingManagerFactory {
  public static GeolocationTrackingManager
      create(GeolocationTrackingManager.TrackingHost host, Provider<TrackingController> provider, NotificationBuilder builder) {
    return new GeolocationTrackingManager(host, provider, builder);
  }
}
