/*
 * Produces the OkHttpClient by pulling one value from each of eleven providers and handing them,
 * with the held AppModule, to module.provideHttpClient. The builder comes first, then the
 * interceptors in a fixed order, then the TokenAuthenticator, the SocketFactory and the CookieJar
 * last. How the builder is configured and in what order the interceptors are added is decided
 * inside the module; this class only fixes which instance goes into which parameter.
 */
package com.zennetec.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.zennetec.sdk.auth.AuthHeaderInterceptor;
import com.zennetec.sdk.auth.AuthorizationInterceptor;
import com.zennetec.sdk.auth.CookieInterceptor;
import com.zennetec.sdk.auth.SessionContextInterceptor;
import com.zennetec.sdk.auth.TokenAuthenticator;
import com.zennetec.sdk.network.ForbiddenAlertInterceptor;
import com.zennetec.sdk.network.OfflineInterceptor;
import com.zennetec.sdk.network.TimingInterceptor;
import javax.inject.Provider;

import javax.net.SocketFactory;

/**
 * Assembles the OkHttpClient from a builder, seven interceptors, a TokenAuthenticator, a
 * SocketFactory and a cookie jar. All of them are passed straight to module.provideHttpClient.
 */
public final class OkHttpClientFactory implements Factory<okhttp3.OkHttpClient> {
   private final AppModule module;
   private final Provider<okhttp3.OkHttpClient.Builder> clientBuilderProvider;
   /**
    * Field names here do not match the types they carry, so match by type: tokenStoreProvider is
    * the AuthorizationInterceptor, credentialsProvider the SessionContextInterceptor,
    * sessionManagerProvider the AuthHeaderInterceptor and apiConfigProvider the
    * OfflineInterceptor.
    */
   private final Provider<AuthorizationInterceptor> tokenStoreProvider;
   private final Provider<SessionContextInterceptor> credentialsProvider;
   private final Provider<AuthHeaderInterceptor> sessionManagerProvider;
   private final Provider<OfflineInterceptor> apiConfigProvider;
   /**
    * Likewise authInterceptorProvider is the ForbiddenAlertInterceptor, loggingInterceptorProvider
    * the TimingInterceptor, accountStoreProvider the CookieInterceptor and signInHandlerProvider
    * the TokenAuthenticator.
    */
   private final Provider<ForbiddenAlertInterceptor> authInterceptorProvider;
   private final Provider<TimingInterceptor> loggingInterceptorProvider;
   private final Provider<CookieInterceptor> accountStoreProvider;
   private final Provider<TokenAuthenticator> signInHandlerProvider;
   private final Provider<SocketFactory> socketFactoryProvider;
   private final Provider<okhttp3.CookieJar> cookieJarProvider;

   /**
    * The constructor only stores the providers; none is called until get(), so building the
    * factory creates no interceptor.
    */
   public OkHttpClientFactory(AppModule module, Provider<okhttp3.OkHttpClient.Builder> clientBuilderProvider, Provider<AuthorizationInterceptor> tokenStoreProvider, Provider<SessionContextInterceptor> credentialsProvider, Provider<AuthHeaderInterceptor> sessionManagerProvider, Provider<OfflineInterceptor> apiConfigProvider, Provider<ForbiddenAlertInterceptor> authInterceptorProvider, Provider<TimingInterceptor> loggingInterceptorProvider, Provider<CookieInterceptor> accountStoreProvider, Provider<TokenAuthenticator> signInHandlerProvider, Provider<SocketFactory> socketFactoryProvider, Provider<okhttp3.CookieJar> cookieJarProvider) {
      this.module = module;
      this.clientBuilderProvider = clientBuilderProvider;
      this.tokenStoreProvider = tokenStoreProvider;
      this.credentialsProvider = credentialsProvider;
      this.sessionManagerProvider = sessionManagerProvider;
      this.apiConfigProvider = apiConfigProvider;
      this.authInterceptorProvider = authInterceptorProvider;
      this.loggingInterceptorProvider = loggingInterceptorProvider;
      this.accountStoreProvider = accountStoreProvider;
      this.signInHandlerProvider = signInHandlerProvider;
      this.socketFactoryProvider = socketFactoryProvider;
      this.cookieJarProvider = cookieJarProvider;
   }

   public static OkHttpClientFactory create(AppModule module, Provider<okhttp3.OkHttpClient.Builder> clientBuilderProvider, Provider<AuthorizationInterceptor> tokenStoreProvider, Provider<SessionContextInterceptor> credentialsProvider, Provider<AuthHeaderInterceptor> sessionManagerProvider, Provider<OfflineInterceptor> apiConfigProvider, Provider<ForbiddenAlertInterceptor> authInterceptorProvider, Provider<TimingInterceptor> loggingInterceptorProvider, Provider<CookieInterceptor> accountStoreProvider, Provider<TokenAuthenticator> signInHandlerProvider, Provider<SocketFactory> socketFactoryProvider, Provider<okhttp3.CookieJar> cookieJarProvider) {
      return new OkHttpClientFactory(module, clientBuilderProvider, tokenStoreProvider, credentialsProvider, sessionManagerProvider, apiConfigProvider, authInterceptorProvider, loggingInterceptorProvider, accountStoreProvider, signInHandlerProvider, socketFactoryProvider, cookieJarProvider);
   }

   /**
    * Parameters here are named for their types, unlike the fields, and each is passed to
    * module.provideHttpClient in the same position; the client builder is passed as received.
    */
   public static okhttp3.OkHttpClient provideOkHttpClient(AppModule module, okhttp3.OkHttpClient.Builder clientBuilder, AuthorizationInterceptor authorizationInterceptor, SessionContextInterceptor sessionContextInterceptor, AuthHeaderInterceptor authHeaderInterceptor, OfflineInterceptor offlineInterceptor, ForbiddenAlertInterceptor forbiddenAlertInterceptor, TimingInterceptor timingInterceptor, CookieInterceptor cookieInterceptor, TokenAuthenticator tokenAuthenticator, SocketFactory socketFactory, okhttp3.CookieJar cookieJar) {
      // If module.provideHttpClient returns null, Preconditions.checkNotNull throws a
      // NullPointerException with this message instead of injecting null.
      return (okhttp3.OkHttpClient)Preconditions.checkNotNull(module.provideHttpClient(clientBuilder, authorizationInterceptor, sessionContextInterceptor, authHeaderInterceptor, offlineInterceptor, forbiddenAlertInterceptor, timingInterceptor, cookieInterceptor, tokenAuthenticator, socketFactory, cookieJar), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public okhttp3.OkHttpClient get() {
      // All eleven providers are called on every get(), in left-to-right argument order from the
      // builder to the CookieJar, and no client is cached; a single shared client needs a scope
      // applied where this factory is wired.
      return provideOkHttpClient(this.module, this.clientBuilderProvider.get(), this.tokenStoreProvider.get(), this.credentialsProvider.get(), this.sessionManagerProvider.get(), this.apiConfigProvider.get(), this.authInterceptorProvider.get(), this.loggingInterceptorProvider.get(), this.accountStoreProvider.get(), this.signInHandlerProvider.get(), this.socketFactoryProvider.get(), this.cookieJarProvider.get());
   }
}
