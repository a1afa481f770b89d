/*
 * Casts both inputs to List, passes them to OfflineActionHandler.keepFirstList and returns the
 * first list, so the merged result is always the first argument's list object.
 */
package com.zennetec.sdk.offline;

import io.reactivex.functions.BiFunction;

import java.util.List;

public final class AttachmentListMerger implements BiFunction {
  public static final AttachmentListMerger INSTANCE = new AttachmentListMerger();

  private AttachmentListMerger() {}

  @Override
  public final Object apply(Object first, Object second) throws Exception {
    List firstList = (List) first;
    List secondList = (List) second;
    OfflineActionHandler.keepFirstList(firstList, secondList);
    return firstList;
  }
}
