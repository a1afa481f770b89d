/*
 * Dagger factory that builds a new UserRepository on every get(), pulling a PreferencesProvider
 * from the injected Provider each time. The static newInstance and create let generated code
 * construct it without reaching the package-private constructor directly.
 */
package com.zennetec.sdk.properties;

import dagger.internal.Factory;

import com.zennetec.sdk.utils.PreferencesProvider;

import javax.inject.Provider;

public final class UserRepositoryFactory implements Factory<UserRepository> {
  private final Provider<PreferencesProvider> contextProvider;

  public UserRepositoryFactory(Provider<PreferencesProvider> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserRepository get() {
    return newInstance(contextProvider.get());
  }

  public static UserRepositoryFactory create(
      Provider<PreferencesProvider> contextProvider) {
    return new UserRepositoryFactory(contextProvider);
  }

  public static UserRepository newInstance(PreferencesProvider contextProvider) {
    return new UserRepository(contextProvider);
  }
}
