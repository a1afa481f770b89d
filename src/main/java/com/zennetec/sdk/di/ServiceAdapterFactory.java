/*
 * Supplies the declared API interface by passing a Retrofit.Builder from retrofitProvider to the
 * held SdkModule's provideApi, rejecting a null result.
 */
package com.zennetec.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.zennetec.sdk.network.AppseeConsentApi;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ServiceAdapterFactory implements Factory<AppseeConsentApi> {
   private final SdkModule module;
   private final Provider<Retrofit.Builder> retrofitProvider;

   public ServiceAdapterFactory(SdkModule module, Provider<Retrofit.Builder> retrofitProvider) {
      this.module = module;
      this.retrofitProvider = retrofitProvider;
   }

   public static ServiceAdapterFactory create(SdkModule module, Provider<Retrofit.Builder> retrofitProvider) {
      return new ServiceAdapterFactory(module, retrofitProvider);
   }

   public static AppseeConsentApi provideServiceAdapter(SdkModule module, Retrofit.Builder retrofit) {
      // The builder is handed to provideApi unchanged; a null result throws a NullPointerException
      // with the given message.
      return (AppseeConsentApi)Preconditions.checkNotNull(module.provideApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public AppseeConsentApi get() {
      // retrofitProvider is asked on each get(), so this factory sees whatever builder that
      // binding yields at the time.
      return provideServiceAdapter(this.module, this.retrofitProvider.get());
   }
}
