/*
 * Hands out the Moshi instance from NetModule; the factory takes no inputs, so every create() call
 * returns the same shared factory object.
 */
package com.zennetec.snowchat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.squareup.moshi.Moshi;

public final class NetModule_GetMoshiFactory implements Factory<Moshi> {
  @Override
  public Moshi get() {
    return getMoshi();
  }

  public static NetModule_GetMoshiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Moshi getMoshi() {
    return Preconditions.checkNotNull(NetModule.getMoshi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Lazy holder idiom: the JVM initializes INSTANCE once, when create() first touches this class.
   */
  private static final class InstanceHolder {
    private static final NetModule_GetMoshiFactory INSTANCE = new NetModule_GetMoshiFactory();
  }
}
