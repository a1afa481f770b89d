package com.zennetec.mobilesky.di.providers;

import com.zennetec.mobilesky.location.GeolocationTrackingService;
import com.zennetec.mobilesky.location.TrackingHost;

public final class GeolocationTrackerFactory implements dagger.internal.Factory<TrackingHost> {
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
