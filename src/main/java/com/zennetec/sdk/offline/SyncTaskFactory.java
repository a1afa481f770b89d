/*
 * Dagger Factory for OfflineEntityRepository. One shared factory is held in a nested holder class,
 * and each get() or create() returns a new repository built with no arguments.
 */
package com.zennetec.sdk.offline;

import dagger.internal.Factory;

public final class SyncTaskFactory implements Factory<OfflineEntityRepository> {
  public static com.zennetec.sdk.offline.SyncTaskFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static OfflineEntityRepository create() {
    return new OfflineEntityRepository();
  }

  @Override
  public OfflineEntityRepository get() {
    return create();
  }

  /**
   * The holder class is set up only when getInstance first reads INSTANCE, so the shared factory
   * is made once and on first use.
   */
  private static final class InstanceHolder {
    private static final com.zennetec.sdk.offline.SyncTaskFactory INSTANCE =
        new com.zennetec.sdk.offline.SyncTaskFactory();
  }
}
