/*
 * Supplies a Retrofit.Builder, not a built Retrofit, by passing a Gson from gsonProvider to the
 * held SdkModule's provideRetrofitBuilder and rejecting null.
 */
package com.zennetec.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.google.gson.Gson;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit.Builder> {
   private final SdkModule module;
   private final Provider<Gson> gsonProvider;

   public RetrofitFactory(SdkModule module, Provider<Gson> gsonProvider) {
      this.module = module;
      this.gsonProvider = gsonProvider;
   }

   public static RetrofitFactory create(SdkModule module, Provider<Gson> gsonProvider) {
      return new RetrofitFactory(module, gsonProvider);
   }

   public static Retrofit.Builder provideRetrofit(SdkModule module, Gson gson) {
      return (Retrofit.Builder)Preconditions.checkNotNull(module.provideRetrofitBuilder(gson), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public Retrofit.Builder get() {
      // Each get() calls provideRetrofitBuilder again; whether consumers share one builder depends
      // on what the module returns, since nothing is cached here.
      return provideRetrofit(this.module, this.gsonProvider.get());
   }
}
