package com.zennetec.sdk.di;

import c.c.e_2;
import c.c.j_2;
import com.zennetec.sdk.ServiceNowSdk;
import f.a.a;

public final class EndpointUrlFactory implements e_2<String> {
   private final AppModule2 module;
   private final a<ServiceNowSdk> environmentProvider;

   public EndpointUrlFactory(AppModule2 module, a<ServiceNowSdk> environmentProvider) {
      this.module = module;
      this.environmentProvider = environmentProvider;
   }

   public static EndpointUrlFactory create(AppModule2 module, a<ServiceNowSdk> environmentProvider) {
      return new EndpointUrlFactory(module, environmentProvider);
   }

   /**
    * The String comes from module.provideAppToken, whatever the factory's name suggests. It is one
    * of several String factories here and is told apart from them only by how it is wired.
    */
   public static String provideEndpointUrl(AppModule2 module, ServiceNowSdk environment) {
      return (String)j_2.c(module.provideAppToken(environment), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public String get() {
      return provideEndpointUrl(this.module, this.environmentProvider.get());
   }
}
