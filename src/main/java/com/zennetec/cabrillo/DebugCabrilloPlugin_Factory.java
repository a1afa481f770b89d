/*
 * Supplies DebugCabrilloPlugin instances, which have no dependencies. create returns one shared
 * factory held in a lazily initialized holder class, while get and newInstance build a new plugin
 * on each call.
 */
package com.zennetec.cabrillo;

import dagger.internal.Factory;

public final class DebugCabrilloPlugin_Factory implements Factory<DebugCabrilloPlugin> {
  @Override
  public DebugCabrilloPlugin get() {
    return newInstance();
  }

  public static DebugCabrilloPlugin_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DebugCabrilloPlugin newInstance() {
    return new DebugCabrilloPlugin();
  }

  private static final class InstanceHolder {
    private static final DebugCabrilloPlugin_Factory INSTANCE = new DebugCabrilloPlugin_Factory();
  }
}
