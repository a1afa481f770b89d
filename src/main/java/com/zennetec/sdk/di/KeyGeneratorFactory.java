/*
 * Supplies a KeyGenerator straight from DatabaseSecurity.getKeyGenerator, with no input besides
 * the module.
 */
package com.zennetec.sdk.di;

import javax.crypto.KeyGenerator;

public final class KeyGeneratorFactory implements dagger.internal.Factory<KeyGenerator> {
    private final DatabaseSecurity module;

  public KeyGeneratorFactory(DatabaseSecurity module) {
    this.module = module;
  }

  public static KeyGeneratorFactory create(DatabaseSecurity module) {
    return new KeyGeneratorFactory(module);
  }

  /**
   * Returns getKeyGenerator's result directly, without the Preconditions.checkNotNull call the other
   * providers here make.
   */
  public static KeyGenerator provideKeyGenerator(DatabaseSecurity instance) {
    return instance.getKeyGenerator();
  }

  @Override
  public KeyGenerator get() {
    // With no null check, a null from getKeyGenerator reaches the caller of get() unchanged.
    return provideKeyGenerator(module);
  }
}
