/*
 * Creates ViewLayoutCabrilloPlugin through its no-argument constructor. It then fills the gson and
 * callback fields via ViewLayoutCabrilloPlugin_MembersInjector, taking values from Providers.
 */
package com.zennetec.cabrillo;

import com.google.gson.Gson;
import com.zennetec.cabrillo.ViewLayoutCabrilloPlugin.ViewLayoutCabrilloCallback;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewLayoutCabrilloPlugin_Factory implements Factory<ViewLayoutCabrilloPlugin> {
  private final Provider<Gson> gsonProvider;

  private final Provider<ViewLayoutCabrilloCallback> callbackProvider;

  public ViewLayoutCabrilloPlugin_Factory(Provider<Gson> gsonProvider,
      Provider<ViewLayoutCabrilloCallback> callbackProvider) {
    this.gsonProvider = gsonProvider;
    this.callbackProvider = callbackProvider;
  }

  @Override
  public ViewLayoutCabrilloPlugin get() {
    ViewLayoutCabrilloPlugin instance = newInstance();
    // gson is injected before callback, and both are set before get() returns. newInstance alone
    // returns a plugin whose fields are both null.
    ViewLayoutCabrilloPlugin_MembersInjector.injectGson(instance, gsonProvider.get());
    ViewLayoutCabrilloPlugin_MembersInjector.injectCallback(instance, callbackProvider.get());
    return instance;
  }

  public static ViewLayoutCabrilloPlugin_Factory create(Provider<Gson> gsonProvider,
      Provider<ViewLayoutCabrilloCallback> callbackProvider) {
    return new ViewLayoutCabrilloPlugin_Factory(gsonProvider, callbackProvider);
  }

  public static ViewLayoutCabrilloPlugin newInstance() {
    return new ViewLayoutCabrilloPlugin();
  }
}
