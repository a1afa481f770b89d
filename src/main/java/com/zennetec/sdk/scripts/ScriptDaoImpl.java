/*
 * Room-backed implementation of ScriptDao over the Scripts table. The constructor prepares an
 * insert adapter and two reusable delete statements, all bound to one database. insert and
 * deleteByEnvironment return Completables and getAll returns a Single; none of these touches the
 * database until subscribed. deleteAll runs at once on the calling thread. Each write runs in its
 * own transaction and is committed only if the statement completes without throwing.
 */
package com.zennetec.sdk.scripts;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ScriptDaoImpl extends ScriptDao {

    private final androidx.room.RoomDatabase database;

    private final androidx.room.EntityInsertionAdapter<ScriptEntity> insertionAdapter;

    /**
     * The delete statements are shared: each use acquires one and must release it afterwards so
     * the next caller can reuse it.
     */
    private final androidx.room.SharedSQLiteStatement deleteByEnvironmentStatement;

    private final androidx.room.SharedSQLiteStatement deleteAllStatement;

    public ScriptDaoImpl(androidx.room.RoomDatabase database) {

        this.database = database;
        this.insertionAdapter = new androidx.room.EntityInsertionAdapter<ScriptEntity>(database) {
            @Override
            public String createQuery() {

                // scriptEnvironment is the table's primary key, so inserting a second script for
                // the same environment replaces the stored row instead of failing.
                return "INSERT OR REPLACE INTO `Scripts` (`scriptEnvironment`,`version`,`script`) VALUES (?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, ScriptEntity value) {

                // Parameters are 1-based and follow the column order of the insert. Nulls are
                // bound as SQL NULL, but the table declares scriptEnvironment and script NOT NULL,
                // so such a row fails with a constraint error.
                if (value.getScriptEnvironment() == null) {
                    stmt.bindNull(1);

                } else {
                    stmt.bindString(1, value.getScriptEnvironment());
                }

                if (value.getScriptVersion() == null) {
                    stmt.bindNull(2);

                } else {
                    stmt.bindString(2, value.getScriptVersion());
                }

                if (value.getScript() == null) {
                    stmt.bindNull(3);

                } else {
                    stmt.bindString(3, value.getScript());
                }
            }
        };
        this.deleteByEnvironmentStatement = new androidx.room.SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {

                return "DELETE FROM Scripts WHERE scriptEnvironment = ?";
            }
        };
        this.deleteAllStatement = new androidx.room.SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {

                return "DELETE FROM Scripts";
            }
        };
    }

    @Override
    public Completable insert(final ScriptEntity script) {

        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {

                // If the insert throws, endTransaction runs without setTransactionSuccessful and
                // the change is rolled back; the Completable then signals the error.
                database.beginTransaction();
                try {
                    insertionAdapter.insert(script);
                    database.setTransactionSuccessful();
                    return null;

                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    @Override
    public Single<List<ScriptEntity>> getAll() {

        // The query is acquired when getAll is called, before any subscriber, and has no bound
        // arguments.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM Scripts", 0);
        return androidx.room.RxRoom.createSingle(new Callable<List<ScriptEntity>>() {
            @Override
            public List<ScriptEntity> call() throws Exception {

                final android.database.Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
                try {
                    // Columns are located by name, so the result does not depend on the column
                    // order that SELECT * returns.
                    final int _cursorIndexOfScriptEnvironment = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "scriptEnvironment");
                    final int _cursorIndexOfVersion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "version");
                    final int _cursorIndexOfScript = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "script");
                    // An empty table gives an empty list rather than an error.
                    final List<ScriptEntity> _result = new ArrayList<ScriptEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final ScriptEntity _item;
                        final String _tmpScriptEnvironment;
                        _tmpScriptEnvironment = _cursor.getString(_cursorIndexOfScriptEnvironment);
                        final String _tmpVersion;
                        _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
                        final String _tmpScript;
                        _tmpScript = _cursor.getString(_cursorIndexOfScript);
                        _item = new ScriptEntity(_tmpScriptEnvironment,_tmpVersion,_tmpScript);
                        _result.add(_item);
                    }
                    return _result;

                } finally {
                    // Closing in finally frees the cursor even when reading a row throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {

                // The pooled query is released only when this callable is garbage-collected, not
                // after each run, so repeated subscriptions reuse the same query.
                _statement.release();
            }
        });
    }

    @Override
    public Completable deleteByEnvironment(final String scriptEnvironment) {

        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {

                final androidx.sqlite.db.SupportSQLiteStatement stmt = deleteByEnvironmentStatement.acquire();
                // A null environment binds NULL, and a comparison with NULL is never true in SQL,
                // so no row is deleted.
                if (scriptEnvironment == null) {
                    stmt.bindNull(1);

                } else {
                    stmt.bindString(1, scriptEnvironment);
                }

                database.beginTransaction();
                try {
                  stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return null;

                } finally {
                    database.endTransaction();
                    // The statement is released after the transaction ends, also on failure, so
                    // the shared statement is always returned.
                    deleteByEnvironmentStatement.release(stmt);
                }
            }
        });
    }

    @Override
    public void deleteAll() {

        // deleteAll blocks the calling thread. Room first checks that it is not inside a
        // suspending transaction.
        database.assertNotSuspendingTransaction();
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = deleteAllStatement.acquire();

        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();

        } finally {
            database.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }
}
