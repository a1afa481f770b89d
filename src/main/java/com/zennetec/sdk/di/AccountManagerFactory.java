/*
 * Supplies the platform AccountManager through SdkModule.provideAccountManager, which calls
 * AccountManager.get with a Context. The Context is read from the injected provider on every
 * get(), and no result is kept between calls. The static proxy method can also be called directly
 * with ready values, and it throws NullPointerException if the module returns null.
 */
package com.zennetec.sdk.di;

import android.accounts.AccountManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountManagerFactory implements Factory<AccountManager> {
  private final SdkModule module;

  private final Provider<Context> contextProvider;

  public AccountManagerFactory(SdkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountManager get() {
    return proxyProvideAccountManager(module, contextProvider.get());
  }

  public static AccountManagerFactory create(SdkModule module,
      Provider<Context> contextProvider) {
    return new AccountManagerFactory(module, contextProvider);
  }

  public static AccountManager proxyProvideAccountManager(SdkModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideAccountManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
