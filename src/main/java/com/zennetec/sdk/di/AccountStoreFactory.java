/*
 * Supplies the AccountStore by passing an AccountManagerDatabase to SdkModule.provideAccountStore,
 * which returns that database's account DAO. Each get() first resolves the database provider and
 * then delegates through the static proxy, which throws NullPointerException with a fixed message
 * instead of returning null. Whether repeated stores share one database depends only on how the
 * database provider is scoped, because this factory caches nothing.
 */
package com.zennetec.sdk.di;

import com.zennetec.sdk.auth.AccountManagerDatabase;
import com.zennetec.sdk.auth.AccountStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountStoreFactory implements Factory<AccountStore> {
  private final SdkModule module;

  private final Provider<AccountManagerDatabase> databaseProvider;

  public AccountStoreFactory(SdkModule module,
      Provider<AccountManagerDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AccountStore get() {
    return proxyProvideAccountStore(module, databaseProvider.get());
  }

  public static AccountStoreFactory create(SdkModule module,
      Provider<AccountManagerDatabase> databaseProvider) {
    return new AccountStoreFactory(module, databaseProvider);
  }

  public static AccountStore proxyProvideAccountStore(SdkModule instance,
      AccountManagerDatabase accountManagerDatabase) {
    return Preconditions.checkNotNull(instance.provideAccountStore(accountManagerDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
