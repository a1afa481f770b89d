package com.zennetec.sdk.offline;

import io.reactivex.functions.Function;

import java.util.List;

public final class SyncListValidator implements Function {
  public static final SyncListValidator INSTANCE = new SyncListValidator();

  private SyncListValidator() {}

  /**
   * The input must be a List. The same list is returned after access$2000 has received it.
   */
  @Override
  public final Object apply(Object obj) throws Exception {
    List it = (List) obj;
    PendingOfflineAttachmentSyncManager.access$2000(it);
    return it;
  }
}
