package com.zennetec.sdk.offline;

public final class NullOfflineRepository extends OfflineSyncState {
  /**
   * Calls the OfflineSyncState constructor.
   */
  public NullOfflineRepository() {
    super();
  }
}
