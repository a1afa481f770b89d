/*
 * Supplies EventTracker instances by passing a ServiceNowSdk from the injected provider to the
 * module's provideCache. get() resolves the provider first and then delegates to the static
 * method, which can also be called directly with a ServiceNowSdk already in hand.
 */
package com.zennetec.sdk.di;

import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.EventTracker;

import javax.inject.Provider;

/**
 * Despite its name, this yields an EventTracker, made by SdkModule.provideCache from a
 * ServiceNowSdk.
 */
public final class ConfigStoreFactory implements dagger.internal.Factory<EventTracker> {
    private final SdkModule module;
  private final Provider<ServiceNowSdk> configSourceProvider;

  public ConfigStoreFactory(SdkModule module,
      Provider<ServiceNowSdk> configSourceProvider) {
    this.module = module;
    this.configSourceProvider = configSourceProvider;
  }

  public static ConfigStoreFactory create(SdkModule module,
      Provider<ServiceNowSdk> configSourceProvider) {
    return new ConfigStoreFactory(module, configSourceProvider);
  }

  public static EventTracker provideConfigStore(SdkModule instance, ServiceNowSdk sdk) {
    // A null from provideCache makes checkNotNull throw NullPointerException with this message, so
    // get() never returns null.
    return dagger.internal.Preconditions.checkNotNull(instance.provideCache(sdk), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EventTracker get() {
    return provideConfigStore(module, configSourceProvider.get());
  }
}
