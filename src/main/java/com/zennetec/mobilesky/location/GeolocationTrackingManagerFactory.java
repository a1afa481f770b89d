package com.zennetec.mobilesky.location;

import dagger.internal.Factory;

import com.zennetec.mobilesky.utils.NotificationBuilder;

import javax.inject.Provider;

/**
 * Builds a GeolocationTrackingManager from the host, controller source and notification builder it
 * is given.
 */
public final class GeolocationTrackingManagerFactory implements Factory<GeolocationTrackingManager> {
  public static GeolocationTrackingManager
      create(GeolocationTrackingManager.TrackingHost host, Provider<TrackingController> provider, NotificationBuilder builder) {
    return new GeolocationTrackingManager(host, provider, builder);
  }
}
