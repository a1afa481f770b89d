/*
 * Sets the two package-private fields of an existing ModalCabrilloPlugin, gson and
 * modalCabrilloCallback, from Providers. The static inject methods can also be called with values
 * already at hand, as ModalCabrilloPlugin_Factory does.
 */
package com.zennetec.cabrillo;

import com.google.gson.Gson;
import com.zennetec.cabrillo.ModalCabrilloPlugin.ModalCabrilloCallback;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModalCabrilloPlugin_MembersInjector implements MembersInjector<ModalCabrilloPlugin> {
  private final Provider<Gson> gsonProvider;

  private final Provider<ModalCabrilloCallback> modalCabrilloCallbackProvider;

  public ModalCabrilloPlugin_MembersInjector(Provider<Gson> gsonProvider,
      Provider<ModalCabrilloCallback> modalCabrilloCallbackProvider) {
    this.gsonProvider = gsonProvider;
    this.modalCabrilloCallbackProvider = modalCabrilloCallbackProvider;
  }

  @Override
  public void injectMembers(ModalCabrilloPlugin instance) {
    // Each call asks both providers again, so injecting twice replaces both fields on the same
    // instance.
    injectGson(instance, gsonProvider.get());
    injectModalCabrilloCallback(instance, modalCabrilloCallbackProvider.get());
  }

  public static MembersInjector<ModalCabrilloPlugin> create(Provider<Gson> gsonProvider,
      Provider<ModalCabrilloCallback> modalCabrilloCallbackProvider) {
    return new ModalCabrilloPlugin_MembersInjector(gsonProvider, modalCabrilloCallbackProvider);
  }

  public static void injectGson(ModalCabrilloPlugin instance, Gson gson) {
    // A direct field write, which works only because this class shares the plugin's package and
    // the field is not private.
    instance.gson = gson;
  }

  public static void injectModalCabrilloCallback(ModalCabrilloPlugin instance,
      ModalCabrilloCallback modalCabrilloCallback) {
    instance.modalCabrilloCallback = modalCabrilloCallback;
  }
}
