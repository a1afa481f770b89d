package com.zennetec.sdk.offline;

public final class Success extends OfflineSyncState {
  /**
   * Calls the OfflineSyncState constructor.
   */
  public Success() {
    super();
  }
}
