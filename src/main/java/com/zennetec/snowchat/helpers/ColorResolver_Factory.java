/*
 * Dagger factory for ColorResolver, which takes no inputs. create() always returns the one shared
 * factory, while get() and newInstance() build a new ColorResolver on every call.
 */
package com.zennetec.snowchat.helpers;

import dagger.internal.Factory;

public final class ColorResolver_Factory implements Factory<ColorResolver> {
  @Override
  public ColorResolver get() {
    return newInstance();
  }

  public static ColorResolver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ColorResolver newInstance() {
    return new ColorResolver();
  }

  /**
   * The holder class is initialized on its first reference, so the shared factory is created the
   * first time create() runs.
   */
  private static final class InstanceHolder {
    private static final ColorResolver_Factory INSTANCE = new ColorResolver_Factory();
  }
}
