/*
 * Creates ModalCabrilloPlugin with its no-argument constructor. It then sets the gson and
 * modalCabrilloCallback fields through ModalCabrilloPlugin_MembersInjector, taking each value from
 * a Provider.
 */
package com.zennetec.cabrillo;

import com.google.gson.Gson;
import com.zennetec.cabrillo.ModalCabrilloPlugin.ModalCabrilloCallback;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModalCabrilloPlugin_Factory implements Factory<ModalCabrilloPlugin> {
  private final Provider<Gson> gsonProvider;

  private final Provider<ModalCabrilloCallback> modalCabrilloCallbackProvider;

  public ModalCabrilloPlugin_Factory(Provider<Gson> gsonProvider,
      Provider<ModalCabrilloCallback> modalCabrilloCallbackProvider) {
    this.gsonProvider = gsonProvider;
    this.modalCabrilloCallbackProvider = modalCabrilloCallbackProvider;
  }

  @Override
  public ModalCabrilloPlugin get() {
    ModalCabrilloPlugin instance = newInstance();
    // Both fields are assigned before the instance is returned, so a plugin from get() is ready
    // for handleMessage. An instance from newInstance alone has both fields null until injected.
    ModalCabrilloPlugin_MembersInjector.injectGson(instance, gsonProvider.get());
    ModalCabrilloPlugin_MembersInjector.injectModalCabrilloCallback(instance, modalCabrilloCallbackProvider.get());
    return instance;
  }

  public static ModalCabrilloPlugin_Factory create(Provider<Gson> gsonProvider,
      Provider<ModalCabrilloCallback> modalCabrilloCallbackProvider) {
    return new ModalCabrilloPlugin_Factory(gsonProvider, modalCabrilloCallbackProvider);
  }

  public static ModalCabrilloPlugin newInstance() {
    return new ModalCabrilloPlugin();
  }
}
