package com.zennetec.mobilesky.ui.offline;

import c.c.e_2;

public final class OfflineSnackbarStateFactory implements e_2<OfflineSnackbarState> {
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

  /**
   * INSTANCE is built once, when create() first loads this holder class.
   */
  private static final class InstanceHolder {
    private static final OfflineSnackbarStateFactory INSTANCE = new OfflineSnackbarStateFactory();
  }
}
