/*
 * Assembles a Retrofit instance from three injected inputs: a Moshi instance, a base-URL String
 * and an OkHttpClient, passed in that order to NetModule.Companion.getRetrofit. Each get() fetches
 * all three from their providers and then calls the companion once, and a null result is rejected.
 */
package com.zennetec.snowchat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import com.squareup.moshi.Moshi;

import retrofit2.Retrofit;

public final class NetModule_Companion_GetRetrofitFactory implements Factory<Retrofit> {
  private final Provider<Moshi> moshiProvider;

  /**
   * This field is typed as a plain String provider and supplies the base URL argument.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<OkHttpClient> clientProvider;

  public NetModule_Companion_GetRetrofitFactory(Provider<Moshi> moshiProvider,
      Provider<String> baseUrlProvider,
      Provider<OkHttpClient> clientProvider) {
    this.moshiProvider = moshiProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.clientProvider = clientProvider;
  }

  public static NetModule_Companion_GetRetrofitFactory create(Provider<Moshi> moshiProvider,
      Provider<String> baseUrlProvider,
      Provider<OkHttpClient> clientProvider) {
    return new NetModule_Companion_GetRetrofitFactory(moshiProvider, baseUrlProvider, clientProvider);
  }

  public static Retrofit getRetrofit(Moshi moshi, String baseUrl, OkHttpClient client) {
    // A null Retrofit from the companion fails at once with a NullPointerException carrying the
    // quoted message.
    return Preconditions.checkNotNull(NetModule.Companion.getRetrofit(moshi, baseUrl, client), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Retrofit get() {
    // The arguments follow getRetrofit's parameter order. The three types differ, so a misordered
    // argument would not compile.
    return getRetrofit(moshiProvider.get(), baseUrlProvider.get(), clientProvider.get());
  }
}
