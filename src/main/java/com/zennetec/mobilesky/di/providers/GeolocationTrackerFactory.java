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
    return provideGeolocationTracker(serviceProvider.get());
  }

  public static GeolocationTrackerFactory create(javax.inject.Provider<GeolocationTrackingService> serviceProvider) {
    return new GeolocationTrackerFactory(serviceProvider);
  }

  /**
   * Hands back the service itself as TrackingHost; the cast throws ClassCastException if the
   * service does not implement it.
   */
  public static TrackingHost provideGeolocationTracker(GeolocationTrackingService service) {
    GeolocationTrackingModule.provideTrackingService(service);
    dagger.internal.Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return (TrackingHost) service;
  }
}
