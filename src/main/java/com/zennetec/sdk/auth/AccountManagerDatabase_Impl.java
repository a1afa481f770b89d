/*
 * Gives the account database its SQLite schema and its single shared AccountStore. Room opens the
 * file through the helper built in createOpenHelper, whose delegate creates the AccountEntity
 * table on a new file, drops it on a destructive migration and, on each open, checks the existing
 * table against the expected columns. onOpen keeps the open database and starts the invalidation
 * tracker, so observers hear of writes to AccountEntity. clearAllTables empties the table off the
 * main thread.
 */
package com.zennetec.sdk.auth;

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
 * Database for the AccountEntity table, which holds one row per account: the account and its user
 * data, each as JSON text (AccountJsonConverter).
 */
public final class AccountManagerDatabase_Impl extends AccountManagerDatabase {
    /**
     * volatile, so a thread that sees a non-null store in the unlocked check also sees it fully
     * built.
     */
    private volatile AccountStore dao;

    @Override
    public AccountStore accountDao() {
        // Once the store exists, callers return here without taking the lock.
        if (dao != null) {
            return dao;

        }

        synchronized (this) {
            // Checked again under the lock: two threads may both see null above, and only the
            // first one builds the store.
            if (dao == null) {
                dao = new RoomAccountStore(this);

            }

            return dao;
        }
    }

    @Override
    public void clearAllTables() {
        // Room throws here when called on the main thread.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();

        try {
            super.beginTransaction();
            // Removes every row but keeps the table and its schema.
            _db.execSQL("DELETE FROM `AccountEntity`");
            super.setTransactionSuccessful();

        } finally {
            // Runs even when the delete threw; without setTransactionSuccessful the delete is
            // rolled back.
            super.endTransaction();
            // Moves the write-ahead log into the main file first, so VACUUM can then shrink it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();

            // VACUUM cannot run inside a transaction, so it is skipped while a caller still holds
            // an outer one.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables= new HashMap<String, Set<String>>(0);
        // Only AccountEntity is tracked for invalidation, with no shadow or view tables.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AccountEntity");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 1 is the schema version; a file with a different version goes through migration or
        // dropAllTables.
        RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // account is the primary key, so an account holds at most one row of user data.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `AccountEntity` (`account` TEXT NOT NULL, `userData` TEXT NOT NULL, PRIMARY KEY(`account`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Records the schema's identity hash, which must equal the one given to
                // RoomOpenHelper below so later opens accept the file.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6f1c2b0e8a4d4f7b9c3e5a7d1b2c4e6f')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `AccountEntity`");
                // mCallbacks is null when no callbacks were added when the database was built.
                if (AccountManagerDatabase_Impl.this.mCallbacks != null) {
                    int _size = AccountManagerDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AccountManagerDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (AccountManagerDatabase_Impl.this.mCallbacks != null) {
                    int _size = AccountManagerDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AccountManagerDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database is stored before the tracker and the callbacks run, so both can
                // already use it.
                AccountManagerDatabase_Impl.this.mDatabase = _db;
                AccountManagerDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (AccountManagerDatabase_Impl.this.mCallbacks != null) {
                    int _size = AccountManagerDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AccountManagerDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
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
                HashMap<String, TableInfo.Column> _columnsAccountEntity = new HashMap<String, TableInfo.Column>(2);
                // The arguments are name, type, not-null, and position in the primary key: 1 puts
                // account in the key, and 0 leaves userData out of it.
                _columnsAccountEntity.put("account", new TableInfo.Column("account", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAccountEntity.put("userData", new TableInfo.Column("userData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet<TableInfo.ForeignKey> _foreignKeysAccountEntity = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesAccountEntity = new HashSet<TableInfo.Index>(0);
                TableInfo _infoAccountEntity = new TableInfo("AccountEntity", _columnsAccountEntity, _foreignKeysAccountEntity, _indicesAccountEntity);
                TableInfo _existingAccountEntity = TableInfo.read(_db, "AccountEntity");
                // A table whose columns, keys or indices differ from these fails validation, and
                // the message shows the expected and the found table.
                if (! _infoAccountEntity.equals(_existingAccountEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "AccountEntity(com.zennetec.sdk.auth.AccountWithData).\n"
                            + " Expected:\n" + _infoAccountEntity + "\n"
                            + " Found:\n" + _existingAccountEntity);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "6f1c2b0e8a4d4f7b9c3e5a7d1b2c4e6f", "b7e2d9c4a1f3e5b8c6d0a2f4e6b8d1c3");
        // The file name comes from the configuration, and RoomOpenHelper is the callback through
        // which SQLite's create, upgrade and open events reach the delegate above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openHelper)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }
}
