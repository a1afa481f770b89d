/*
 * Dagger Factory for OfflineEntityProcessor. One shared factory is held in a nested holder class,
 * and each get() or create() returns a new processor built with no arguments.
 */
package com.zennetec.sdk.offline;

import dagger.internal.Factory;

public final class OfflineRequestManagerFactory implements Factory<OfflineEntityProcessor> {
  public static OfflineRequestManagerFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static OfflineEntityProcessor create() {
    return new OfflineEntityProcessor();
  }

  @Override
  public OfflineEntityProcessor get() {
    return create();
  }

  /**
   * The JVM sets up this holder class the first time getInstance reads INSTANCE, so the shared
   * factory is made lazily and only once.
   */
  private static final class InstanceHolder {
    private static final OfflineRequestManagerFactory INSTANCE = new OfflineRequestManagerFactory();
  }
}
