/*
 * Supplies TableOutputControl instances to Dagger; with no dependencies, create() returns one
 * shared factory, while each get() still builds a new control.
 */
package com.zennetec.snowchat.ui.controls.inline;

import dagger.internal.Factory;

public final class TableOutputControl_Factory implements Factory<TableOutputControl> {
  @Override
  public TableOutputControl get() {
    return newInstance();
  }

  public static TableOutputControl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TableOutputControl newInstance() {
    return new TableOutputControl();
  }

  /**
   * Lazily created on the first create() call through class initialization.
   */
  private static final class InstanceHolder {
    private static final TableOutputControl_Factory INSTANCE = new TableOutputControl_Factory();
  }
}
