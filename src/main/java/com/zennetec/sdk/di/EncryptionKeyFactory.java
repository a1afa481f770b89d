package com.zennetec.sdk.di;

import c.c.e_2;
import c.c.j_2;
import com.zennetec.sdk.utils.SecureKeyManager;
import f.a.a;

public final class EncryptionKeyFactory implements e_2<String> {
   private final DatabaseSecurity module;
   private final a<SecureKeyManager> secretStoreProvider;

   public EncryptionKeyFactory(DatabaseSecurity module, a<SecureKeyManager> secretStoreProvider) {
      this.module = module;
      this.secretStoreProvider = secretStoreProvider;
   }

   public static EncryptionKeyFactory create(DatabaseSecurity module, a<SecureKeyManager> secretStoreProvider) {
      return new EncryptionKeyFactory(module, secretStoreProvider);
   }

   /**
    * secretStoreProvider supplies a SecureKeyManager, whose value goes to module.getSecureDbKey.
    * The returned key String is not cached, so each get() asks the module again.
    */
   public static String provideEncryptionKey(DatabaseSecurity module, SecureKeyManager keyManager) {
      return (String)j_2.c(module.getSecureDbKey(keyManager), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public String get() {
      return provideEncryptionKey(this.module, this.secretStoreProvider.get());
   }
}
