/*
 * Sets the Gson and callback fields on an existing FlowControlCabrilloPlugin. injectMembers
 * resolves both providers at once, with no lazy wrapper, and delegates to the two static setters.
 * Those setters write the package-private fields directly, and the plugin factory calls them too.
 */
package com.zennetec.cabrillo;

import com.google.gson.Gson;
import com.zennetec.cabrillo.FlowControlCabrilloPlugin.FlowControlCabrilloCallback;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlowControlCabrilloPlugin_MembersInjector implements MembersInjector<FlowControlCabrilloPlugin> {
  private final Provider<Gson> gsonProvider;

  private final Provider<FlowControlCabrilloCallback> flowControlCabrilloCallbackProvider;

  public FlowControlCabrilloPlugin_MembersInjector(Provider<Gson> gsonProvider,
      Provider<FlowControlCabrilloCallback> flowControlCabrilloCallbackProvider) {
    this.gsonProvider = gsonProvider;
    this.flowControlCabrilloCallbackProvider = flowControlCabrilloCallbackProvider;
  }

  @Override
  public void injectMembers(FlowControlCabrilloPlugin instance) {
    // Providers are resolved on each injection, so whether plugins share a Gson or a callback is
    // up to the providers.
    injectGson(instance, gsonProvider.get());
    injectFlowControlCabrilloCallback(instance, flowControlCabrilloCallbackProvider.get());
  }

  public static MembersInjector<FlowControlCabrilloPlugin> create(
      Provider<Gson> gsonProvider,
      Provider<FlowControlCabrilloCallback> flowControlCabrilloCallbackProvider) {
    return new FlowControlCabrilloPlugin_MembersInjector(gsonProvider, flowControlCabrilloCallbackProvider);
  }

  public static void injectGson(FlowControlCabrilloPlugin instance, Gson gson) {
    // There is no null check; a null here surfaces only when a flowEnded message is parsed.
    instance.gson = gson;
  }

  public static void injectFlowControlCabrilloCallback(FlowControlCabrilloPlugin instance,
      FlowControlCabrilloCallback flowControlCabrilloCallback) {
    instance.flowControlCabrilloCallback = flowControlCabrilloCallback;
  }
}
