/*
 * Supplies the OAuth token endpoint string. get reads the current SdkClient, and
 * AppModule.buildTokenUrl appends '/oauth_token.do' to its base URL, e.g. a base of 'B' gives
 * 'B/oauth_token.do'. The URL is rebuilt on every call, so it reflects the session returned at
 * that moment.
 */
package com.zennetec.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OAuthTokenUrlFactory implements Factory<String> {
  private final AppModule module;

  private final Provider<com.zennetec.sdk.SdkClient> sessionProvider;

  public OAuthTokenUrlFactory(AppModule module,
      Provider<com.zennetec.sdk.SdkClient> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public String get() {
    return proxyProvideOAuthTokenUrl(module, sessionProvider.get());
  }

  public static OAuthTokenUrlFactory create(AppModule module,
      Provider<com.zennetec.sdk.SdkClient> sessionProvider) {
    return new OAuthTokenUrlFactory(module, sessionProvider);
  }

  public static String proxyProvideOAuthTokenUrl(AppModule instance,
      com.zennetec.sdk.SdkClient session) {
    return Preconditions.checkNotNull(instance.buildTokenUrl(session), "Cannot return null from a non-@Nullable @Provides method");
  }
}
