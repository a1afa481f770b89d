/*
 * Room database for the single Scripts table. It lazily creates one ScriptDaoImpl shared by all
 * callers. Its open helper creates, validates and opens the schema, passing each lifecycle event
 * on to the registered callbacks. clearAllTables empties the table and then compacts the file.
 */
package com.zennetec.sdk.scripts;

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

public final class ScriptDatabase_Impl extends ScriptDatabase {
    /**
     * volatile, so a DAO published by one thread is seen fully built by others in the unlocked
     * check below.
     */
    private volatile ScriptDao dao;

    @Override
    public ScriptDao getScriptDao() {
        if (dao != null) {
            return dao;

        }

        // The second null check under the lock stops two threads that both saw null from building
        // two DAOs.
        synchronized (this) {
            if (dao == null) {
                dao = new ScriptDaoImpl(this);

            }

            return dao;
        }
    }

    @Override
    public void clearAllTables() {
        // Clearing blocks on disk work, so calling it from the main thread raises an error.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();

        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Scripts`");
            super.setTransactionSuccessful();

        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint writes logged pages back to the
            // main file before space is reclaimed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();

            // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables= new HashMap<String, Set<String>>(0);
        // Only the Scripts table is tracked for changes; the empty maps mean there are no shadow
        // tables or views.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Scripts");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1. The two strings passed after the delegate are identity hashes that the
        // helper checks against room_master_table when opening.
        RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // scriptEnvironment is the primary key and script is required, matching what
                // onValidateSchema expects. The master table records the schema identity.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Scripts` (`scriptEnvironment` TEXT NOT NULL, `version` TEXT, `script` TEXT NOT NULL, PRIMARY KEY(`scriptEnvironment`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd17dbfcef2e3c92581d2a8151bc41ee9')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Each callback is told of the destructive migration after the table is dropped.
                _db.execSQL("DROP TABLE IF EXISTS `Scripts`");
                if (ScriptDatabase_Impl.this.mCallbacks != null) {
                    int _size = ScriptDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ScriptDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (ScriptDatabase_Impl.this.mCallbacks != null) {
                    int _size = ScriptDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ScriptDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database handle and invalidation tracker are set up first, so they are in
                // place when the callbacks run.
                ScriptDatabase_Impl.this.mDatabase = _db;
                ScriptDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (ScriptDatabase_Impl.this.mCallbacks != null) {
                    int _size = ScriptDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ScriptDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Sync triggers for full-text tables are dropped before any migration runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> _columnsScripts = new HashMap<String, TableInfo.Column>(3);
                // Expected columns: scriptEnvironment is required and has primary key position 1;
                // version is nullable and outside the key; script is required and outside the key.
                _columnsScripts.put("scriptEnvironment", new TableInfo.Column("scriptEnvironment", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsScripts.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsScripts.put("script", new TableInfo.Column("script", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet<TableInfo.ForeignKey> _foreignKeysScripts = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesScripts = new HashSet<TableInfo.Index>(0);
                TableInfo _infoScripts = new TableInfo("Scripts", _columnsScripts, _foreignKeysScripts, _indicesScripts);
                TableInfo _existingScripts = TableInfo.read(_db, "Scripts");
                // A schema read from disk that differs in any column, foreign key or index fails
                // validation, and the message shows both descriptions.
                if (! _infoScripts.equals(_existingScripts)) {
                    return new RoomOpenHelper.ValidationResult(false, "Scripts(com.zennetec.sdk.scripts.ScriptEntity).\n"
                            + " Expected:\n" + _infoScripts + "\n"
                            + " Found:\n" + _existingScripts);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "d17dbfcef2e3c92581d2a8151bc41ee9", "a283b3f94e4f0311c621bb2dcd325b06");
        // The file name and this helper as callback go to the configured open helper factory,
        // which creates the actual SQLite helper.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openHelper)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }
}
