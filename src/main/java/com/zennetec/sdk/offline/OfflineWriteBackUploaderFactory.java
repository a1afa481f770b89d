package com.zennetec.sdk.offline;

import c.c.e_2;

import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.offline.db.OfflineWriteBackActionsDatabase;

import f.a.a;

/**
 * get builds a new uploader every time, reading the database and client from their providers at
 * that moment; nothing is cached.
 */
public final class OfflineWriteBackUploaderFactory implements e_2<OfflineWriteBackUploader> {
  private final a<OfflineWriteBackActionsDatabase> databaseProvider;
  private final a<RestClient> clientProvider;

  public OfflineWriteBackUploaderFactory(a<OfflineWriteBackActionsDatabase> databaseProvider, a<RestClient> clientProvider) {
    this.databaseProvider = databaseProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public OfflineWriteBackUploader get() {
    return newInstance(databaseProvider.get(), clientProvider.get());
  }

  public static OfflineWriteBackUploaderFactory create(a<OfflineWriteBackActionsDatabase> databaseProvider, a<RestClient> clientProvider) {
    return new OfflineWriteBackUploaderFactory(databaseProvider, clientProvider);
  }

  /**
   * Used by callers that already hold the database and client, with no providers involved.
   */
  public static OfflineWriteBackUploader newInstance(OfflineWriteBackActionsDatabase db, RestClient client) {
    return new OfflineWriteBackUploader(db, client);
  }
}
