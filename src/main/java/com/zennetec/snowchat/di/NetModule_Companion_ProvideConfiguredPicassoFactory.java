/*
 * Builds a Picasso instance for the graph from a Context, an OkHttpClient and a Picasso Cache by
 * forwarding them to the NetModule companion method. Each get() resolves all three providers
 * first, in argument order, then delegates. create() builds the factory, and the static
 * provideConfiguredPicasso lets callers run the provision directly.
 */
package com.zennetec.snowchat.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.squareup.picasso.Picasso;

import com.squareup.picasso.Cache;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetModule_Companion_ProvideConfiguredPicassoFactory implements Factory<Picasso> {
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Cache> picassoCacheProvider;

  public NetModule_Companion_ProvideConfiguredPicassoFactory(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Cache> picassoCacheProvider) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.picassoCacheProvider = picassoCacheProvider;
  }

  @Override
  public Picasso get() {
    // The three providers are resolved eagerly on every call, and this factory keeps no instance;
    // an exception from any provider stops the call before the companion method runs.
    return provideConfiguredPicasso(contextProvider.get(), okHttpClientProvider.get(), picassoCacheProvider.get());
  }

  public static NetModule_Companion_ProvideConfiguredPicassoFactory create(
      Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Cache> picassoCacheProvider) {
    return new NetModule_Companion_ProvideConfiguredPicassoFactory(contextProvider, okHttpClientProvider, picassoCacheProvider);
  }

  public static Picasso provideConfiguredPicasso(Context context, OkHttpClient okHttpClient,
      Cache picassoCache) {
    // A null from the companion method raises NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(NetModule.Companion.provideConfiguredPicasso(context, okHttpClient, picassoCache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
