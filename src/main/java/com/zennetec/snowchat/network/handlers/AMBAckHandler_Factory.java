/*
 * Supplies AMBAckHandler objects for Dagger; the handler needs no dependencies, so one shared
 * factory serves every caller and each get() builds a new handler.
 */
package com.zennetec.snowchat.network.handlers;

import dagger.internal.Factory;

public final class AMBAckHandler_Factory implements Factory<AMBAckHandler> {
  @Override
  public AMBAckHandler get() {
    return newInstance();
  }

  public static AMBAckHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AMBAckHandler newInstance() {
    return new AMBAckHandler();
  }

  /**
   * The JVM initializes this holder class once, the first time create() reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final AMBAckHandler_Factory INSTANCE = new AMBAckHandler_Factory();
  }
}
