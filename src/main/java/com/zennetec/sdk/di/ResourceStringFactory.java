/*
 * Supplies a String computed by the held AppModule's provideLogoutMessage from the SdkClient
 * config and the Android Resources.
 */
package com.zennetec.sdk.di;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.zennetec.sdk.SdkClient;
import javax.inject.Provider;

public final class ResourceStringFactory implements Factory<String> {
   private final AppModule module;
   private final Provider<SdkClient> configProvider;
   private final Provider<Resources> resourcesProvider;

   public ResourceStringFactory(AppModule module, Provider<SdkClient> configProvider, Provider<Resources> resourcesProvider) {
      this.module = module;
      this.configProvider = configProvider;
      this.resourcesProvider = resourcesProvider;
   }

   public static ResourceStringFactory create(AppModule module, Provider<SdkClient> configProvider, Provider<Resources> resourcesProvider) {
      return new ResourceStringFactory(module, configProvider, resourcesProvider);
   }

   public static String provideResourceString(AppModule module, SdkClient config, Resources resources) {
      // The config goes first and the Resources second, matching provideLogoutMessage; a null
      // result throws a NullPointerException.
      return (String)Preconditions.checkNotNull(module.provideLogoutMessage(config, resources), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public String get() {
      // Both providers are queried on every get(), configProvider before resourcesProvider, so the
      // String follows the config and Resources objects those providers return at that call.
      return provideResourceString(this.module, this.configProvider.get(), this.resourcesProvider.get());
   }
}
