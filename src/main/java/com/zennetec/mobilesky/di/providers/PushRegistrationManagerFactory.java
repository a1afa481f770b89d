/*
 * Supplies PushRegistrationManager by passing the ServiceNowSdk and the app Resources to
 * AppModule.providePushRegistrationManager. Both are resolved from their providers on each get().
 * The static provideInstance holds the single module call and is shared by get() and any direct
 * caller.
 */
package com.zennetec.mobilesky.di.providers;

import android.content.res.Resources;

import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.push.PushRegistrationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushRegistrationManagerFactory implements Factory<PushRegistrationManager> {
  private final AppModule module;

  private final Provider<ServiceNowSdk> nowSdkProvider;

  private final Provider<Resources> appResourcesProvider;

  public PushRegistrationManagerFactory(
      AppModule module,
      Provider<ServiceNowSdk> nowSdkProvider,
      Provider<Resources> appResourcesProvider) {
    this.module = module;
    this.nowSdkProvider = nowSdkProvider;
    this.appResourcesProvider = appResourcesProvider;
  }

  @Override
  public PushRegistrationManager get() {
    // The SDK provider is called before the Resources provider, following argument order.
    return
        provideInstance(module, nowSdkProvider.get(), appResourcesProvider.get());
  }

  public static PushRegistrationManager provideInstance(
      AppModule module, ServiceNowSdk nowSdk, Resources appResources) {
    // The module's result is returned without a null check, so a null manager reaches the consumer
    // unchanged.
    return module.providePushRegistrationManager(nowSdk, appResources);
  }

  public static PushRegistrationManagerFactory create(
      AppModule module,
      Provider<ServiceNowSdk> nowSdkProvider,
      Provider<Resources> appResourcesProvider) {
    return new PushRegistrationManagerFactory(module, nowSdkProvider, appResourcesProvider);
  }
}
