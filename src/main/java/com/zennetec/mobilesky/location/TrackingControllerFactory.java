/*
 * Supplies TrackingController for dependency injection. get() takes the fused location client and
 * the app properties from their providers and passes them to newInstance, which runs the
 * constructor. That constructor subscribes to location updates, so every controller built here
 * keeps receiving updates until its stop() is called.
 */
package com.zennetec.mobilesky.location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.zennetec.sdk.properties.AppProperties;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() requests location updates anew; GeolocationTrackingManager asks once per start.
 */
public final class TrackingControllerFactory implements Factory<TrackingController> {
  private final Provider<FusedLocationProviderClient> locationClientProvider;

  private final Provider<AppProperties> propertiesProvider;

  public TrackingControllerFactory(Provider<FusedLocationProviderClient> locationClientProvider,
      Provider<AppProperties> propertiesProvider) {
    this.locationClientProvider = locationClientProvider;
    this.propertiesProvider = propertiesProvider;
  }

  @Override
  public TrackingController get() {
    // The interval is read from the properties once, in the constructor. A later change to the
    // server's interval reaches only controllers built after it, and 3 seconds still becomes 10000
    // ms.
    return newInstance(locationClientProvider.get(), propertiesProvider.get());
  }

  public static TrackingControllerFactory create(Provider<FusedLocationProviderClient> locationClientProvider,
      Provider<AppProperties> propertiesProvider) {
    return new TrackingControllerFactory(locationClientProvider, propertiesProvider);
  }

  public static TrackingController newInstance(FusedLocationProviderClient locationClient,
      AppProperties properties) {
    return new TrackingController(locationClient, properties);
  }
}
