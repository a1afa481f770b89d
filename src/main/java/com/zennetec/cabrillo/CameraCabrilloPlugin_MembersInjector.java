/*
 * Fills the bridge field of an existing CameraCabrilloPlugin with a lazy wrapper around the bridge
 * provider. injectMembers creates a new DoubleCheck.lazy for each instance. The static
 * injectCabrilloBridge is the setter that the plugin factory also calls.
 */
package com.zennetec.cabrillo;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class CameraCabrilloPlugin_MembersInjector implements MembersInjector<CameraCabrilloPlugin> {
  private final Provider<CabrilloBridge> cabrilloBridgeProvider;

  public CameraCabrilloPlugin_MembersInjector(Provider<CabrilloBridge> cabrilloBridgeProvider) {
    this.cabrilloBridgeProvider = cabrilloBridgeProvider;
  }

  @Override
  public void injectMembers(CameraCabrilloPlugin instance) {
    injectCabrilloBridge(instance, DoubleCheck.lazy(cabrilloBridgeProvider));
  }

  public static MembersInjector<CameraCabrilloPlugin> create(
      Provider<CabrilloBridge> cabrilloBridgeProvider) {
    return new CameraCabrilloPlugin_MembersInjector(cabrilloBridgeProvider);
  }

  public static void injectCabrilloBridge(CameraCabrilloPlugin instance,
      Lazy<CabrilloBridge> cabrilloBridge) {
    // Overwrites any earlier value.
    instance.cabrilloBridge = cabrilloBridge;
  }
}
