package com.zennetec.mobilesky.location;

import dagger.MembersInjector;

/**
 * Assigns the field directly, so controller must stay visible within this package.
 */
public final class GeolocationTrackingServiceInjector implements MembersInjector<GeolocationTrackingService> {
  public static void injectTrackingManager(GeolocationTrackingService instance, GeolocationTrackingManager trackingManager) {
    instance.controller = trackingManager;
  }
}
