/*
 * Produces an OkHttpClient.Builder by passing four network interceptors and a SocketFactory to
 * HttpClientFactory.createClient. Each get call reads all five providers and then calls the module
 * once. A provider that builds new objects therefore yields a new set for each builder. Other
 * providers receive the builder rather than a finished client; AppModule.provideHttpClient and
 * provideApiService take a builder of this type and call build on it.
 */
package com.zennetec.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import javax.net.SocketFactory;

public final class OAuthConfigFactory implements Factory<okhttp3.OkHttpClient.Builder> {
  private final HttpClientFactory module;

  private final Provider<com.zennetec.sdk.network.UserAgentInterceptor> userAgentInterceptorProvider;

  private final Provider<com.zennetec.sdk.network.TransactionSourceInterceptor> transactionSourceInterceptorProvider;

  private final Provider<com.zennetec.sdk.network.ClientTypeInterceptor> clientTypeInterceptorProvider;

  private final Provider<com.zennetec.sdk.network.EpochDateHeaderInterceptor> epochDateHeaderInterceptorProvider;

  private final Provider<SocketFactory> socketFactoryProvider;

  public OAuthConfigFactory(HttpClientFactory module,
      Provider<com.zennetec.sdk.network.UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<com.zennetec.sdk.network.TransactionSourceInterceptor> transactionSourceInterceptorProvider,
      Provider<com.zennetec.sdk.network.ClientTypeInterceptor> clientTypeInterceptorProvider,
      Provider<com.zennetec.sdk.network.EpochDateHeaderInterceptor> epochDateHeaderInterceptorProvider,
      Provider<SocketFactory> socketFactoryProvider) {
    this.module = module;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
    this.transactionSourceInterceptorProvider = transactionSourceInterceptorProvider;
    this.clientTypeInterceptorProvider = clientTypeInterceptorProvider;
    this.epochDateHeaderInterceptorProvider = epochDateHeaderInterceptorProvider;
    this.socketFactoryProvider = socketFactoryProvider;
  }

  @Override
  public okhttp3.OkHttpClient.Builder get() {
    // Java evaluates arguments left to right, so the providers are queried in parameter order
    // (user agent, transaction source, client type, epoch date header, socket factory); one that
    // throws stops the call before the later providers or createClient run.
    return proxyProvideOAuthConfig(module, userAgentInterceptorProvider.get(), transactionSourceInterceptorProvider.get(), clientTypeInterceptorProvider.get(), epochDateHeaderInterceptorProvider.get(), socketFactoryProvider.get());
  }

  public static OAuthConfigFactory create(HttpClientFactory module,
      Provider<com.zennetec.sdk.network.UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<com.zennetec.sdk.network.TransactionSourceInterceptor> transactionSourceInterceptorProvider,
      Provider<com.zennetec.sdk.network.ClientTypeInterceptor> clientTypeInterceptorProvider,
      Provider<com.zennetec.sdk.network.EpochDateHeaderInterceptor> epochDateHeaderInterceptorProvider,
      Provider<SocketFactory> socketFactoryProvider) {
    // create only stores the providers; nothing is fetched until get runs.
    return new OAuthConfigFactory(module, userAgentInterceptorProvider, transactionSourceInterceptorProvider, clientTypeInterceptorProvider, epochDateHeaderInterceptorProvider, socketFactoryProvider);
  }

  public static okhttp3.OkHttpClient.Builder proxyProvideOAuthConfig(HttpClientFactory instance,
      com.zennetec.sdk.network.UserAgentInterceptor userAgentInterceptor,
      com.zennetec.sdk.network.TransactionSourceInterceptor transactionSourceInterceptor,
      com.zennetec.sdk.network.ClientTypeInterceptor clientTypeInterceptor,
      com.zennetec.sdk.network.EpochDateHeaderInterceptor epochDateHeaderInterceptor,
      SocketFactory socketFactory) {
    // The builder from createClient is null-checked, so callers never receive null; a null result
    // throws NullPointerException with the given message.
    return Preconditions.checkNotNull(instance.createClient(userAgentInterceptor, transactionSourceInterceptor, clientTypeInterceptor, epochDateHeaderInterceptor, socketFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
