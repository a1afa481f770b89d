/*
 * Builds GeolocationUploader objects for dependency injection. get() takes one value from each of
 * the three providers and passes them, in constructor order, to newInstance, which calls the
 * package-private constructor. create wraps three providers in a new factory, and newInstance
 * serves callers that already hold the values.
 */
package com.zennetec.mobilesky.location;

import com.zennetec.mobilesky.ui.utils.LocationHelper;

import dagger.internal.Factory;

import io.reactivex.Single;

import javax.inject.Provider;

/**
 * pushTokenProvider is the FCM token stream (ServiceProviders.provideStringStreamA).
 */
public final class GeolocationUploaderFactory implements Factory<GeolocationUploader> {
  /**
   * Supplies the network client that upload() calls with latitude, longitude, token and fix time.
   */
  private final Provider<com.zennetec.sdk.network.GeolocationUploader> locationApiProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  /**
   * The Single is only handed over here and is not subscribed until upload() runs, so building an
   * uploader fetches no token.
   */
  private final Provider<Single<String>> pushTokenProvider;

  public GeolocationUploaderFactory(Provider<com.zennetec.sdk.network.GeolocationUploader> locationApiProvider,
      Provider<LocationHelper> locationHelperProvider, Provider<Single<String>> pushTokenProvider) {
    this.locationApiProvider = locationApiProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.pushTokenProvider = pushTokenProvider;
  }

  @Override
  public GeolocationUploader get() {
    // Every call asks each provider again, so whether two uploaders share a client or helper is
    // decided by the providers' scopes, not by this factory.
    return newInstance(locationApiProvider.get(), locationHelperProvider.get(), pushTokenProvider.get());
  }

  public static GeolocationUploaderFactory create(Provider<com.zennetec.sdk.network.GeolocationUploader> locationApiProvider,
      Provider<LocationHelper> locationHelperProvider, Provider<Single<String>> pushTokenProvider) {
    return new GeolocationUploaderFactory(locationApiProvider, locationHelperProvider, pushTokenProvider);
  }

  public static GeolocationUploader newInstance(com.zennetec.sdk.network.GeolocationUploader locationApi,
      LocationHelper locationHelper, Single<String> pushToken) {
    return new GeolocationUploader(locationApi, locationHelper, pushToken);
  }
}
