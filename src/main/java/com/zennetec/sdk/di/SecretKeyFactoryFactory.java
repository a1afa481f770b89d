/*
 * Supplies a javax.crypto SecretKeyFactory from DatabaseSecurity.createSecretKeyFactory, needing
 * nothing but the module.
 */
package com.zennetec.sdk.di;

import javax.crypto.SecretKeyFactory;

public final class SecretKeyFactoryFactory implements dagger.internal.Factory<SecretKeyFactory> {
    private final DatabaseSecurity module;

  public SecretKeyFactoryFactory(DatabaseSecurity module) {
    this.module = module;
  }

  public static SecretKeyFactoryFactory create(DatabaseSecurity module) {
    return new SecretKeyFactoryFactory(module);
  }

  public static SecretKeyFactory provideSecretKeyFactory(DatabaseSecurity instance) {
    // A null from the module throws NullPointerException with this message, and each get() calls
    // the module again instead of reusing a result.
    return dagger.internal.Preconditions.checkNotNull(instance.createSecretKeyFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SecretKeyFactory get() {
    return provideSecretKeyFactory(module);
  }
}
