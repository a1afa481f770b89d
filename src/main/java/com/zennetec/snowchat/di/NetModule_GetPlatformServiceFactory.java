/*
 * Supplies the PlatformService API by resolving a Retrofit instance and asking the static
 * NetModule method for the service built on it.
 */
package com.zennetec.snowchat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennetec.snowchat.network.PlatformService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_GetPlatformServiceFactory implements Factory<PlatformService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetModule_GetPlatformServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PlatformService get() {
    // Retrofit is resolved before delegation, so any failure while obtaining it surfaces here,
    // before NetModule is reached.
    return getPlatformService(retrofitProvider.get());
  }

  public static NetModule_GetPlatformServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetModule_GetPlatformServiceFactory(retrofitProvider);
  }

  public static PlatformService getPlatformService(Retrofit retrofit) {
    // A null from NetModule raises NullPointerException with the stated message rather than being
    // injected.
    return Preconditions.checkNotNull(NetModule.getPlatformService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
