package com.zennetec.sdk.offline;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Stateless singleton. It passes the list to OfflineSyncManager.refreshListAsIterable and returns
 * the same list.
 */
public final class ListRefreshFunction implements Function<List, List> {
  public static final ListRefreshFunction INSTANCE = new ListRefreshFunction();

  private ListRefreshFunction() {}

  @Override
  public final List apply(List value) throws Exception {
    OfflineSyncManager.refreshListAsIterable(value);
    return value;
  }
}
