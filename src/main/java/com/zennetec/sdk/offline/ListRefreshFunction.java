package com.zennetec.sdk.offline;

import e.b.b0.h_2;

import java.util.List;

/**
 * Stateless singleton. It passes the list to OfflineSyncManager.access$1900 and returns the same
 * list.
 */
public final class ListRefreshFunction implements h_2<List, List> {
  public static final ListRefreshFunction INSTANCE = new ListRefreshFunction();

  private ListRefreshFunction() {}

  @Override
  public final List apply(List value) throws Exception {
    OfflineSyncManager.access$1900(value);
    return value;
  }
}
