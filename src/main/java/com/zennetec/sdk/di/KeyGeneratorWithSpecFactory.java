/*
 * Supplies a KeyGenerator that DatabaseSecurity.createKeyGenerator builds from a
 * KeyGenParameterSpec taken from the injected provider. KeyGeneratorFactory calls getKeyGenerator
 * with no spec and makes no null check, while this path rejects a null result.
 */
package com.zennetec.sdk.di;

import android.security.keystore.KeyGenParameterSpec;

import javax.inject.Provider;

import javax.crypto.KeyGenerator;

public final class KeyGeneratorWithSpecFactory implements dagger.internal.Factory<KeyGenerator> {
    private final DatabaseSecurity module;
  private final Provider<KeyGenParameterSpec> specProvider;

  public KeyGeneratorWithSpecFactory(DatabaseSecurity module,
      Provider<KeyGenParameterSpec> specProvider) {
    this.module = module;
    this.specProvider = specProvider;
  }

  public static KeyGeneratorWithSpecFactory create(DatabaseSecurity module,
      Provider<KeyGenParameterSpec> specProvider) {
    return new KeyGeneratorWithSpecFactory(module, specProvider);
  }

  public static KeyGenerator provideKeyGeneratorWithSpec(DatabaseSecurity instance,
      KeyGenParameterSpec spec) {
    return dagger.internal.Preconditions.checkNotNull(instance.createKeyGenerator(spec), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public KeyGenerator get() {
    // The spec provider is resolved before the module is called, so a failure while building the
    // spec surfaces before createKeyGenerator runs.
    return provideKeyGeneratorWithSpec(module, specProvider.get());
  }
}
