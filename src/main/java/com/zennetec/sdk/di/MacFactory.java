/*
 * Supplies a Mac from DatabaseSecurity.createMac and throws NullPointerException if the module
 * returns null.
 */
package com.zennetec.sdk.di;

import javax.crypto.Mac;

public final class MacFactory implements dagger.internal.Factory<Mac> {
    private final DatabaseSecurity module;

  public MacFactory(DatabaseSecurity module) {
    this.module = module;
  }

  public static MacFactory create(DatabaseSecurity module) {
    return new MacFactory(module);
  }

  public static Mac provideMac(DatabaseSecurity instance) {
    return dagger.internal.Preconditions.checkNotNull(instance.createMac(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Mac get() {
    // Each get() calls createMac again, so whether one Mac is reused is up to the module.
    return provideMac(module);
  }
}
