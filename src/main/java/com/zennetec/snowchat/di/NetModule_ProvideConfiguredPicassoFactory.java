/*
 * Provides the Picasso image loader by resolving a Context, an OkHttpClient and a Picasso Cache
 * and handing them to the static NetModule.provideConfiguredPicasso. Construction happens on every
 * get(), since this factory holds no instance, so any single-instance behaviour must come from the
 * scope the binding is given.
 */
package com.zennetec.snowchat.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.squareup.picasso.Picasso;

import com.squareup.picasso.Cache;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetModule_ProvideConfiguredPicassoFactory implements Factory<Picasso> {
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Cache> picassoCacheProvider;

  public NetModule_ProvideConfiguredPicassoFactory(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Cache> picassoCacheProvider) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.picassoCacheProvider = picassoCacheProvider;
  }

  @Override
  public Picasso get() {
    // All three inputs are resolved before the call; an exception from any provider stops Picasso
    // construction.
    return provideConfiguredPicasso(contextProvider.get(), okHttpClientProvider.get(), picassoCacheProvider.get());
  }

  public static NetModule_ProvideConfiguredPicassoFactory create(
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Cache> picassoCacheProvider) {
    return new NetModule_ProvideConfiguredPicassoFactory(contextProvider, okHttpClientProvider, picassoCacheProvider);
  }

  public static Picasso provideConfiguredPicasso(Context context, OkHttpClient okHttpClient,
      Cache picassoCache) {
    // A null result is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(NetModule.provideConfiguredPicasso(context, okHttpClient, picassoCache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
