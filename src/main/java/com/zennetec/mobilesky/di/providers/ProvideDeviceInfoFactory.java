/*
 * Dagger factory for a NetworkMonitor. It passes the SDK object from its provider to
 * AppModule.provideSdkDeviceInfo, which does the building. This class only resolves the
 * dependency, calls the module and rejects null. Each get() repeats the call.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.sdk.utils.NetworkMonitor;

import com.zennetec.sdk.ServiceNowSdk;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideDeviceInfoFactory implements Factory<NetworkMonitor> {
  private final AppModule module;

  private final Provider<ServiceNowSdk> provider;

  public ProvideDeviceInfoFactory(AppModule module, Provider<ServiceNowSdk> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public NetworkMonitor get() {
    return proxyProvideDeviceInfo(module, provider.get());
  }

  public static ProvideDeviceInfoFactory create(AppModule module,
      Provider<ServiceNowSdk> provider) {
    return new ProvideDeviceInfoFactory(module, provider);
  }

  public static NetworkMonitor proxyProvideDeviceInfo(AppModule instance,
      ServiceNowSdk serviceNowSdk) {
    // A null NetworkMonitor from provideSdkDeviceInfo is never returned, because checkNotNull
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSdkDeviceInfo(serviceNowSdk), "Cannot return null from a non-@Nullable @Provides method");
  }
}
