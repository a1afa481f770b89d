/*
 * Dagger factory for the fused location client: each get() resolves a Context and asks
 * GeolocationTrackingModule for a client, rejecting null.
 */
package com.zennetec.mobilesky.di.providers;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;

public final class LocationClientFactory implements dagger.internal.Factory<FusedLocationProviderClient> {
  private final javax.inject.Provider<Context> contextProvider;

  public LocationClientFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FusedLocationProviderClient get() {
    // The context provider is resolved on each call, so every get() asks the module again rather
    // than reusing an earlier client.
    return provideLocationClient(contextProvider.get());
  }

  public static LocationClientFactory create(javax.inject.Provider<Context> contextProvider) {
    return new LocationClientFactory(contextProvider);
  }

  public static FusedLocationProviderClient provideLocationClient(Context context) {
    FusedLocationProviderClient client = GeolocationTrackingModule.provideFusedLocationClient(context);
    dagger.internal.Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }
}
