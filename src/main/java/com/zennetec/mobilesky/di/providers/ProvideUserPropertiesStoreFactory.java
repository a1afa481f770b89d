/*
 * Supplies a UserRepository by handing the injected ServiceNowSdk to
 * AppModule.provideUserPropertiesStore; get() resolves the SDK and delegates to the static method.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.properties.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvideUserPropertiesStoreFactory implements Factory<UserRepository> {
  private final AppModule module;

  private final Provider<ServiceNowSdk> provider;

  public ProvideUserPropertiesStoreFactory(AppModule module, Provider<ServiceNowSdk> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideUserPropertiesStoreFactory create(AppModule module,
      Provider<ServiceNowSdk> provider) {
    return new ProvideUserPropertiesStoreFactory(module, provider);
  }

  public static UserRepository provideUserPropertiesStore(AppModule instance, ServiceNowSdk sdk) {
    // The result is returned without checkNotNull, so a null repository from the module is not
    // rejected here.
    return instance.provideUserPropertiesStore(sdk);
  }

  @Override
  public UserRepository get() {
    // Resolved anew on each call.
    return provideUserPropertiesStore(module, provider.get());
  }
}
