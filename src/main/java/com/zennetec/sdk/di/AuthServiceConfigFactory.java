/*
 * Produces an AppAuth AuthorizationServiceConfiguration by passing two strings to
 * AppModule.provideAuthRequest, reading firstProvider before secondProvider on each get(). It
 * matches AuthConfigFactory in inputs and output but calls a different module method, so the two
 * factories can yield different configurations from the same kind of inputs. The static proxy
 * method throws NullPointerException rather than return null.
 */
package com.zennetec.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthServiceConfigFactory implements Factory<net.openid.appauth.AuthorizationServiceConfiguration> {
  private final AppModule module;

  private final Provider<String> firstProvider;

  private final Provider<String> secondProvider;

  public AuthServiceConfigFactory(AppModule module,
      Provider<String> firstProvider, Provider<String> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public net.openid.appauth.AuthorizationServiceConfiguration get() {
    return proxyProvideAuthRequest(module, firstProvider.get(), secondProvider.get());
  }

  public static AuthServiceConfigFactory create(AppModule module,
      Provider<String> firstProvider, Provider<String> secondProvider) {
    return new AuthServiceConfigFactory(module, firstProvider, secondProvider);
  }

  public static net.openid.appauth.AuthorizationServiceConfiguration proxyProvideAuthRequest(AppModule instance, String first,
      String second) {
    return Preconditions.checkNotNull(instance.provideAuthRequest(first, second), "Cannot return null from a non-@Nullable @Provides method");
  }
}
