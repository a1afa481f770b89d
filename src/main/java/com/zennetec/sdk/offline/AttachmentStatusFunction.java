package com.zennetec.sdk.offline;

import com.zennetec.sdk.offline.db.entity.OfflineDocumentEntity;

import io.reactivex.functions.Function;

/**
 * Hands the given {@link OfflineDocumentEntity} and the received file name to
 * {@link OfflineActionHandler} and returns the entity.
 */
public final class AttachmentStatusFunction implements Function {
  public final OfflineDocumentEntity item;

  public AttachmentStatusFunction(OfflineDocumentEntity item) {
    this.item = item;
  }

  /**
   * The input must be a String or a ClassCastException is thrown. The same entity held in item is
   * returned, not a copy.
   */
  @Override
  public final Object apply(Object obj) throws Exception {
    OfflineDocumentEntity entity = item;
    String localFilename = (String) obj;
    OfflineActionHandler.withDocumentJson(entity, localFilename);
    return entity;
  }
}
