/*
 * Builds the SQLCipher SupportFactory, the open-helper factory Room uses for encrypted databases,
 * by handing a passphrase and a database hook to DatabaseSecurity.createSupportFactory. Each get
 * call reads both providers and calls the module once.
 */
package com.zennetec.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.sqlcipher.database.SQLiteDatabaseHook;
import net.sqlcipher.database.SupportFactory;

public final class DatabaseSupportFactory implements Factory<SupportFactory> {
  private final DatabaseSecurity module;

  private final Provider<String> passphraseProvider;

  private final Provider<SQLiteDatabaseHook> hookProvider;

  public DatabaseSupportFactory(DatabaseSecurity module,
      Provider<String> passphraseProvider,
      Provider<SQLiteDatabaseHook> hookProvider) {
    this.module = module;
    this.passphraseProvider = passphraseProvider;
    this.hookProvider = hookProvider;
  }

  @Override
  public SupportFactory get() {
    // The passphrase provider is read before the hook provider; both are fetched before the module
    // runs.
    return proxyProvideSupportFactory(module, passphraseProvider.get(), hookProvider.get());
  }

  public static DatabaseSupportFactory create(DatabaseSecurity module,
      Provider<String> passphraseProvider,
      Provider<SQLiteDatabaseHook> hookProvider) {
    return new DatabaseSupportFactory(module, passphraseProvider, hookProvider);
  }

  public static SupportFactory proxyProvideSupportFactory(
      DatabaseSecurity instance, String passphrase,
      SQLiteDatabaseHook hook) {
    // A null from createSupportFactory throws NullPointerException here, before any database is
    // opened with it.
    return Preconditions.checkNotNull(instance.createSupportFactory(passphrase, hook), "Cannot return null from a non-@Nullable @Provides method");
  }
}
