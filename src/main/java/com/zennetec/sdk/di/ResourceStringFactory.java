package com.zennetec.sdk.di;

import android.content.res.Resources;

import c.c.e_2;
import c.c.j_2;
import com.zennetec.sdk.SdkClient;
import f.a.a;

public final class ResourceStringFactory implements e_2<String> {
   private final AppModule module;
   private final a<SdkClient> configProvider;
   private final a<Resources> resourcesProvider;

   public ResourceStringFactory(AppModule module, a<SdkClient> configProvider, a<Resources> resourcesProvider) {
      this.module = module;
      this.configProvider = configProvider;
      this.resourcesProvider = resourcesProvider;
   }

   public static ResourceStringFactory create(AppModule module, a<SdkClient> configProvider, a<Resources> resourcesProvider) {
      return new ResourceStringFactory(module, configProvider, resourcesProvider);
   }

   /**
    * The String is module.provideLogoutMessage for the given config and resources. Other factories
    * here also produce a plain String, so the consumer of this one is chosen where create() is
    * called, not by type.
    */
   public static String provideResourceString(AppModule module, SdkClient config, Resources resources) {
      return (String)j_2.c(module.provideLogoutMessage(config, resources), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public String get() {
      return provideResourceString(this.module, this.configProvider.get(), this.resourcesProvider.get());
   }
}
