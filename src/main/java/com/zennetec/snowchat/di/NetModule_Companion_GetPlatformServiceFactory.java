/*
 * Builds a PlatformService from the injected Retrofit by calling
 * NetModule.Companion.getPlatformService, and rejects a null result. The static method lets a
 * caller that already holds a Retrofit skip the provider.
 */
package com.zennetec.snowchat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennetec.snowchat.network.PlatformService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_Companion_GetPlatformServiceFactory implements Factory<PlatformService> {
  /**
   * The provider is read once per get(); whether the same Retrofit comes back each time depends on
   * the provider's scope.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetModule_Companion_GetPlatformServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static NetModule_Companion_GetPlatformServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetModule_Companion_GetPlatformServiceFactory(retrofitProvider);
  }

  public static PlatformService getPlatformService(Retrofit retrofit) {
    // If the companion returns null, a NullPointerException with the quoted message is thrown
    // here.
    return Preconditions.checkNotNull(NetModule.Companion.getPlatformService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PlatformService get() {
    return getPlatformService(retrofitProvider.get());
  }
}
