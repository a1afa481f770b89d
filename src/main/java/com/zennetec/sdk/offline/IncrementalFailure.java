package com.zennetec.sdk.offline;

public final class DefaultOfflineConfig extends OfflineSyncState {
  /**
   * Takes no arguments. Its superclass is OfflineSyncState.
   */
  public DefaultOfflineConfig() {
    super();
  }
}
