/*
 * Supplies a FeatureGate that is the injected DefaultCollectionPolicy object itself.
 * SdkModule.provideAppBinding is called with it. The same binding object, not that call's result,
 * is null-checked and cast to FeatureGate before being returned.
 */
package com.zennetec.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceFactory implements Factory<com.zennetec.sdk.ServiceNowSdk.FeatureGate> {
  private final SdkModule module;

  private final Provider<com.zennetec.sdk.DefaultCollectionPolicy> providerProvider;

  public ServiceFactory(SdkModule module,
      Provider<com.zennetec.sdk.DefaultCollectionPolicy> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public com.zennetec.sdk.ServiceNowSdk.FeatureGate get() {
    return proxyProvideService(module, providerProvider.get());
  }

  public static ServiceFactory create(SdkModule module,
      Provider<com.zennetec.sdk.DefaultCollectionPolicy> providerProvider) {
    return new ServiceFactory(module, providerProvider);
  }

  public static com.zennetec.sdk.ServiceNowSdk.FeatureGate proxyProvideService(
      SdkModule instance, com.zennetec.sdk.DefaultCollectionPolicy binding) {
    instance.provideAppBinding(binding);
    // A null policy throws NullPointerException; an object that is not a FeatureGate throws
    // ClassCastException at this cast.
    return (com.zennetec.sdk.ServiceNowSdk.FeatureGate) Preconditions.checkNotNull(binding, "Cannot return null from a non-@Nullable @Provides method");
  }
}
