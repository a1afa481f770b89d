package com.zennetec.sdk.di;

import c.c.e_2;
import c.c.j_2;
import f.a.a;

import net.sqlcipher.database.SQLiteDatabaseHook;

public final class DatabaseHookFactory implements e_2<SQLiteDatabaseHook> {
   private final DatabaseSecurity module;
   /**
    * Several factories here produce a plain String, so which one feeds the passphrase is fixed
    * where create() is called. The type alone does not pick it.
    */
   private final a<String> passphraseProvider;

   public DatabaseHookFactory(DatabaseSecurity module, a<String> passphraseProvider) {
      this.module = module;
      this.passphraseProvider = passphraseProvider;
   }

   public static DatabaseHookFactory create(DatabaseSecurity module, a<String> passphraseProvider) {
      return new DatabaseHookFactory(module, passphraseProvider);
   }

   public static SQLiteDatabaseHook provideDatabaseHook(DatabaseSecurity module, String passphrase) {
      return (SQLiteDatabaseHook)j_2.c(module.createDatabaseHook(passphrase), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public SQLiteDatabaseHook get() {
      return provideDatabaseHook(this.module, this.passphraseProvider.get());
   }
}
