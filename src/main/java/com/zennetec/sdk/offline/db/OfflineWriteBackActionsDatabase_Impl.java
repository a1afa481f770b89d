/*
 * Room database implementation holding the single OfflineWriteBackActions table at schema version
 * 1. createOpenHelper wires a RoomOpenHelper delegate that creates and drops the table, notifies
 * callbacks and validates the schema. getWriteBackDao hands out one lazily built DAO shared by all
 * callers. createInvalidationTracker registers the table so that LiveData from the DAO reruns
 * after writes, and clearAllTables empties the table and compacts the file.
 */
package com.zennetec.sdk.offline.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class OfflineWriteBackActionsDatabase_Impl extends OfflineWriteBackActionsDatabase {
  private volatile OfflineWriteBackActionDao _offlineWriteBackActionDao;

  @Override
  public OfflineWriteBackActionDao getWriteBackDao() {
    // Double-checked locking on the volatile field: the unlocked read serves the common case, and
    // the recheck inside synchronized keeps two threads from each building a DAO.
    if (_offlineWriteBackActionDao != null) {
      return _offlineWriteBackActionDao;
    } else {
      synchronized(this) {
        if(_offlineWriteBackActionDao == null) {
          _offlineWriteBackActionDao = new OfflineWriteBackActionDao_Impl(this);
        }
        return _offlineWriteBackActionDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the delete and VACUUM that follow do blocking disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `OfflineWriteBackActions`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after endTransaction so the checkpoint sees the committed delete; VACUUM is skipped
      // while an outer transaction is still open, because SQLite rejects VACUUM inside a
      // transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow or view tables, so only writes to OfflineWriteBackActions invalidate observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "OfflineWriteBackActions");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 given to the delegate is the schema version; the two hash strings passed at the end
    // are checked against the hash stored in room_master_table when the file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OfflineWriteBackActions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `postWriteBackActionBody` TEXT, `actionId` TEXT, `writeBackCreatedOnDate` INTEGER, `syncStatus` TEXT, `syncMessage` TEXT, `actionName` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the identity hash that later opens compare with the hash given to
        // RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6f119c48ccfc7bc293c5379b5bcd8440')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `OfflineWriteBackActions`");
        // Callbacks registered on the builder hear of the wipe after the table is dropped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and the invalidation tracker is initialized before callbacks run, so
        // the callbacks can already use the database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before migrations run; this schema has no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsOfflineWriteBackActions = new HashMap<String, TableInfo.Column>(7);
        // Expected shape: id is the only non-null column and the primary key at position 1; every
        // other column is nullable with no default.
        _columnsOfflineWriteBackActions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineWriteBackActions.put("postWriteBackActionBody", new TableInfo.Column("postWriteBackActionBody", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineWriteBackActions.put("actionId", new TableInfo.Column("actionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineWriteBackActions.put("writeBackCreatedOnDate", new TableInfo.Column("writeBackCreatedOnDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineWriteBackActions.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineWriteBackActions.put("syncMessage", new TableInfo.Column("syncMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineWriteBackActions.put("actionName", new TableInfo.Column("actionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineWriteBackActions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineWriteBackActions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflineWriteBackActions = new TableInfo("OfflineWriteBackActions", _columnsOfflineWriteBackActions, _foreignKeysOfflineWriteBackActions, _indicesOfflineWriteBackActions);
        final TableInfo _existingOfflineWriteBackActions = TableInfo.read(_db, "OfflineWriteBackActions");
        // Any difference in columns, foreign keys or indices fails validation, and the message
        // gives the expected and found table info.
        if (! _infoOfflineWriteBackActions.equals(_existingOfflineWriteBackActions)) {
          return new RoomOpenHelper.ValidationResult(false, "OfflineWriteBackActions(com.zennetec.sdk.offline.db.entity.OfflineWriteBackActionEntity).\n"
                  + " Expected:\n" + _infoOfflineWriteBackActions + "\n"
                  + " Found:\n" + _existingOfflineWriteBackActions);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6f119c48ccfc7bc293c5379b5bcd8440", "9cbf1bb9c21b2afe52f551e11925dda5");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The open helper comes from the factory in the configuration, with the database name taken
    // from the configuration and the RoomOpenHelper callback built above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }
}
