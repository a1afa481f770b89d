/*
 * Supplies NavigationCabrilloPlugin instances, passing a callback from a Provider into the
 * constructor.
 */
package com.zennetec.cabrillo;

import com.zennetec.cabrillo.NavigationCabrilloPlugin.NavigationCabrilloCallback;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationCabrilloPlugin_Factory implements Factory<NavigationCabrilloPlugin> {
  private final Provider<NavigationCabrilloCallback> callbackProvider;

  public NavigationCabrilloPlugin_Factory(Provider<NavigationCabrilloCallback> callbackProvider) {
    this.callbackProvider = callbackProvider;
  }

  @Override
  public NavigationCabrilloPlugin get() {
    // The callback is fetched anew per call, so each get() returns a separate plugin.
    return newInstance(callbackProvider.get());
  }

  public static NavigationCabrilloPlugin_Factory create(
      Provider<NavigationCabrilloCallback> callbackProvider) {
    return new NavigationCabrilloPlugin_Factory(callbackProvider);
  }

  public static NavigationCabrilloPlugin newInstance(NavigationCabrilloCallback callback) {
    return new NavigationCabrilloPlugin(callback);
  }
}
