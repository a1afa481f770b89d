package com.zennetec.sdk.di;

import android.security.keystore.KeyGenParameterSpec;

import f.a.a;

import javax.crypto.KeyGenerator;

/**
 * Builds an HMAC key generator from a KeyGenParameterSpec. KeyGenParameterSpecFactory supplies
 * that type from the same DatabaseSecurity module.
 */
public final class KeyGeneratorWithSpecFactory implements c.c.e_2<KeyGenerator> {
    private final DatabaseSecurity module;
  private final a<KeyGenParameterSpec> specProvider;

  public KeyGeneratorWithSpecFactory(DatabaseSecurity module,
      a<KeyGenParameterSpec> specProvider) {
    this.module = module;
    this.specProvider = specProvider;
  }

  public static KeyGeneratorWithSpecFactory create(DatabaseSecurity module,
      a<KeyGenParameterSpec> specProvider) {
    return new KeyGeneratorWithSpecFactory(module, specProvider);
  }

  public static KeyGenerator provideKeyGeneratorWithSpec(DatabaseSecurity instance,
      KeyGenParameterSpec spec) {
    return c.c.j_2.c(instance.createHmacKeyGenerator(spec), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public KeyGenerator get() {
    // The spec is read from its provider before the module call, once per get().
    return provideKeyGeneratorWithSpec(module, specProvider.get());
  }
}
