/*
 * Produces an AppAuth AuthorizationServiceConfiguration from two strings handed to
 * AppModule.provideLocalLoginRequest. Each get() reads firstProvider and then secondProvider and
 * passes them in that order, so swapping the two providers at construction swaps the arguments the
 * module sees. The static proxy method throws NullPointerException if the module returns null.
 * AuthServiceConfigFactory has the same shape but calls provideAuthRequest instead.
 */
package com.zennetec.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthConfigFactory implements Factory<net.openid.appauth.AuthorizationServiceConfiguration> {
  private final AppModule module;

  private final Provider<String> firstProvider;

  private final Provider<String> secondProvider;

  public AuthConfigFactory(AppModule module,
      Provider<String> firstProvider, Provider<String> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public net.openid.appauth.AuthorizationServiceConfiguration get() {
    return proxyProvideLocalLoginRequest(module, firstProvider.get(), secondProvider.get());
  }

  public static AuthConfigFactory create(AppModule module,
      Provider<String> firstProvider, Provider<String> secondProvider) {
    return new AuthConfigFactory(module, firstProvider, secondProvider);
  }

  public static net.openid.appauth.AuthorizationServiceConfiguration proxyProvideLocalLoginRequest(AppModule instance, String first,
      String second) {
    return Preconditions.checkNotNull(instance.provideLocalLoginRequest(first, second), "Cannot return null from a non-@Nullable @Provides method");
  }
}
