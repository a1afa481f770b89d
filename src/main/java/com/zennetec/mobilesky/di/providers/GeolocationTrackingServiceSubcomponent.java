/*
 * Dagger subcomponent that injects a GeolocationTrackingService; its Builder, an
 * AndroidInjector.Factory, builds the injector for a given service instance.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.mobilesky.location.GeolocationTrackingService;

import dagger.android.AndroidInjector;

public interface GeolocationTrackingServiceSubcomponent extends AndroidInjector<GeolocationTrackingService> {

  interface Builder extends AndroidInjector.Factory<GeolocationTrackingService> {}
}
