/*
 * Builds FlowControlCabrilloPlugin with its no-argument constructor, then sets its Gson instance
 * and flow-control callback through the members injector's static setters. Both providers are
 * resolved eagerly on every get, in that order, so the plugin is complete before it is returned.
 * The constructor and create only store the providers.
 */
package com.zennetec.cabrillo;

import com.google.gson.Gson;
import com.zennetec.cabrillo.FlowControlCabrilloPlugin.FlowControlCabrilloCallback;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlowControlCabrilloPlugin_Factory implements Factory<FlowControlCabrilloPlugin> {
  private final Provider<Gson> gsonProvider;

  private final Provider<FlowControlCabrilloCallback> flowControlCabrilloCallbackProvider;

  public FlowControlCabrilloPlugin_Factory(Provider<Gson> gsonProvider,
      Provider<FlowControlCabrilloCallback> flowControlCabrilloCallbackProvider) {
    this.gsonProvider = gsonProvider;
    this.flowControlCabrilloCallbackProvider = flowControlCabrilloCallbackProvider;
  }

  @Override
  public FlowControlCabrilloPlugin get() {
    // The plugin's fields stay null until the two injections below, so an instance from
    // newInstance alone has no Gson or callback.
    FlowControlCabrilloPlugin instance = newInstance();
    FlowControlCabrilloPlugin_MembersInjector.injectGson(instance, gsonProvider.get());
    FlowControlCabrilloPlugin_MembersInjector.injectFlowControlCabrilloCallback(instance, flowControlCabrilloCallbackProvider.get());
    return instance;
  }

  public static FlowControlCabrilloPlugin_Factory create(Provider<Gson> gsonProvider,
      Provider<FlowControlCabrilloCallback> flowControlCabrilloCallbackProvider) {
    return new FlowControlCabrilloPlugin_Factory(gsonProvider, flowControlCabrilloCallbackProvider);
  }

  public static FlowControlCabrilloPlugin newInstance() {
    return new FlowControlCabrilloPlugin();
  }
}
