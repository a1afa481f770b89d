package com.zennetec.mobilesky.location;

import c.b_2;

/**
 * Assigns the field directly, so trackingManager must stay visible within this package.
 */
public final class GeolocationTrackingServiceInjector implements b_2<GeolocationTrackingService> {
  public static void injectTrackingManager(GeolocationTrackingService instance, GeolocationTrackingManager trackingManager) {
    instance.trackingManager = trackingManager;
  }
}
