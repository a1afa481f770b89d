package com.zennetec.sdk.offline;

public final class IncrementalFailure extends OfflineSyncState {
  /**
   * Takes no arguments. Its superclass is OfflineSyncState.
   */
  public IncrementalFailure() {
    super();
  }
}
