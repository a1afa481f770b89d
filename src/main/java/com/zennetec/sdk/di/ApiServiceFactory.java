package com.zennetec.sdk.di;

import android.content.Context;

import c.c.e_2;
import c.c.j_2;
import com.google.gson.f_2;
import com.zennetec.sdk.network.PreAuthApi;
import f.a.a;
import retrofit2.t.b_2;

/**
 * Builds PreAuthApi from the module and four providers. Nothing is kept, so each get() asks every
 * provider and the module again.
 */
public final class ApiServiceFactory implements e_2<PreAuthApi> {
   private final AppModule2 module;
   private final a<b_2> retrofitProvider;
   private final a<f_2> gsonProvider;
   private final a<Context> contextProvider;
   private final a<i.y.a> clientBuilderProvider;

   public ApiServiceFactory(AppModule2 module, a<b_2> retrofitProvider, a<f_2> gsonProvider, a<Context> contextProvider, a<i.y.a> clientBuilderProvider) {
      this.module = module;
      this.retrofitProvider = retrofitProvider;
      this.gsonProvider = gsonProvider;
      this.contextProvider = contextProvider;
      this.clientBuilderProvider = clientBuilderProvider;
   }

   public static ApiServiceFactory create(AppModule2 module, a<b_2> retrofitProvider, a<f_2> gsonProvider, a<Context> contextProvider, a<i.y.a> clientBuilderProvider) {
      return new ApiServiceFactory(module, retrofitProvider, gsonProvider, contextProvider, clientBuilderProvider);
   }

   public static PreAuthApi provideApiService(AppModule2 module, b_2 retrofit, f_2 gson, Context context, i.y.a clientBuilder) {
      return (PreAuthApi)j_2.c(module.provideApiService(retrofit, gson, context, clientBuilder), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public PreAuthApi get() {
      // Providers are read in parameter order: retrofit, gson, context, then the client builder.
      // The same order reaches module.provideApiService.
      return provideApiService(this.module, this.retrofitProvider.get(), this.gsonProvider.get(), this.contextProvider.get(), this.clientBuilderProvider.get());
   }
}
