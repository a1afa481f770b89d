/*
 * Dagger factory that builds a GeolocationUploader from three providers: get resolves the
 * DeviceInfoCollector, ServiceGraphApi and Context on each call and passes them to newInstance, so
 * every call yields a new uploader.
 */
package com.zennetec.sdk.network;

import android.content.Context;

import com.zennetec.sdk.deeplink.DeviceInfoCollector;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GeolocationUploaderFactory implements Factory<GeolocationUploader> {
  private final Provider<DeviceInfoCollector> deviceIdHelperProvider;

  private final Provider<ServiceGraphApi> uploadApiProvider;

  private final Provider<Context> contextProvider;

  public GeolocationUploaderFactory(Provider<DeviceInfoCollector> deviceIdHelperProvider,
      Provider<ServiceGraphApi> uploadApiProvider, Provider<Context> contextProvider) {
    this.deviceIdHelperProvider = deviceIdHelperProvider;
    this.uploadApiProvider = uploadApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GeolocationUploader get() {
    // Argument order must match the uploader constructor: collector, API, then context.
    return newInstance(deviceIdHelperProvider.get(), uploadApiProvider.get(), contextProvider.get());
  }

  /**
   * Keeps the providers unresolved; none is queried until get runs.
   */
  public static GeolocationUploaderFactory create(Provider<DeviceInfoCollector> deviceIdHelperProvider,
      Provider<ServiceGraphApi> uploadApiProvider, Provider<Context> contextProvider) {
    return new GeolocationUploaderFactory(deviceIdHelperProvider, uploadApiProvider, contextProvider);
  }

  /**
   * Static route for callers that already hold the three dependencies and need no providers.
   */
  public static GeolocationUploader newInstance(DeviceInfoCollector helper, ServiceGraphApi api,
      Context context) {
    return new GeolocationUploader(helper, api, context);
  }
}
