/*
 * Dagger factory for RootDetector, whose inputs are a RootBeer checker, the ServiceNowSdk session
 * and Resources. get pulls each input from its provider, while newInstance takes them directly.
 */
package com.zennetec.sdk.utils;

import android.content.res.Resources;

import com.zennetec.sdk.ServiceNowSdk;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RootDetectorFactory implements Factory<RootDetector> {
  private final Provider<com.scottyab.rootbeer.RootBeer> rootBeerProvider;

  private final Provider<ServiceNowSdk> sessionProvider;

  private final Provider<Resources> resourcesProvider;

  public RootDetectorFactory(Provider<com.scottyab.rootbeer.RootBeer> rootBeerProvider,
                             Provider<ServiceNowSdk> sessionProvider,
                             Provider<Resources> resourcesProvider) {
    this.rootBeerProvider = rootBeerProvider;
    this.sessionProvider = sessionProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public RootDetector get() {
    // Each call queries all three providers and returns a new RootDetector.
    return newInstance(rootBeerProvider.get(), sessionProvider.get(), resourcesProvider.get());
  }

  public static RootDetectorFactory create(
      Provider<com.scottyab.rootbeer.RootBeer> rootBeerProvider,
      Provider<ServiceNowSdk> sessionProvider,
      Provider<Resources> resourcesProvider) {
    // Only wraps the providers; nothing is fetched until get is called.
    return new RootDetectorFactory(rootBeerProvider, sessionProvider, resourcesProvider);
  }

  /**
   * Can call RootDetector's package-private constructor because both classes share the
   * com.zennetec.sdk.utils package; moving either class breaks this.
   */
  public static RootDetector newInstance(com.scottyab.rootbeer.RootBeer rootBeer, ServiceNowSdk session, Resources resources) {
    return new RootDetector(rootBeer, session, resources);
  }
}
