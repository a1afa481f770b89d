/*
 * Builds CameraCabrilloPlugin instances in two steps. First the constructor receives the callback
 * from its provider, then the bridge field is filled through the members injector. The bridge is
 * wrapped with DoubleCheck.lazy, so it is not resolved until the plugin first calls get on it, and
 * later calls return that same value.
 */
package com.zennetec.cabrillo;

import com.zennetec.cabrillo.CameraCabrilloPlugin.CameraCabrilloCallback;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraCabrilloPlugin_Factory implements Factory<CameraCabrilloPlugin> {
  private final Provider<CameraCabrilloCallback> callbackProvider;

  private final Provider<CabrilloBridge> cabrilloBridgeProvider;

  public CameraCabrilloPlugin_Factory(
      Provider<CameraCabrilloCallback> callbackProvider,
      Provider<CabrilloBridge> cabrilloBridgeProvider) {
    this.callbackProvider = callbackProvider;
    this.cabrilloBridgeProvider = cabrilloBridgeProvider;
  }

  @Override
  public CameraCabrilloPlugin get() {
    CameraCabrilloPlugin instance = newInstance(callbackProvider.get());
    // Each plugin gets its own lazy wrapper, so the bridge provider is resolved at most once per
    // plugin.
    CameraCabrilloPlugin_MembersInjector.injectCabrilloBridge(instance, DoubleCheck.lazy(cabrilloBridgeProvider));
    return instance;
  }

  public static CameraCabrilloPlugin_Factory create(
      Provider<CameraCabrilloCallback> callbackProvider,
      Provider<CabrilloBridge> cabrilloBridgeProvider) {
    return new CameraCabrilloPlugin_Factory(callbackProvider, cabrilloBridgeProvider);
  }

  public static CameraCabrilloPlugin newInstance(CameraCabrilloCallback callback) {
    return new CameraCabrilloPlugin(callback);
  }
}
