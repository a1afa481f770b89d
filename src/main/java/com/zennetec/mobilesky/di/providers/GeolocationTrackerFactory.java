/*
 * Dagger factory for the location TrackingHost: each get() resolves the GeolocationTrackingService
 * and passes it to the static helper, which delegates to GeolocationTrackingModule and rejects a
 * null result.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.mobilesky.location.GeolocationTrackingService;
import com.zennetec.mobilesky.location.GeolocationTrackingManager.TrackingHost;

public final class GeolocationTrackerFactory implements dagger.internal.Factory<TrackingHost> {
  private final javax.inject.Provider<GeolocationTrackingService> serviceProvider;

  public GeolocationTrackerFactory(javax.inject.Provider<GeolocationTrackingService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public TrackingHost get() {
    // Nothing is cached: every call resolves the service again and asks the module again.
    return provideGeolocationTracker(serviceProvider.get());
  }

  public static GeolocationTrackerFactory create(javax.inject.Provider<GeolocationTrackingService> serviceProvider) {
    return new GeolocationTrackerFactory(serviceProvider);
  }

  /**
   * Hands back the TrackingHost provided by GeolocationTrackingModule for the service.
   */
  public static TrackingHost provideGeolocationTracker(GeolocationTrackingService service) {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return dagger.internal.Preconditions.checkNotNull(GeolocationTrackingModule.provideTrackingService(service), "Cannot return null from a non-@Nullable @Provides method");
  }
}
