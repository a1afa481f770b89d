/*
 * Builds the SQLite open helper for a version-1 Room database that holds six preference tables,
 * each pairing a TEXT primary-key name with one typed value column. On first creation it creates
 * the tables and writes an identity hash into room_master_table. RoomOpenHelper compares that
 * stored hash with the two hashes passed in, and onValidateSchema checks the live tables against
 * the expected layout, stopping at the first mismatch. The invalidation tracker watches the same
 * six tables, which is what makes the Flowables from LegacyPreferenceDao_Impl re-query after
 * writes. The DAO is built on first request and then reused.
 */
package com.zennetec.sdk.preferences;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PreferenceMigrationDatabase_Impl extends PreferenceMigrationDatabase {
  // Volatile so that threads reading the field without the lock see a fully constructed DAO once
  // getMigrationDao publishes it from its synchronized block.
  private volatile LegacyPreferenceDao _legacyPreferenceDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 given to Delegate is the schema version; the two hash strings passed after the
    // delegate are what RoomOpenHelper checks against room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each table uses name as its primary key, so it holds one row per preference name; IF NOT
        // EXISTS makes a repeated create harmless.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LongPreference` (`name` TEXT NOT NULL, `value` INTEGER NOT NULL, PRIMARY KEY(`name`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BooleanPreference` (`name` TEXT NOT NULL, `value` INTEGER NOT NULL, PRIMARY KEY(`name`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StringPreference` (`name` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`name`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StringSetPreference` (`name` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`name`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `IntPreference` (`name` TEXT NOT NULL, `value` INTEGER NOT NULL, PRIMARY KEY(`name`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FloatPreference` (`name` TEXT NOT NULL, `value` REAL NOT NULL, PRIMARY KEY(`name`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites any earlier hash in row 42 instead of failing on the
        // duplicate key.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a56483239566e02b7bb4c0aedc7c793c')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the six preference tables are dropped, and room_master_table keeps its row;
        // registered callbacks are then told a destructive migration happened.
        _db.execSQL("DROP TABLE IF EXISTS `LongPreference`");
        _db.execSQL("DROP TABLE IF EXISTS `BooleanPreference`");
        _db.execSQL("DROP TABLE IF EXISTS `StringPreference`");
        _db.execSQL("DROP TABLE IF EXISTS `StringSetPreference`");
        _db.execSQL("DROP TABLE IF EXISTS `IntPreference`");
        _db.execSQL("DROP TABLE IF EXISTS `FloatPreference`");
        // The callback list is checked for null before every loop over it in this delegate.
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
        // The opened database is stored and the invalidation tracker started before user callbacks
        // run, so code in those callbacks can query and observe tables.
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
        // Room removes FTS sync triggers before any migration; this database declares no FTS
        // tables, since the shadow-table map is empty.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing has to be restored after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsLongPreference = new HashMap<String, TableInfo.Column>(2);
        // The arguments are name, type, notNull, primary-key position, default value and origin:
        // name is key position 1, value is 0 (not in the key), both are NOT NULL, and neither has
        // a default.
        _columnsLongPreference.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLongPreference.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLongPreference = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLongPreference = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLongPreference = new TableInfo("LongPreference", _columnsLongPreference, _foreignKeysLongPreference, _indicesLongPreference);
        // TableInfo.read inspects the live table. Any difference in columns, types, keys or
        // indices returns a failed result whose message shows the expected and found layouts, and
        // the remaining tables go unchecked.
        final TableInfo _existingLongPreference = TableInfo.read(_db, "LongPreference");
        if (! _infoLongPreference.equals(_existingLongPreference)) {
          return new RoomOpenHelper.ValidationResult(false, "LongPreference(com.zennetec.sdk.preferences.LongPreference).\n"
                  + " Expected:\n" + _infoLongPreference + "\n"
                  + " Found:\n" + _existingLongPreference);
        }
        final HashMap<String, TableInfo.Column> _columnsBooleanPreference = new HashMap<String, TableInfo.Column>(2);
        _columnsBooleanPreference.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooleanPreference.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBooleanPreference = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBooleanPreference = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBooleanPreference = new TableInfo("BooleanPreference", _columnsBooleanPreference, _foreignKeysBooleanPreference, _indicesBooleanPreference);
        final TableInfo _existingBooleanPreference = TableInfo.read(_db, "BooleanPreference");
        if (! _infoBooleanPreference.equals(_existingBooleanPreference)) {
          return new RoomOpenHelper.ValidationResult(false, "BooleanPreference(com.zennetec.sdk.preferences.BooleanPreference).\n"
                  + " Expected:\n" + _infoBooleanPreference + "\n"
                  + " Found:\n" + _existingBooleanPreference);
        }
        final HashMap<String, TableInfo.Column> _columnsStringPreference = new HashMap<String, TableInfo.Column>(2);
        _columnsStringPreference.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStringPreference.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStringPreference = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStringPreference = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStringPreference = new TableInfo("StringPreference", _columnsStringPreference, _foreignKeysStringPreference, _indicesStringPreference);
        final TableInfo _existingStringPreference = TableInfo.read(_db, "StringPreference");
        if (! _infoStringPreference.equals(_existingStringPreference)) {
          return new RoomOpenHelper.ValidationResult(false, "StringPreference(com.zennetec.sdk.preferences.StringPreference).\n"
                  + " Expected:\n" + _infoStringPreference + "\n"
                  + " Found:\n" + _existingStringPreference);
        }
        final HashMap<String, TableInfo.Column> _columnsStringSetPreference = new HashMap<String, TableInfo.Column>(2);
        _columnsStringSetPreference.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStringSetPreference.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStringSetPreference = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStringSetPreference = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStringSetPreference = new TableInfo("StringSetPreference", _columnsStringSetPreference, _foreignKeysStringSetPreference, _indicesStringSetPreference);
        final TableInfo _existingStringSetPreference = TableInfo.read(_db, "StringSetPreference");
        if (! _infoStringSetPreference.equals(_existingStringSetPreference)) {
          return new RoomOpenHelper.ValidationResult(false, "StringSetPreference(com.zennetec.sdk.preferences.StringSetPreference).\n"
                  + " Expected:\n" + _infoStringSetPreference + "\n"
                  + " Found:\n" + _existingStringSetPreference);
        }
        final HashMap<String, TableInfo.Column> _columnsIntPreference = new HashMap<String, TableInfo.Column>(2);
        _columnsIntPreference.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIntPreference.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIntPreference = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIntPreference = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIntPreference = new TableInfo("IntPreference", _columnsIntPreference, _foreignKeysIntPreference, _indicesIntPreference);
        final TableInfo _existingIntPreference = TableInfo.read(_db, "IntPreference");
        if (! _infoIntPreference.equals(_existingIntPreference)) {
          return new RoomOpenHelper.ValidationResult(false, "IntPreference(com.zennetec.sdk.preferences.IntPreference).\n"
                  + " Expected:\n" + _infoIntPreference + "\n"
                  + " Found:\n" + _existingIntPreference);
        }
        final HashMap<String, TableInfo.Column> _columnsFloatPreference = new HashMap<String, TableInfo.Column>(2);
        _columnsFloatPreference.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // FloatPreference is the only table whose value column is REAL rather than INTEGER or
        // TEXT.
        _columnsFloatPreference.put("value", new TableInfo.Column("value", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFloatPreference = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFloatPreference = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFloatPreference = new TableInfo("FloatPreference", _columnsFloatPreference, _foreignKeysFloatPreference, _indicesFloatPreference);
        final TableInfo _existingFloatPreference = TableInfo.read(_db, "FloatPreference");
        if (! _infoFloatPreference.equals(_existingFloatPreference)) {
          return new RoomOpenHelper.ValidationResult(false, "FloatPreference(com.zennetec.sdk.preferences.FloatPreference).\n"
                  + " Expected:\n" + _infoFloatPreference + "\n"
                  + " Found:\n" + _existingFloatPreference);
        }
        // Reached only after all six tables match their expected layout.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a56483239566e02b7bb4c0aedc7c793c", "38f15b49f757047a5c59fa06e78b78cc");
    // The file name comes from the configuration and the Room callback is installed here; the
    // configured factory then decides how the file is actually opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so both maps are empty; the six names listed are
    // the tables whose writes notify observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LongPreference","BooleanPreference","StringPreference","StringSetPreference","IntPreference","FloatPreference");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes, checkpoint and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six DELETEs commit together, or none do if one fails.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `LongPreference`");
      _db.execSQL("DELETE FROM `BooleanPreference`");
      _db.execSQL("DELETE FROM `StringPreference`");
      _db.execSQL("DELETE FROM `StringSetPreference`");
      _db.execSQL("DELETE FROM `IntPreference`");
      _db.execSQL("DELETE FROM `FloatPreference`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends: a full WAL checkpoint copies the changes into the main
      // database file before VACUUM reclaims the freed pages.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public LegacyPreferenceDao getMigrationDao() {
    // Double-checked locking: the unlocked read returns an existing DAO, and the second check
    // under the lock stops two threads from each creating one.
    if (_legacyPreferenceDao != null) {
      return _legacyPreferenceDao;
    } else {
      synchronized(this) {
        if(_legacyPreferenceDao == null) {
          _legacyPreferenceDao = new LegacyPreferenceDao_Impl(this);
        }
        return _legacyPreferenceDao;
      }
    }
  }
}
