/*
 * Supplies LocationHelper for dependency injection: get() takes a Context from the provider and
 * hands it to newInstance, which runs the constructor.
 */
package com.zennetec.mobilesky.location;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationHelperFactory implements Factory<LocationHelper> {
  private final Provider<Context> contextProvider;

  public LocationHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationHelper get() {
    // Each call builds a new helper, but all of them open the same "geo_preferences" file, so
    // their settings are shared.
    return newInstance(contextProvider.get());
  }

  public static LocationHelperFactory create(Provider<Context> contextProvider) {
    return new LocationHelperFactory(contextProvider);
  }

  public static LocationHelper newInstance(Context context) {
    return new LocationHelper(context);
  }
}
