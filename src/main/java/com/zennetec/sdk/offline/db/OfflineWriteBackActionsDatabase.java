/*
 * Abstract Room database whose only member returns the write-back action DAO.
 */
package com.zennetec.sdk.offline.db;

import androidx.room.RoomDatabase;

public abstract class OfflineWriteBackActionsDatabase
  extends RoomDatabase
{
  public abstract OfflineWriteBackActionDao getWriteBackDao();
}
