/*
 * Assembles a Retrofit instance from three inputs, a Moshi, a base URL String and an OkHttpClient,
 * by resolving each provider and passing the values to the static NetModule method.
 */
package com.zennetec.snowchat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import com.squareup.moshi.Moshi;

import retrofit2.Retrofit;

public final class NetModule_GetRetrofitFactory implements Factory<Retrofit> {
  private final Provider<Moshi> moshiProvider;

  /**
   * The base URL is read through this provider on every get(), so each Retrofit built by this
   * factory uses whatever String the binding yields at that moment.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<OkHttpClient> clientProvider;

  public NetModule_GetRetrofitFactory(Provider<Moshi> moshiProvider,
      Provider<String> baseUrlProvider, Provider<OkHttpClient> clientProvider) {
    this.moshiProvider = moshiProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Providers are resolved in argument order, Moshi, base URL, then client, and the result is
    // null-checked before it is returned.
    return getRetrofit(moshiProvider.get(), baseUrlProvider.get(), clientProvider.get());
  }

  public static NetModule_GetRetrofitFactory create(Provider<Moshi> moshiProvider,
      Provider<String> baseUrlProvider, Provider<OkHttpClient> clientProvider) {
    return new NetModule_GetRetrofitFactory(moshiProvider, baseUrlProvider, clientProvider);
  }

  public static Retrofit getRetrofit(Moshi moshi, String baseUrl, OkHttpClient client) {
    return Preconditions.checkNotNull(NetModule.getRetrofit(moshi, baseUrl, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
