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
   * Returns createAesKeyGenerator's result directly, without the c.c.j_2.c call the other
   * providers here make.
   */
  public static KeyGenerator provideKeyGenerator(DatabaseSecurity instance) {
    return instance.createAesKeyGenerator();
  }

  @Override
  public KeyGenerator get() {
    return provideKeyGenerator(module);
  }
}
