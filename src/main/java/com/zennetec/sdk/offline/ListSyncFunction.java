package com.zennetec.sdk.offline;

import e.b.b0.h_2;

import java.util.List;

/**
 * Stateless singleton. It passes the list to OfflineSyncManager.access$2000 and returns the same
 * list.
 */
public final class ListSyncFunction implements h_2<List, List> {
  public static final ListSyncFunction INSTANCE = new ListSyncFunction();

  private ListSyncFunction() {}

  @Override
  public final List apply(List value) throws Exception {
    OfflineSyncManager.access$2000(value);
    return value;
  }
}
