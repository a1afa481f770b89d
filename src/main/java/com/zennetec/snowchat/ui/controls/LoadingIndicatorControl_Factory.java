/*
 * Builds LoadingIndicatorControl instances with no dependencies. create() returns a single shared
 * factory, and each get() constructs a new control.
 */
package com.zennetec.snowchat.ui.controls;

import dagger.internal.Factory;

public final class LoadingIndicatorControl_Factory implements Factory<LoadingIndicatorControl> {
  @Override
  public LoadingIndicatorControl get() {
    return newInstance();
  }

  public static LoadingIndicatorControl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoadingIndicatorControl newInstance() {
    return new LoadingIndicatorControl();
  }

  private static final class InstanceHolder {
    /**
     * Initialized when InstanceHolder is first accessed, which happens on the first create() call.
     */
    private static final LoadingIndicatorControl_Factory INSTANCE = new LoadingIndicatorControl_Factory();
  }
}
