/*
 * Opens, checks and clears the single-table blob store through Room. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops, validates and opens the schema; its onOpen hands
 * the open database to the tracker made by createInvalidationTracker before user callbacks run.
 * getBlobStorage gives one RoomBlobStorage per database instance.
 */
package com.zennetec.mobilesky.utils;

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

/**
 * Room implementation of BlobDatabase. It covers schema version 1 with the one table SNBlobEntity
 * (CacheEntry), and the DAO is created lazily on first request.
 */
public final class BlobDatabase_Impl extends BlobDatabase {
  private volatile BlobStorage _blobStorage;

  @Override
  public BlobStorage getBlobStorage() {
    // The volatile read lets callers skip the lock once the DAO exists; the null check inside the
    // lock stops two threads from each building one.
    if (_blobStorage != null) {
      return _blobStorage;
    } else {
      synchronized(this) {
        if(_blobStorage == null) {
          _blobStorage = new RoomBlobStorage(this);
        }
        return _blobStorage;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `SNBlobEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after endTransaction whether or not the delete succeeded; the checkpoint flushes the
      // write-ahead log before space is reclaimed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        // SQLite refuses VACUUM inside a transaction, so it runs only when no outer transaction is
        // still open.
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only SNBlobEntity is watched; no shadow tables or views map onto it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SNBlobEntity");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration _configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(_configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SNBlobEntity` (`key` TEXT NOT NULL, `value` BLOB NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The string stored here is the same one handed to RoomOpenHelper below, which compares it
        // with the stored value when the file is opened.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '47e216d5290a454e4a32e3bf0a52a3b0')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Room calls this for a destructive migration; the table is dropped before callbacks hear
        // of it.
        _db.execSQL("DROP TABLE IF EXISTS `SNBlobEntity`");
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
        // mDatabase must be set and the tracker started before user onOpen callbacks, so queries
        // they run are tracked.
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
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsSNBlobEntity = new HashMap<String, TableInfo.Column>(3);
        // The expected shape: key is TEXT and the primary key, value BLOB, timestamp INTEGER, all
        // NOT NULL, with no foreign keys or indices.
        _columnsSNBlobEntity.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSNBlobEntity.put("value", new TableInfo.Column("value", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSNBlobEntity.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSNBlobEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSNBlobEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSNBlobEntity = new TableInfo("SNBlobEntity", _columnsSNBlobEntity, _foreignKeysSNBlobEntity, _indicesSNBlobEntity);
        final TableInfo _existingSNBlobEntity = TableInfo.read(_db, "SNBlobEntity");
        // Any difference in columns, types, nullability or keys fails the check, and Room then
        // fails the open with this expected-versus-found message.
        if (! _infoSNBlobEntity.equals(_existingSNBlobEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SNBlobEntity(com.zennetec.mobilesky.utils.CacheEntry).\n"
                  + " Expected:\n" + _infoSNBlobEntity + "\n"
                  + " Found:\n" + _existingSNBlobEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "47e216d5290a454e4a32e3bf0a52a3b0", "071382f1885f49c8cf4ea218411433ca");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_configuration.context)
        .name(_configuration.name)
        .callback(_openCallback)
        .build();
    // The configured factory builds the helper; the file is not opened until the database is first
    // used.
    final SupportSQLiteOpenHelper _helper = _configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }
}
