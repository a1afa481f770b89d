/*
 * Supplies the AccountManagerApi by handing an AccountStore to SdkModule.provideAuthManager, which
 * wraps it in a new SecureAccountManager. Nothing is cached, so each get() resolves the store
 * provider and yields a fresh manager object around it. A null result from the module becomes a
 * NullPointerException with a fixed message in the static proxy method.
 */
package com.zennetec.sdk.di;

import com.zennetec.sdk.auth.AccountManagerApi;
import com.zennetec.sdk.auth.AccountStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthManagerFactory implements Factory<AccountManagerApi> {
  private final SdkModule module;

  private final Provider<AccountStore> authProvider;

  public AuthManagerFactory(SdkModule module, Provider<AccountStore> authProvider) {
    this.module = module;
    this.authProvider = authProvider;
  }

  @Override
  public AccountManagerApi get() {
    return proxyProvideAuthManager(module, authProvider.get());
  }

  public static AuthManagerFactory create(
      SdkModule module, Provider<AccountStore> authProvider) {
    return new AuthManagerFactory(module, authProvider);
  }

  public static AccountManagerApi proxyProvideAuthManager(SdkModule instance,
      AccountStore accountStore) {
    return Preconditions.checkNotNull(instance.provideAuthManager(accountStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
