/*
 * Sets the tracking manager on a GeolocationTrackingService. create() wraps the provider, and
 * injectMembers resolves a manager and passes it to injectTrackingManager, which writes the
 * service's controller field.
 */
package com.zennetec.mobilesky.location;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Assigns the field directly, so controller must stay visible within this package.
 */
public final class GeolocationTrackingServiceInjector implements MembersInjector<GeolocationTrackingService> {
  private final Provider<GeolocationTrackingManager> trackingManagerProvider;

  public GeolocationTrackingServiceInjector(Provider<GeolocationTrackingManager> trackingManagerProvider) {
    this.trackingManagerProvider = trackingManagerProvider;
  }

  public static MembersInjector<GeolocationTrackingService> create(Provider<GeolocationTrackingManager> trackingManagerProvider) {
    return new GeolocationTrackingServiceInjector(trackingManagerProvider);
  }

  @Override
  public void injectMembers(GeolocationTrackingService instance) {
    // The provider is asked for a manager on every injection call.
    injectTrackingManager(instance, trackingManagerProvider.get());
  }

  public static void injectTrackingManager(GeolocationTrackingService instance, GeolocationTrackingManager trackingManager) {
    instance.controller = trackingManager;
  }
}
