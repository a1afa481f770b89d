package com.zennetec.sdk.offline;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Stateless singleton. It passes the list to OfflineSyncManager.syncListAsIterable and returns
 * the same list.
 */
public final class ListSyncFunction implements Function<List, List> {
  public static final ListSyncFunction INSTANCE = new ListSyncFunction();

  private ListSyncFunction() {}

  @Override
  public final List apply(List value) throws Exception {
    OfflineSyncManager.syncListAsIterable(value);
    return value;
  }
}
