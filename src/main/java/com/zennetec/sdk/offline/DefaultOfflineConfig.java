package com.zennetec.sdk.offline;

public final class DefaultOfflineConfig extends Result2 {
  /**
   * Takes no arguments. Its superclass is Result2.
   */
  public DefaultOfflineConfig() {
    super();
  }
}
