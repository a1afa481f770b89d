/*
 * Turns a SecureKeyManager into a String binding through the held DatabaseSecurity module; get()
 * fetches the manager and calls the static provideEncryptionKey, which rejects null.
 */
package com.zennetec.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.zennetec.sdk.utils.SecureKeyManager;
import javax.inject.Provider;

/**
 * Its type is plain Factory<String>, the same as EndpointUrlFactory and ResourceStringFactory, so
 * it is the component's wiring, not the type, that decides which String a consumer receives.
 */
public final class EncryptionKeyFactory implements Factory<String> {
   private final DatabaseSecurity module;
   private final Provider<SecureKeyManager> secretStoreProvider;

   public EncryptionKeyFactory(DatabaseSecurity module, Provider<SecureKeyManager> secretStoreProvider) {
      this.module = module;
      this.secretStoreProvider = secretStoreProvider;
   }

   public static EncryptionKeyFactory create(DatabaseSecurity module, Provider<SecureKeyManager> secretStoreProvider) {
      return new EncryptionKeyFactory(module, secretStoreProvider);
   }

   /**
    * secretStoreProvider supplies a SecureKeyManager, whose value goes to module.getDatabaseKey.
    * The returned key String is not cached, so each get() asks the module again.
    */
   public static String provideEncryptionKey(DatabaseSecurity module, SecureKeyManager keyManager) {
      return (String)Preconditions.checkNotNull(module.getDatabaseKey(keyManager), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public String get() {
      return provideEncryptionKey(this.module, this.secretStoreProvider.get());
   }
}
