/*
 * Supplies a ScheduleLookup by passing the injected ServiceNowSdk to
 * AppModule.provideSdkSessionStore; get() resolves the SDK and delegates to the static method.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.agentschedule.ScheduleLookup;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvideSdkSessionStoreFactory implements Factory<ScheduleLookup> {
  private final AppModule module;

  private final Provider<ServiceNowSdk> provider;

  public ProvideSdkSessionStoreFactory(AppModule module, Provider<ServiceNowSdk> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideSdkSessionStoreFactory create(AppModule module, Provider<ServiceNowSdk> provider) {
    return new ProvideSdkSessionStoreFactory(module, provider);
  }

  public static ScheduleLookup provideSdkSessionStore(AppModule instance, ServiceNowSdk sdk) {
    // No null check wraps this call, so a null from the module is injected unchanged.
    return instance.provideSdkSessionStore(sdk);
  }

  @Override
  public ScheduleLookup get() {
    // The SDK is looked up on every call.
    return provideSdkSessionStore(module, provider.get());
  }
}
