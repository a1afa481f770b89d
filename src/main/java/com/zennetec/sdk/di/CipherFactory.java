package com.zennetec.sdk.di;

import dagger.internal.Factory;

import javax.crypto.Cipher;

public final class CipherFactory implements Factory<Cipher> {
   private final DatabaseSecurity module;

   public CipherFactory(DatabaseSecurity module) {
      this.module = module;
   }

   public static CipherFactory create(DatabaseSecurity module) {
      return new CipherFactory(module);
   }

   /**
    * The result is returned without the Preconditions.checkNotNull wrap, so a null from createCipher reaches the
    * caller.
    */
   public static Cipher provideCipher(DatabaseSecurity module) {
      return module.createCipher();
   }

   @Override
   public Cipher get() {
      return provideCipher(this.module);
   }
}
