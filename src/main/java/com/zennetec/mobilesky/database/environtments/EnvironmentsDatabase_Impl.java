/*
 * Opens the environments database at schema version 1 and hands out one shared EnvironmentDaoImpl.
 * Room calls createOpenHelper and createInvalidationTracker while building the database. The open
 * helper's delegate then creates the single Environment table on first open and checks an existing
 * schema against the expected columns. On every open it stores the connection and starts change
 * tracking before any user callback runs.
 */
package com.zennetec.mobilesky.database.environtments;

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
 * Room implementation of EnvironmentsDatabase. It covers schema version 1 with the one table
 * Environment, and the DAO is created lazily on first request.
 */
public final class EnvironmentsDatabase_Impl extends EnvironmentsDatabase {
  /**
   * The field is volatile, so a DAO published inside the synchronized block is seen fully built by
   * threads that read it on the fast path.
   */
  private volatile EnvironmentDao _environmentDao;

  @Override
  public EnvironmentDao environmentDao() {
    // The unsynchronized read serves later calls cheaply. The second null check inside the lock
    // stops two racing threads from each building a DAO.
    if (_environmentDao != null) {
      return _environmentDao;
    } else {
      synchronized(this) {
        if(_environmentDao == null) {
          _environmentDao = new EnvironmentDaoImpl(this);
        }
        return _environmentDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The delete runs in a transaction; if it throws, endTransaction without success rolls it
      // back.
      _db.execSQL("DELETE FROM `Environment`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The write-ahead log is checkpointed first. VACUUM, which SQLite refuses inside an open
      // transaction, then compacts the file once the rows are gone.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers are notified of changes to the Environment table only; the maps are empty because
    // there are no shadow or view tables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Environment");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration _configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(_configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // url is the NOT NULL primary key, which makes it the row identity that the DAO's insert
        // replaces on.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Environment` (`url` TEXT NOT NULL, `name` TEXT, `minVersion` TEXT, PRIMARY KEY(`url`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here is the same string passed to RoomOpenHelper below. On a later
        // open, Room compares the two to tell whether the stored schema is the one this code
        // expects, so they must change together.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6e32afb2313a1907f9e8666e5d4b9627')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Environment`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Each registered callback is told that the tables were dropped and their rows lost.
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
        // The connection is stored and the invalidation tracker started before the callbacks run,
        // so a callback that queries or observes already has both ready.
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
        final HashMap<String, TableInfo.Column> _columnsEnvironment = new HashMap<String, TableInfo.Column>(3);
        _columnsEnvironment.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnvironment.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEnvironment.put("minVersion", new TableInfo.Column("minVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEnvironment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEnvironment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEnvironment = new TableInfo("Environment", _columnsEnvironment, _foreignKeysEnvironment, _indicesEnvironment);
        final TableInfo _existingEnvironment = TableInfo.read(_db, "Environment");
        // Any difference in columns, types, nullability, primary key position, foreign keys or
        // indices fails validation. The failure message shows both the expected and the found
        // table info.
        if (! _infoEnvironment.equals(_existingEnvironment)) {
          return new RoomOpenHelper.ValidationResult(false, "Environment(com.zennetec.sdk.auth.environments.EnvironmentModel).\n"
                  + " Expected:\n" + _infoEnvironment + "\n"
                  + " Found:\n" + _existingEnvironment);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6e32afb2313a1907f9e8666e5d4b9627", "0ba29c6a1afacf586b03a26162c72274");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_configuration.context)
        .name(_configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = _configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }
}
