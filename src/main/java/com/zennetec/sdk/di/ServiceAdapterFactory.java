package com.zennetec.sdk.di;

import c.c.e_2;
import c.c.j_2;
import com.zennetec.sdk.network.AppseeConsentApi;
import f.a.a;
import retrofit2.t.b_2;

/**
 * Despite its name, this factory yields AppseeConsentApi, built by module.provideApi from the
 * retrofit provider's value. Nothing is cached between get() calls.
 */
public final class ServiceAdapterFactory implements e_2<AppseeConsentApi> {
   private final AppModule2 module;
   private final a<b_2> retrofitProvider;

   public ServiceAdapterFactory(AppModule2 module, a<b_2> retrofitProvider) {
      this.module = module;
      this.retrofitProvider = retrofitProvider;
   }

   public static ServiceAdapterFactory create(AppModule2 module, a<b_2> retrofitProvider) {
      return new ServiceAdapterFactory(module, retrofitProvider);
   }

   public static AppseeConsentApi provideServiceAdapter(AppModule2 module, b_2 retrofit) {
      return (AppseeConsentApi)j_2.c(module.provideApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public AppseeConsentApi get() {
      return provideServiceAdapter(this.module, this.retrofitProvider.get());
   }
}
