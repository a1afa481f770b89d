/*
 * Supplies the Moshi instance through a factory with no dependencies. create() returns one shared
 * factory, and each get() calls NetModule.Companion.getMoshi again.
 */
package com.zennetec.snowchat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.squareup.moshi.Moshi;

public final class NetModule_Companion_GetMoshiFactory implements Factory<Moshi> {
  @Override
  public Moshi get() {
    return getMoshi();
  }

  public static NetModule_Companion_GetMoshiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Moshi getMoshi() {
    return Preconditions.checkNotNull(NetModule.Companion.getMoshi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The nested holder class builds INSTANCE the first time create() touches it, and JVM class
   * initialization makes that single construction thread-safe.
   */
  private static final class InstanceHolder {
    private static final NetModule_Companion_GetMoshiFactory INSTANCE = new NetModule_Companion_GetMoshiFactory();
  }
}
