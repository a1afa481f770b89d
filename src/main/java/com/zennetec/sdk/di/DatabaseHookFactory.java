/*
 * Supplies a SQLCipher SQLiteDatabaseHook by passing a passphrase String from passphraseProvider
 * to the held DatabaseSecurity module's getLicenseDatabaseHook.
 */
package com.zennetec.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import net.sqlcipher.database.SQLiteDatabaseHook;

public final class DatabaseHookFactory implements Factory<SQLiteDatabaseHook> {
   private final DatabaseSecurity module;
   private final Provider<String> passphraseProvider;

   public DatabaseHookFactory(DatabaseSecurity module, Provider<String> passphraseProvider) {
      this.module = module;
      this.passphraseProvider = passphraseProvider;
   }

   public static DatabaseHookFactory create(DatabaseSecurity module, Provider<String> passphraseProvider) {
      return new DatabaseHookFactory(module, passphraseProvider);
   }

   public static SQLiteDatabaseHook provideDatabaseHook(DatabaseSecurity module, String passphrase) {
      // The passphrase is handed on unchanged; a null hook from the module throws a
      // NullPointerException with the given message.
      return (SQLiteDatabaseHook)Preconditions.checkNotNull(module.getLicenseDatabaseHook(passphrase), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public SQLiteDatabaseHook get() {
      // passphraseProvider is asked on every get(), so each hook is built from the String it
      // returns at that moment.
      return provideDatabaseHook(this.module, this.passphraseProvider.get());
   }
}
