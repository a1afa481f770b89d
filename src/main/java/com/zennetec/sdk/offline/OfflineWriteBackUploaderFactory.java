/*
 * Dagger factory for OfflineWriteBackUploader. get() resolves the write-back database and the
 * RestClient and builds a new uploader on every call. create() only stores the two providers, and
 * newInstance calls the constructor directly.
 */
package com.zennetec.sdk.offline;

import dagger.internal.Factory;

import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.offline.db.OfflineWriteBackActionsDatabase;

import javax.inject.Provider;

public final class OfflineWriteBackUploaderFactory implements Factory<OfflineWriteBackUploader> {
  private final Provider<OfflineWriteBackActionsDatabase> databaseProvider;
  private final Provider<RestClient> clientProvider;

  public OfflineWriteBackUploaderFactory(Provider<OfflineWriteBackActionsDatabase> databaseProvider, Provider<RestClient> clientProvider) {
    this.databaseProvider = databaseProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public OfflineWriteBackUploader get() {
    // The uploader takes its DAO from the resolved database in its constructor.
    return newInstance(databaseProvider.get(), clientProvider.get());
  }

  public static OfflineWriteBackUploaderFactory create(Provider<OfflineWriteBackActionsDatabase> databaseProvider, Provider<RestClient> clientProvider) {
    return new OfflineWriteBackUploaderFactory(databaseProvider, clientProvider);
  }

  public static OfflineWriteBackUploader newInstance(OfflineWriteBackActionsDatabase db, RestClient client) {
    return new OfflineWriteBackUploader(db, client);
  }
}
