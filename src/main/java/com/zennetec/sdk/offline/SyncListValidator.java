package com.zennetec.sdk.offline;

import io.reactivex.functions.Function;

import java.util.List;

public final class SyncListValidator implements Function {
  public static final SyncListValidator INSTANCE = new SyncListValidator();

  private SyncListValidator() {}

  /**
   * The input must be a List. The same list is returned after
   * PendingOfflineAttachmentSyncManager.asIterable has received it.
   */
  @Override
  public final Object apply(Object value) throws Exception {
    List list = (List) value;
    PendingOfflineAttachmentSyncManager.asIterable(list);
    return list;
  }
}
