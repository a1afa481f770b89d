/*
 * Room implementation of UtilityDatabase with one table, NullEntity, which holds a single integer
 * primary-key column named a. createOpenHelper wires up a RoomOpenHelper whose delegate creates,
 * drops and validates that table and forwards create, open and destructive-migration events to the
 * registered callbacks. The helper itself comes from the configuration's sqliteOpenHelperFactory.
 * clearAllTables empties the table inside a transaction, then checkpoints the write-ahead log and
 * vacuums the file.
 */
package com.zennetec.sdk.utils;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UtilityDatabase_Impl extends UtilityDatabase {
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the Room configuration allows main-thread
    // queries.
    super.assertNotMainThread();
    SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `NullEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after endTransaction whether or not the delete succeeded. A FULL checkpoint copies
      // the WAL contents into the main file before VACUUM compacts it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open, for example when clearAllTables is called from inside another transaction.
      if(!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so the tracker watches only NullEntity.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "NullEntity");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 1 is the schema version. A file at another version is moved through the configured
    // migrations, or, when destructive fallback is allowed, rebuilt with dropAllTables followed by
    // createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NullEntity` (`a` INTEGER NOT NULL, PRIMARY KEY(`a`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the schema identity hash, which RoomOpenHelper compares against the
        // passed-in hash on open to detect a schema mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \'fba972a0a81eb23f40a2543ba0e5dfe7\')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `NullEntity`");
        // mCallbacks is null when no callbacks were registered. Otherwise each callback is told
        // about the destructive migration after the table is dropped.
        if(UtilityDatabase_Impl.this.mCallbacks != null) {
          int _size = UtilityDatabase_Impl.this.mCallbacks.size();

          for(int _i = 0; _i < _size; ++_i) {
            ((RoomDatabase.Callback)UtilityDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
          }
        }

      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if(UtilityDatabase_Impl.this.mCallbacks != null) {
          int _size = UtilityDatabase_Impl.this.mCallbacks.size();

          for(int _i = 0; _i < _size; ++_i) {
            ((RoomDatabase.Callback)UtilityDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
          }
        }

      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The opened database is stored and invalidation tracking starts on it before any user
        // onOpen callback runs, so callbacks see a tracked database.
        UtilityDatabase_Impl.this.mDatabase = _db;
        UtilityDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if(UtilityDatabase_Impl.this.mCallbacks != null) {
          int _size = UtilityDatabase_Impl.this.mCallbacks.size();

          for(int _i = 0; _i < _size; ++_i) {
            ((RoomDatabase.Callback)UtilityDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
          }
        }

      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops Room's FTS content-sync triggers ahead of any migration steps.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        HashMap<String, TableInfo.Column> _columnsNullEntity = new HashMap(1);
        // Column a: INTEGER, not null, first primary-key position, no default value, and the final
        // 1 marks it as declared by the entity.
        _columnsNullEntity.put("a", new TableInfo.Column("a", "INTEGER", true, 1, (String)null, 1));
        HashSet<TableInfo.ForeignKey> _foreignKeysNullEntity = new HashSet(0);
        HashSet<TableInfo.Index> _indicesNullEntity = new HashSet(0);
        TableInfo _infoNullEntity = new TableInfo("NullEntity", _columnsNullEntity, _foreignKeysNullEntity, _indicesNullEntity);
        // Reads the real table layout from the file. A mismatch fails validation with the expected
        // and found layouts in the message, and Room reports it as an error on open.
        TableInfo _existingNullEntity = TableInfo.read(_db, "NullEntity");
        if(!_infoNullEntity.equals(_existingNullEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "NullEntity(com.zennetec.sdk.utils.NullEntity).\n Expected:\n" + _infoNullEntity + "\n" + " Found:\n" + _existingNullEntity);
        } else {
          return new RoomOpenHelper.ValidationResult(true, (String)null);
        }
      }
    }, "fba972a0a81eb23f40a2543ba0e5dfe7", "00e10b55f5510361627e4f10b20570b9");
    // The name comes from the Room configuration, and a null name gives an in-memory database.
    SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfigBuilder.name(configuration.name);
    _sqliteConfigBuilder.callback(_openCallback);
    SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    // Which SQLite implementation backs the helper depends on the factory the Room builder was
    // given.
    SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

}
