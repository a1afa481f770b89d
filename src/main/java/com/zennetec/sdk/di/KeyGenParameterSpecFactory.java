/*
 * Supplies the KeyGenParameterSpec that DatabaseSecurity.createKeySpec builds, checked against
 * null. KeyGeneratorWithSpecFactory can take this factory as its spec provider.
 */
package com.zennetec.sdk.di;

import android.security.keystore.KeyGenParameterSpec;

public final class KeyGenParameterSpecFactory implements dagger.internal.Factory<KeyGenParameterSpec> {
    private final DatabaseSecurity module;

  public KeyGenParameterSpecFactory(DatabaseSecurity module) {
    this.module = module;
  }

  public static KeyGenParameterSpecFactory create(DatabaseSecurity module) {
    return new KeyGenParameterSpecFactory(module);
  }

  public static KeyGenParameterSpec provideKeyGenParameterSpec(DatabaseSecurity instance) {
    // Nothing is kept here, so each get() calls createKeySpec again.
    return dagger.internal.Preconditions.checkNotNull(instance.createKeySpec(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public KeyGenParameterSpec get() {
    return provideKeyGenParameterSpec(module);
  }
}
