package com.zennetec.sdk.di;

import c.c.e_2;
import c.c.j_2;
import com.zennetec.sdk.auth.AuthHeaderInterceptor;
import com.zennetec.sdk.auth.AuthorizationInterceptor;
import com.zennetec.sdk.auth.CookieInterceptor;
import com.zennetec.sdk.auth.SessionContextInterceptor;
import com.zennetec.sdk.auth.TokenAuthenticator;
import com.zennetec.sdk.network.ForbiddenAlertInterceptor;
import com.zennetec.sdk.network.OfflineInterceptor;
import com.zennetec.sdk.network.TimingInterceptor;
import f.a.a;

import javax.net.SocketFactory;

/**
 * Assembles the i.y client from a builder, seven interceptors, a TokenAuthenticator, a
 * SocketFactory and a cookie jar. All of them are passed straight to module.provideHttpClient.
 */
public final class OkHttpClientFactory implements e_2<i.y> {
   private final AppModule module;
   private final a<i.y.a> clientBuilderProvider;
   /**
    * Several field names differ from the types they hold, so go by type and position.
    * tokenStoreProvider holds the AuthorizationInterceptor, credentialsProvider the
    * SessionContextInterceptor, sessionManagerProvider the AuthHeaderInterceptor, and
    * apiConfigProvider the OfflineInterceptor.
    */
   private final a<AuthorizationInterceptor> tokenStoreProvider;
   private final a<SessionContextInterceptor> credentialsProvider;
   private final a<AuthHeaderInterceptor> sessionManagerProvider;
   private final a<OfflineInterceptor> apiConfigProvider;
   /**
    * authInterceptorProvider holds the ForbiddenAlertInterceptor, loggingInterceptorProvider the
    * TimingInterceptor, accountStoreProvider the CookieInterceptor, and signInHandlerProvider the
    * TokenAuthenticator.
    */
   private final a<ForbiddenAlertInterceptor> authInterceptorProvider;
   private final a<TimingInterceptor> loggingInterceptorProvider;
   private final a<CookieInterceptor> accountStoreProvider;
   private final a<TokenAuthenticator> signInHandlerProvider;
   private final a<SocketFactory> socketFactoryProvider;
   private final a<i.m> cookieJarProvider;

   public OkHttpClientFactory(AppModule module, a<i.y.a> clientBuilderProvider, a<AuthorizationInterceptor> tokenStoreProvider, a<SessionContextInterceptor> credentialsProvider, a<AuthHeaderInterceptor> sessionManagerProvider, a<OfflineInterceptor> apiConfigProvider, a<ForbiddenAlertInterceptor> authInterceptorProvider, a<TimingInterceptor> loggingInterceptorProvider, a<CookieInterceptor> accountStoreProvider, a<TokenAuthenticator> signInHandlerProvider, a<SocketFactory> socketFactoryProvider, a<i.m> cookieJarProvider) {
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

   public static OkHttpClientFactory create(AppModule module, a<i.y.a> clientBuilderProvider, a<AuthorizationInterceptor> tokenStoreProvider, a<SessionContextInterceptor> credentialsProvider, a<AuthHeaderInterceptor> sessionManagerProvider, a<OfflineInterceptor> apiConfigProvider, a<ForbiddenAlertInterceptor> authInterceptorProvider, a<TimingInterceptor> loggingInterceptorProvider, a<CookieInterceptor> accountStoreProvider, a<TokenAuthenticator> signInHandlerProvider, a<SocketFactory> socketFactoryProvider, a<i.m> cookieJarProvider) {
      return new OkHttpClientFactory(module, clientBuilderProvider, tokenStoreProvider, credentialsProvider, sessionManagerProvider, apiConfigProvider, authInterceptorProvider, loggingInterceptorProvider, accountStoreProvider, signInHandlerProvider, socketFactoryProvider, cookieJarProvider);
   }

   public static i.y provideOkHttpClient(AppModule module, i.y.a clientBuilder, AuthorizationInterceptor authorizationInterceptor, SessionContextInterceptor sessionContextInterceptor, AuthHeaderInterceptor authHeaderInterceptor, OfflineInterceptor offlineInterceptor, ForbiddenAlertInterceptor forbiddenAlertInterceptor, TimingInterceptor timingInterceptor, CookieInterceptor cookieInterceptor, TokenAuthenticator tokenAuthenticator, SocketFactory socketFactory, i.m cookieJar) {
      return (i.y)j_2.c(module.provideHttpClient(clientBuilder, authorizationInterceptor, sessionContextInterceptor, authHeaderInterceptor, offlineInterceptor, forbiddenAlertInterceptor, timingInterceptor, cookieInterceptor, tokenAuthenticator, socketFactory, cookieJar), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public i.y get() {
      // Providers are read in the order provideOkHttpClient declares its parameters, and that same
      // order is handed on to module.provideHttpClient. When editing, match each provider to its
      // parameter by type, not by field name.
      return provideOkHttpClient(this.module, this.clientBuilderProvider.get(), this.tokenStoreProvider.get(), this.credentialsProvider.get(), this.sessionManagerProvider.get(), this.apiConfigProvider.get(), this.authInterceptorProvider.get(), this.loggingInterceptorProvider.get(), this.accountStoreProvider.get(), this.signInHandlerProvider.get(), this.socketFactoryProvider.get(), this.cookieJarProvider.get());
   }
}
