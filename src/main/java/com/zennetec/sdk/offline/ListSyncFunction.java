package com.zennetec.sdk.offline;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Stateless singleton. It passes the list to OfflineSyncManager.access$2000 and returns the same
 * list.
 */
public final class ListSyncFunction implements Function<List, List> {
  public static final ListSyncFunction INSTANCE = new ListSyncFunction();

  private ListSyncFunction() {}

  @Override
  public final List apply(List value) throws Exception {
    OfflineSyncManager.access$2000(value);
    return value;
  }
}
