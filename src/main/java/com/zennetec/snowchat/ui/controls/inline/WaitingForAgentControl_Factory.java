/*
 * Supplies WaitingForAgentControl instances to Dagger; it needs no dependencies, so create() hands
 * out a single shared factory, and every get() constructs a new control.
 */
package com.zennetec.snowchat.ui.controls.inline;

import dagger.internal.Factory;

public final class WaitingForAgentControl_Factory implements Factory<WaitingForAgentControl> {
  @Override
  public WaitingForAgentControl get() {
    return newInstance();
  }

  public static WaitingForAgentControl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WaitingForAgentControl newInstance() {
    return new WaitingForAgentControl();
  }

  /**
   * Built once, on first use, by class initialization.
   */
  private static final class InstanceHolder {
    private static final WaitingForAgentControl_Factory INSTANCE = new WaitingForAgentControl_Factory();
  }
}
