/*
 * Writes gson and callback into an existing ViewLayoutCabrilloPlugin from Providers. The static
 * methods let ViewLayoutCabrilloPlugin_Factory inject values it already holds.
 */
package com.zennetec.cabrillo;

import com.google.gson.Gson;
import com.zennetec.cabrillo.ViewLayoutCabrilloPlugin.ViewLayoutCabrilloCallback;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewLayoutCabrilloPlugin_MembersInjector implements MembersInjector<ViewLayoutCabrilloPlugin> {
  private final Provider<Gson> gsonProvider;

  private final Provider<ViewLayoutCabrilloCallback> callbackProvider;

  public ViewLayoutCabrilloPlugin_MembersInjector(Provider<Gson> gsonProvider,
      Provider<ViewLayoutCabrilloCallback> callbackProvider) {
    this.gsonProvider = gsonProvider;
    this.callbackProvider = callbackProvider;
  }

  @Override
  public void injectMembers(ViewLayoutCabrilloPlugin instance) {
    // Calling again overwrites both fields, including a callback set earlier through
    // setViewLayoutCabrilloCallback.
    injectGson(instance, gsonProvider.get());
    injectCallback(instance, callbackProvider.get());
  }

  public static MembersInjector<ViewLayoutCabrilloPlugin> create(Provider<Gson> gsonProvider,
      Provider<ViewLayoutCabrilloCallback> callbackProvider) {
    return new ViewLayoutCabrilloPlugin_MembersInjector(gsonProvider, callbackProvider);
  }

  public static void injectGson(ViewLayoutCabrilloPlugin instance, Gson gson) {
    // Works because the field is package-private and this class is in the same package.
    instance.gson = gson;
  }

  public static void injectCallback(ViewLayoutCabrilloPlugin instance,
      ViewLayoutCabrilloCallback callback) {
    instance.callback = callback;
  }
}
