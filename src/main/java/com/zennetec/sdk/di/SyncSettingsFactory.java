package com.zennetec.sdk.di;

import c.c.e_2;
import c.c.j_2;
import com.zennetec.sdk.MetaDataConfig;
import com.zennetec.sdk.ServiceNowSdk;
import f.a.a;

public final class SyncSettingsFactory implements e_2<MetaDataConfig> {
   private final AppModule2 module;
   private final a<ServiceNowSdk> environmentProvider;

   public SyncSettingsFactory(AppModule2 module, a<ServiceNowSdk> environmentProvider) {
      this.module = module;
      this.environmentProvider = environmentProvider;
   }

   public static SyncSettingsFactory create(AppModule2 module, a<ServiceNowSdk> environmentProvider) {
      return new SyncSettingsFactory(module, environmentProvider);
   }

   /**
    * The MetaDataConfig is what module.provideUserPrefs returns for the ServiceNowSdk environment.
    * The factory name and the module method differ, so trace it by the method.
    */
   public static MetaDataConfig provideSyncSettings(AppModule2 module, ServiceNowSdk environment) {
      return (MetaDataConfig)j_2.c(module.provideUserPrefs(environment), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public MetaDataConfig get() {
      return provideSyncSettings(this.module, this.environmentProvider.get());
   }
}
