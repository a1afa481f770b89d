package com.zennetec.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.security.KeyStore;

/**
 * This is a second KeyStore binding beside KeyStoreFactory. It comes from getKeyStore and
 * goes through Preconditions.checkNotNull, so the two are not told apart by type alone.
 */
public final class BackupKeyStoreFactory implements Factory<KeyStore> {
   private final DatabaseSecurity module;

   public BackupKeyStoreFactory(DatabaseSecurity module) {
      this.module = module;
   }

   public static BackupKeyStoreFactory create(DatabaseSecurity module) {
      return new BackupKeyStoreFactory(module);
   }

   public static KeyStore provideBackupKeyStore(DatabaseSecurity module) {
      return (KeyStore)Preconditions.checkNotNull(module.getKeyStore(), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public KeyStore get() {
      return provideBackupKeyStore(this.module);
   }
}
