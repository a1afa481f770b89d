package com.zennetec.mobilesky.location;

import c.c.e_2;

import com.zennetec.mobilesky.utils.NotificationBuilder;

import f.a.a;

/**
 * Builds a GeolocationTrackingManager from the host, controller source and notification builder it
 * is given.
 */
public final class GeolocationTrackingManagerFactory implements e_2<GeolocationTrackingManager> {
  public static GeolocationTrackingManager
      create(GeolocationTrackingManager.TrackingHost host, a<TrackingController> provider, NotificationBuilder builder) {
    return new GeolocationTrackingManager(host, provider, builder);
  }
}
