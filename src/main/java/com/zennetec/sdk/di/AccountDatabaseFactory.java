/*
 * Supplies the AccountManagerDatabase for injection by passing an EncryptedDatabaseFactory, taken
 * from its provider, to SdkModule.provideAccountDatabase. get() resolves the provider and then
 * delegates to the static proxy method. Nothing is cached here, so each get() runs the module
 * method again and builds another database object.
 */
package com.zennetec.sdk.di;

import com.zennetec.sdk.auth.AccountManagerDatabase;
import com.zennetec.sdk.utils.EncryptedDatabaseFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountDatabaseFactory implements Factory<AccountManagerDatabase> {
  private final SdkModule module;

  private final Provider<EncryptedDatabaseFactory> builderProvider;

  public AccountDatabaseFactory(SdkModule module,
      Provider<EncryptedDatabaseFactory> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public AccountManagerDatabase get() {
    return proxyProvideAccountDatabase(module, builderProvider.get());
  }

  public static AccountDatabaseFactory create(SdkModule module,
      Provider<EncryptedDatabaseFactory> builderProvider) {
    return new AccountDatabaseFactory(module, builderProvider);
  }

  public static AccountManagerDatabase proxyProvideAccountDatabase(SdkModule instance,
      EncryptedDatabaseFactory encryptedDatabaseFactory) {
    // Preconditions.checkNotNull throws NullPointerException with this message when the module
    // returns null, so callers of get() never receive null.
    return Preconditions.checkNotNull(instance.provideAccountDatabase(encryptedDatabaseFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
