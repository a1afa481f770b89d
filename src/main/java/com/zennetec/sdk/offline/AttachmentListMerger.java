package com.zennetec.sdk.offline;

import io.reactivex.functions.BiFunction;

import java.util.List;

public final class AttachmentListMerger implements BiFunction {
  public static final AttachmentListMerger INSTANCE = new AttachmentListMerger();

  private AttachmentListMerger() {}

  @Override
  public final Object apply(Object obj, Object obj2) throws Exception {
    List listA1 = (List) obj;
    List newList = (List) obj2;
    OfflineActionHandler.access$2100(listA1, newList);
    return listA1;
  }
}
