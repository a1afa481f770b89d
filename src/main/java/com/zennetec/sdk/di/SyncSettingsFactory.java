/*
 * Supplies a MetaDataConfig by passing the object from environmentProvider to the held SdkModule's
 * provideUserPrefs.
 */
package com.zennetec.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.zennetec.sdk.MetaDataConfig;
import com.zennetec.sdk.ServiceNowSdk;
import javax.inject.Provider;

public final class SyncSettingsFactory implements Factory<MetaDataConfig> {
   private final SdkModule module;
   private final Provider<ServiceNowSdk> environmentProvider;

   public SyncSettingsFactory(SdkModule module, Provider<ServiceNowSdk> environmentProvider) {
      this.module = module;
      this.environmentProvider = environmentProvider;
   }

   public static SyncSettingsFactory create(SdkModule module, Provider<ServiceNowSdk> environmentProvider) {
      return new SyncSettingsFactory(module, environmentProvider);
   }

   public static MetaDataConfig provideSyncSettings(SdkModule module, ServiceNowSdk environment) {
      // The result is exactly what provideUserPrefs returns for that object; a null throws a
      // NullPointerException instead of being injected.
      return (MetaDataConfig)Preconditions.checkNotNull(module.provideUserPrefs(environment), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public MetaDataConfig get() {
      // environmentProvider carries the same input type EndpointUrlFactory uses, and here too it
      // is read afresh on each get().
      return provideSyncSettings(this.module, this.environmentProvider.get());
   }
}
