package com.zennetec.sdk.offline;

public final class DefaultOfflineConfig extends OfflineConfig {
  /**
   * Takes no arguments. The OfflineConfig superclass is built with a null argument.
   */
  public DefaultOfflineConfig() {
    super(null);
  }
}
