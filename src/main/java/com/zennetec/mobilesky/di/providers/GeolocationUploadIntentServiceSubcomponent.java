/*
 * Dagger subcomponent that injects a GeolocationUploadIntentService; its Builder, an
 * AndroidInjector.Factory, builds the injector for a given service instance.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.mobilesky.location.GeolocationUploadIntentService;

import dagger.android.AndroidInjector;

public interface GeolocationUploadIntentServiceSubcomponent extends AndroidInjector<GeolocationUploadIntentService> {

  interface Builder extends AndroidInjector.Factory<GeolocationUploadIntentService> {}
}
