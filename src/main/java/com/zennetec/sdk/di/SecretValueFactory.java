/*
 * Supplies a SecureKeyManager.Base64Encoder from the held DatabaseSecurity module's createEncoder,
 * with no other inputs.
 */
package com.zennetec.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.zennetec.sdk.utils.SecureKeyManager.Base64Encoder;

public final class SecretValueFactory implements Factory<Base64Encoder> {
   private final DatabaseSecurity module;

   public SecretValueFactory(DatabaseSecurity module) {
      this.module = module;
   }

   public static SecretValueFactory create(DatabaseSecurity module) {
      return new SecretValueFactory(module);
   }

   public static Base64Encoder provideSecretValue(DatabaseSecurity module) {
      // A null from createEncoder throws a NullPointerException here; each get() calls the module
      // anew, with nothing cached in this factory.
      return (Base64Encoder)Preconditions.checkNotNull(module.createEncoder(), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public Base64Encoder get() {
      return provideSecretValue(this.module);
   }
}
