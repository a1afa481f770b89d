/*
 * Builds the PreAuthApi service for injection by handing a Retrofit builder, a Gson, a Context and
 * an OkHttp client builder to the held SdkModule instance. get() pulls one value from each of the
 * four providers and passes them, with the module, to the static provideApiService, which rejects
 * a null result.
 */
package com.zennetec.sdk.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.google.gson.Gson;
import com.zennetec.sdk.network.PreAuthApi;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiServiceFactory implements Factory<PreAuthApi> {
   private final SdkModule module;
   private final Provider<Retrofit.Builder> retrofitProvider;
   private final Provider<Gson> gsonProvider;
   private final Provider<Context> contextProvider;
   private final Provider<okhttp3.OkHttpClient.Builder> clientBuilderProvider;

   public ApiServiceFactory(SdkModule module, Provider<Retrofit.Builder> retrofitProvider, Provider<Gson> gsonProvider, Provider<Context> contextProvider, Provider<okhttp3.OkHttpClient.Builder> clientBuilderProvider) {
      this.module = module;
      this.retrofitProvider = retrofitProvider;
      this.gsonProvider = gsonProvider;
      this.contextProvider = contextProvider;
      this.clientBuilderProvider = clientBuilderProvider;
   }

   public static ApiServiceFactory create(SdkModule module, Provider<Retrofit.Builder> retrofitProvider, Provider<Gson> gsonProvider, Provider<Context> contextProvider, Provider<okhttp3.OkHttpClient.Builder> clientBuilderProvider) {
      return new ApiServiceFactory(module, retrofitProvider, gsonProvider, contextProvider, clientBuilderProvider);
   }

   /**
    * Preconditions.checkNotNull throws a NullPointerException carrying the given message if
    * module.provideApiService returns null, so callers never receive null from this method.
    */
   public static PreAuthApi provideApiService(SdkModule module, Retrofit.Builder retrofit, Gson gson, Context context, okhttp3.OkHttpClient.Builder clientBuilder) {
      return (PreAuthApi)Preconditions.checkNotNull(module.provideApiService(retrofit, gson, context, clientBuilder), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public PreAuthApi get() {
      // Java evaluates arguments left to right, so the providers are asked in the order retrofit,
      // gson, context, client builder, once each per call.
      return provideApiService(this.module, this.retrofitProvider.get(), this.gsonProvider.get(), this.contextProvider.get(), this.clientBuilderProvider.get());
   }
}
