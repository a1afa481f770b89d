package com.zennetec.sdk.di;

import dagger.internal.Factory;

import java.security.KeyStore;

public final class KeyStoreFactory implements Factory<KeyStore> {
   private final DatabaseSecurity module;

   public KeyStoreFactory(DatabaseSecurity module) {
      this.module = module;
   }

   public static KeyStoreFactory create(DatabaseSecurity module) {
      return new KeyStoreFactory(module);
   }

   /**
    * There is no Preconditions.checkNotNull wrap here, unlike BackupKeyStoreFactory, so a null from createKeyStore
    * reaches the caller unchanged.
    */
   public static KeyStore provideKeyStore(DatabaseSecurity module) {
      return module.createKeyStore();
   }

   @Override
   public KeyStore get() {
      return provideKeyStore(this.module);
   }
}
