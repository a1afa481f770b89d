/*
 * Dagger factory that hands out one shared factory instance, created lazily through the holder
 * class. Each get() returns a new OfflineSnackbarState with updateUser false and
 * userShownEndResult true.
 */
package com.zennetec.mobilesky.ui.offline;

import dagger.internal.Factory;

public final class OfflineSnackbarStateFactory implements Factory<OfflineSnackbarState> {
  @Override
  public OfflineSnackbarState get() {
    return newInstance();
  }

  public static OfflineSnackbarStateFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OfflineSnackbarState newInstance() {
    return new OfflineSnackbarState();
  }

  private static final class InstanceHolder {
    private static final OfflineSnackbarStateFactory INSTANCE = new OfflineSnackbarStateFactory();
  }
}
