/*
 * Supplies a FileVault by passing the injected ServiceNowSdk to AppModule.provideSdkFileStore;
 * get() resolves the SDK and delegates to the static method.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.utils.FileVault;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TimeProviderFactory implements Factory<FileVault> {
  private final AppModule module;

  private final Provider<ServiceNowSdk> provider;

  public TimeProviderFactory(AppModule module, Provider<ServiceNowSdk> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static TimeProviderFactory create(AppModule module,
      Provider<ServiceNowSdk> provider) {
    return new TimeProviderFactory(module, provider);
  }

  public static FileVault provideTimeProvider(AppModule instance, ServiceNowSdk sdk) {
    // The value comes from provideSdkFileStore and is typed FileVault; a null from the module
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSdkFileStore(sdk), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FileVault get() {
    // Nothing is cached; the SDK is resolved on each call.
    return provideTimeProvider(module, provider.get());
  }
}
