package com.zennetec.sdk.offline;

public final class NullOfflineRepository extends Result2 {
  /**
   * Always passes null to the Result2 constructor.
   */
  public NullOfflineRepository() {
    super(null);
  }
}
