/*
 * Backs the preference database with Room's open helper. It lazily builds one DAO, empties all six
 * value tables on request, and defines how tables are created, dropped and checked when SQLite
 * opens the file. Each preference type has its own table keyed by the pair (nameSpace, key), so a
 * key may repeat across namespaces but not within one table. On open, RoomOpenHelper compares the
 * stored identity hash, creates or migrates, then runs onValidateSchema and onOpen.
 */
package com.zennetec.sdk.preferences;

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

public final class PreferenceDatabase_Impl extends PreferenceDatabase {
  /**
   * Cached DAO. It is volatile so a thread that sees it non-null on the unlocked path also sees
   * the fully built object.
   */
  private volatile PreferenceDao _preferenceDao;

  /**
   * Uses double-checked lazy initialisation. The first read skips the lock once the DAO exists,
   * and the second check inside the lock stops two racing threads from each building one, so all
   * callers share one instance.
   */
  @Override
  public PreferenceDao getPreferenceDao() {
    if (_preferenceDao != null) {
      return _preferenceDao;
    } else {
      synchronized(this) {
        if(_preferenceDao == null) {
          _preferenceDao = new PreferenceDaoImpl(this);
        }
        return _preferenceDao;
      }
    }
  }

  /**
   * Deletes the rows of all six tables in one transaction, so a failure part-way rolls back every
   * delete. The tables themselves and room_master_table remain.
   */
  @Override
  public void clearAllTables() {
    // Room throws here on the main thread unless the database was built to allow main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `BooleanPreferenceEntity`");
      _db.execSQL("DELETE FROM `IntPreferenceEntity`");
      _db.execSQL("DELETE FROM `StringPreferenceEntity`");
      _db.execSQL("DELETE FROM `LongPreferenceEntity`");
      _db.execSQL("DELETE FROM `FloatPreferenceEntity`");
      _db.execSQL("DELETE FROM `StringSetPreferenceEntity`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even after an exception. Without setTransactionSuccessful the deletes are rolled
      // back.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log into the main file before VACUUM rebuilds it.
      // The cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while a caller still holds an
      // outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * No shadow tables or views exist, so both maps are empty and only the six table names are
   * observed.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BooleanPreferenceEntity","IntPreferenceEntity","StringPreferenceEntity","LongPreferenceEntity","FloatPreferenceEntity","StringSetPreferenceEntity");
  }

  /**
   * Wraps the schema logic in a RoomOpenHelper callback, then asks the configured factory for the
   * SQLite helper that will use it.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 matches the @Database version, and any other on-disk version sends Room
    // into migration or a destructive drop. The first hash must equal the one inserted into
    // room_master_table below. The second is accepted as a legacy hash.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The composite primary key allows at most one row per (nameSpace, key) pair. Boolean, int
        // and long values all use SQLite's INTEGER type.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BooleanPreferenceEntity` (`nameSpace` TEXT NOT NULL, `key` TEXT NOT NULL, `value` INTEGER NOT NULL, PRIMARY KEY(`nameSpace`, `key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `IntPreferenceEntity` (`nameSpace` TEXT NOT NULL, `key` TEXT NOT NULL, `value` INTEGER NOT NULL, PRIMARY KEY(`nameSpace`, `key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StringPreferenceEntity` (`nameSpace` TEXT NOT NULL, `key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`nameSpace`, `key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LongPreferenceEntity` (`nameSpace` TEXT NOT NULL, `key` TEXT NOT NULL, `value` INTEGER NOT NULL, PRIMARY KEY(`nameSpace`, `key`))");
        // Floats are stored as REAL. String and string-set values both use TEXT, and every value
        // column is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FloatPreferenceEntity` (`nameSpace` TEXT NOT NULL, `key` TEXT NOT NULL, `value` REAL NOT NULL, PRIMARY KEY(`nameSpace`, `key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StringSetPreferenceEntity` (`nameSpace` TEXT NOT NULL, `key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`nameSpace`, `key`))");
        // Keeps the schema identity hash in a single row with id 42. INSERT OR REPLACE overwrites
        // that row instead of adding another.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '12282b8959fe9fcb5fd6faef6cf606c5')");
      }

      // Runs during a destructive migration. The tables are dropped, each callback is told, and
      // Room then rebuilds the tables through createAllTables.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `BooleanPreferenceEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `IntPreferenceEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `StringPreferenceEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `LongPreferenceEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `FloatPreferenceEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `StringSetPreferenceEntity`");
        // mCallbacks may be null, so every callback loop in this delegate is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Room calls this for a brand-new file after createAllTables. It only forwards to callbacks.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // mDatabase and the invalidation tracker are set up before callbacks run, so queries issued
      // from an onOpen callback find a ready database.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes Room's FTS sync triggers before migrating. No table here is an FTS table.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Reads each table's live shape with TableInfo.read and compares it with the expected
      // columns, foreign keys and indices. The first mismatch returns a failed result holding both
      // descriptions, and Room throws with that message. Tables are checked in a fixed order, so
      // only the earliest mismatch is reported.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsBooleanPreferenceEntity = new HashMap<String, TableInfo.Column>(3);
        // Column arguments are name, SQL type, NOT NULL flag, primary-key position, default value
        // and origin. nameSpace is at position 1 and key at position 2, matching PRIMARY
        // KEY(`nameSpace`, `key`).
        _columnsBooleanPreferenceEntity.put("nameSpace", new TableInfo.Column("nameSpace", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooleanPreferenceEntity.put("key", new TableInfo.Column("key", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 0 keeps value out of the primary key. A stored column of another type or
        // nullability fails the comparison.
        _columnsBooleanPreferenceEntity.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty because the CREATE TABLE statement declares no foreign keys or
        // indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBooleanPreferenceEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBooleanPreferenceEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBooleanPreferenceEntity = new TableInfo("BooleanPreferenceEntity", _columnsBooleanPreferenceEntity, _foreignKeysBooleanPreferenceEntity, _indicesBooleanPreferenceEntity);
        final TableInfo _existingBooleanPreferenceEntity = TableInfo.read(_db, "BooleanPreferenceEntity");
        // A missing table also fails here, since TableInfo.read then finds no columns.
        if (! _infoBooleanPreferenceEntity.equals(_existingBooleanPreferenceEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "BooleanPreferenceEntity(com.zennetec.sdk.preferences.BooleanPreferenceEntity).\n"
                  + " Expected:\n" + _infoBooleanPreferenceEntity + "\n"
                  + " Found:\n" + _existingBooleanPreferenceEntity);
        }
        // The int table gets the same check. Each later block differs only in the table name and
        // the value column's type.
        final HashMap<String, TableInfo.Column> _columnsIntPreferenceEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsIntPreferenceEntity.put("nameSpace", new TableInfo.Column("nameSpace", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIntPreferenceEntity.put("key", new TableInfo.Column("key", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIntPreferenceEntity.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIntPreferenceEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIntPreferenceEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIntPreferenceEntity = new TableInfo("IntPreferenceEntity", _columnsIntPreferenceEntity, _foreignKeysIntPreferenceEntity, _indicesIntPreferenceEntity);
        final TableInfo _existingIntPreferenceEntity = TableInfo.read(_db, "IntPreferenceEntity");
        if (! _infoIntPreferenceEntity.equals(_existingIntPreferenceEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "IntPreferenceEntity(com.zennetec.sdk.preferences.IntPreferenceEntity).\n"
                  + " Expected:\n" + _infoIntPreferenceEntity + "\n"
                  + " Found:\n" + _existingIntPreferenceEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsStringPreferenceEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsStringPreferenceEntity.put("nameSpace", new TableInfo.Column("nameSpace", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStringPreferenceEntity.put("key", new TableInfo.Column("key", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStringPreferenceEntity.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStringPreferenceEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStringPreferenceEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStringPreferenceEntity = new TableInfo("StringPreferenceEntity", _columnsStringPreferenceEntity, _foreignKeysStringPreferenceEntity, _indicesStringPreferenceEntity);
        final TableInfo _existingStringPreferenceEntity = TableInfo.read(_db, "StringPreferenceEntity");
        if (! _infoStringPreferenceEntity.equals(_existingStringPreferenceEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "StringPreferenceEntity(com.zennetec.sdk.preferences.StringPreferenceEntity).\n"
                  + " Expected:\n" + _infoStringPreferenceEntity + "\n"
                  + " Found:\n" + _existingStringPreferenceEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsLongPreferenceEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsLongPreferenceEntity.put("nameSpace", new TableInfo.Column("nameSpace", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLongPreferenceEntity.put("key", new TableInfo.Column("key", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLongPreferenceEntity.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLongPreferenceEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLongPreferenceEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLongPreferenceEntity = new TableInfo("LongPreferenceEntity", _columnsLongPreferenceEntity, _foreignKeysLongPreferenceEntity, _indicesLongPreferenceEntity);
        final TableInfo _existingLongPreferenceEntity = TableInfo.read(_db, "LongPreferenceEntity");
        if (! _infoLongPreferenceEntity.equals(_existingLongPreferenceEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "LongPreferenceEntity(com.zennetec.sdk.preferences.LongPreferenceEntity).\n"
                  + " Expected:\n" + _infoLongPreferenceEntity + "\n"
                  + " Found:\n" + _existingLongPreferenceEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsFloatPreferenceEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsFloatPreferenceEntity.put("nameSpace", new TableInfo.Column("nameSpace", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFloatPreferenceEntity.put("key", new TableInfo.Column("key", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // REAL here matches the FloatPreferenceEntity column created above, so a stored INTEGER
        // column fails validation.
        _columnsFloatPreferenceEntity.put("value", new TableInfo.Column("value", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFloatPreferenceEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFloatPreferenceEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFloatPreferenceEntity = new TableInfo("FloatPreferenceEntity", _columnsFloatPreferenceEntity, _foreignKeysFloatPreferenceEntity, _indicesFloatPreferenceEntity);
        final TableInfo _existingFloatPreferenceEntity = TableInfo.read(_db, "FloatPreferenceEntity");
        if (! _infoFloatPreferenceEntity.equals(_existingFloatPreferenceEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "FloatPreferenceEntity(com.zennetec.sdk.preferences.FloatPreferenceEntity).\n"
                  + " Expected:\n" + _infoFloatPreferenceEntity + "\n"
                  + " Found:\n" + _existingFloatPreferenceEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsStringSetPreferenceEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsStringSetPreferenceEntity.put("nameSpace", new TableInfo.Column("nameSpace", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStringSetPreferenceEntity.put("key", new TableInfo.Column("key", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStringSetPreferenceEntity.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStringSetPreferenceEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStringSetPreferenceEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStringSetPreferenceEntity = new TableInfo("StringSetPreferenceEntity", _columnsStringSetPreferenceEntity, _foreignKeysStringSetPreferenceEntity, _indicesStringSetPreferenceEntity);
        final TableInfo _existingStringSetPreferenceEntity = TableInfo.read(_db, "StringSetPreferenceEntity");
        if (! _infoStringSetPreferenceEntity.equals(_existingStringSetPreferenceEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "StringSetPreferenceEntity(com.zennetec.sdk.preferences.StringSetPreferenceEntity).\n"
                  + " Expected:\n" + _infoStringSetPreferenceEntity + "\n"
                  + " Found:\n" + _existingStringSetPreferenceEntity);
        }
        // Reached only when all six tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "12282b8959fe9fcb5fd6faef6cf606c5", "c1fcad9f29f79c296af06cc46c76b478");
    // Only the context, file name and callback from the Room configuration reach SQLite. The
    // factory chosen on the builder creates the helper, which opens the file when a database is
    // first requested.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }
}
