package com.zennetec.mobilesky.di.providers;

import android.content.Context;

import com.google.android.gms.location.a;

/**
 * Supplies the value built by GeolocationTrackingModule.provideFusedLocationClient from the
 * application context.
 */
public final class LocationClientFactory implements c.c.e_2<a> {
  private final f.a.a<Context> contextProvider;

  public LocationClientFactory(f.a.a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public a get() {
    // The context lookup and the module call both run again on every get().
    return provideLocationClient(contextProvider.get());
  }

  public static LocationClientFactory create(f.a.a<Context> contextProvider) {
    return new LocationClientFactory(contextProvider);
  }

  public static a provideLocationClient(Context context) {
    a client = GeolocationTrackingModule.provideFusedLocationClient(context);
    c.c.j_2.c(client, "Cannot return null from a non-@Nullable @Provides method");
    return client;
  }
}
