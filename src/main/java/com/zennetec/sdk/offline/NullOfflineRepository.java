package com.zennetec.sdk.offline;

public final class NullOfflineRepository extends Result2 {
  /**
   * Calls the Result2 constructor.
   */
  public NullOfflineRepository() {
    super();
  }
}
