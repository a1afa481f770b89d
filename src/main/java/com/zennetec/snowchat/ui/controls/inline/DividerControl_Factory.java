/*
 * Builds DividerControl instances with no dependencies. create() returns one shared factory, and
 * each get() makes a new control.
 */
package com.zennetec.snowchat.ui.controls.inline;

import dagger.internal.Factory;

public final class DividerControl_Factory implements Factory<DividerControl> {
  @Override
  public DividerControl get() {
    return newInstance();
  }

  public static DividerControl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DividerControl newInstance() {
    return new DividerControl();
  }

  private static final class InstanceHolder {
    /**
     * Created lazily on first use of the holder, which is the first create() call.
     */
    private static final DividerControl_Factory INSTANCE = new DividerControl_Factory();
  }
}
