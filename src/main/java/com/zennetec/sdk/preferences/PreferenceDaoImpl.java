/*
 * Stores namespaced key/value preferences in six Room-backed SQLite tables, one for each value
 * type: int, long, float, boolean, string and string set. The constructor builds an
 * insert-or-replace adapter and a shared delete statement for each table, all tied to the given
 * database. Each insert and remove method runs its statement inside its own transaction. Each
 * point getter runs a pooled query for one namespace/key pair and returns null when no row
 * matches. The getAll methods return Flowables that query again whenever their table changes.
 * Booleans are stored as 0/1 integers, floats as doubles, and string sets as text through one
 * shared converter.
 */
package com.zennetec.sdk.preferences;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Implements PreferenceDao with one insert, one remove, one point getter and one reactive list
 * getter per value type. The string type's insert, list getter and table pair
 * NamespacedPreferenceEntry with StringPreferenceEntity.
 */
public final class PreferenceDaoImpl implements PreferenceDao {
    /**
     * Every statement, query and transaction below goes through this database. Nothing in this
     * class opens or closes it.
     */
    private final RoomDatabase database;

    /**
     * Each insertion adapter compiles its INSERT once and binds one entity per call. The six
     * adapters differ only in their table name and in how the third column, the value, is bound.
     */
    private final EntityInsertionAdapter<IntPreferenceEntity> intInsertionAdapter;

    private final EntityInsertionAdapter<LongPreferenceEntity> longInsertionAdapter;

    private final EntityInsertionAdapter<FloatPreferenceEntity> floatInsertionAdapter;

    private final EntityInsertionAdapter<BooleanPreferenceEntity> booleanInsertionAdapter;

    private final EntityInsertionAdapter<NamespacedPreferenceEntry> stringInsertionAdapter;

    // Converts string sets to and from their stored text form.
    private final StringSetConverter __stringSetConverter = new StringSetConverter();


    /**
     * The string-set adapter calls __stringSetConverter inside bind. Field initializers run before
     * the constructor body, so the converter already exists by the time this adapter is created.
     */
    private final EntityInsertionAdapter<StringSetPreferenceEntity> stringSetInsertionAdapter;

    /**
     * Each delete statement takes two parameters, namespace then key, in that order. It is
     * acquired and released around a single delete so the compiled statement can be reused.
     */
    private final SharedSQLiteStatement deleteBooleanStatement;

    private final SharedSQLiteStatement deleteLongStatement;

    private final SharedSQLiteStatement deleteIntStatement;

    private final SharedSQLiteStatement deleteStringStatement;

    private final SharedSQLiteStatement deleteStringSetStatement;

    private final SharedSQLiteStatement deleteFloatStatement;

    /**
     * Only builds the adapters and statements and runs no SQL. Each one's createQuery text is
     * compiled when the statement is first needed.
     */
    public PreferenceDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.intInsertionAdapter = new EntityInsertionAdapter<IntPreferenceEntity>(__db) {
            public String createQuery() {
                // OR REPLACE makes a write to an existing entry an overwrite. If the new row
                // conflicts with a row under a uniqueness constraint, SQLite deletes the old row
                // and inserts this one, so the insert does not fail.
                return "INSERT OR REPLACE INTO `IntPreferenceEntity` (`nameSpace`,`key`,`value`) VALUES (?,?,?)";
            }

            // Parameter positions 1 to 3 follow the column list (nameSpace, key, value). A null
            // namespace or key is bound as SQL NULL rather than skipped, which keeps the positions
            // aligned.
            public void bind(SupportSQLiteStatement statement, IntPreferenceEntity value) {
                if (value.getNameSpace() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getNameSpace());
                }
                if (value.getKey() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getKey());
                }
                // Unboxing through intValue() throws NullPointerException for a null value before
                // anything is written. Ints are widened to a 64-bit integer, so -5 is stored as
                // -5.
                statement.bindLong(3, (long)value.getValue().intValue());
            }
        };
        this.longInsertionAdapter = new EntityInsertionAdapter<LongPreferenceEntity>(__db) {
            public String createQuery() {
                return "INSERT OR REPLACE INTO `LongPreferenceEntity` (`nameSpace`,`key`,`value`) VALUES (?,?,?)";
            }

            public void bind(SupportSQLiteStatement statement, LongPreferenceEntity value) {
                if (value.getNameSpace() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getNameSpace());
                }
                if (value.getKey() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getKey());
                }
                // Long values are bound directly as SQLite 64-bit integers with no conversion.
                statement.bindLong(3, value.getValue());
            }
        };
        this.floatInsertionAdapter = new EntityInsertionAdapter<FloatPreferenceEntity>(__db) {
            public String createQuery() {
                return "INSERT OR REPLACE INTO `FloatPreferenceEntity` (`nameSpace`,`key`,`value`) VALUES (?,?,?)";
            }

            public void bind(SupportSQLiteStatement statement, FloatPreferenceEntity value) {
                if (value.getNameSpace() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getNameSpace());
                }
                if (value.getKey() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getKey());
                }
                // Widening a float to double is exact, and getFloat narrows it back. 0.1f is
                // stored as the double nearest that float and read back as 0.1f again, so the
                // round trip does not drift.
                statement.bindDouble(3, (double)value.getValue().floatValue());
            }
        };
        this.booleanInsertionAdapter = new EntityInsertionAdapter<BooleanPreferenceEntity>(__db) {
            public String createQuery() {
                return "INSERT OR REPLACE INTO `BooleanPreferenceEntity` (`nameSpace`,`key`,`value`) VALUES (?,?,?)";
            }

            public void bind(SupportSQLiteStatement statement, BooleanPreferenceEntity value) {
                if (value.getNameSpace() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getNameSpace());
                }
                if (value.getKey() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getKey());
                }
                // Booleans are stored as 1 for true and 0 for false. The readers turn any non-zero
                // value back into true. A null Boolean throws on booleanValue() before the insert.
                statement.bindLong(3, value.getValue().booleanValue() ? 1L : 0L);
            }
        };
        this.stringInsertionAdapter = new EntityInsertionAdapter<NamespacedPreferenceEntry>(__db) {
            public String createQuery() {
                return "INSERT OR REPLACE INTO `StringPreferenceEntity` (`nameSpace`,`key`,`value`) VALUES (?,?,?)";
            }

            public void bind(SupportSQLiteStatement statement, NamespacedPreferenceEntry value) {
                if (value.getNameSpace() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getNameSpace());
                }
                if (value.getKey() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getKey());
                }
                // Unlike the numeric adapters, a null string value is allowed and stored as SQL
                // NULL.
                if (value.getValue() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getValue());
                }
            }
        };
        this.stringSetInsertionAdapter = new EntityInsertionAdapter<StringSetPreferenceEntity>(__db) {
            public String createQuery() {
                return "INSERT OR REPLACE INTO `StringSetPreferenceEntity` (`nameSpace`,`key`,`value`) VALUES (?,?,?)";
            }

            public void bind(SupportSQLiteStatement statement, StringSetPreferenceEntity value) {
                if (value.getNameSpace() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getNameSpace());
                }
                if (value.getKey() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getKey());
                }
                // The set is turned into one text value before binding. If the converter returns
                // null, the column is stored as NULL.
                String _tmp = __stringSetConverter.serialize(value.getValue());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
            }
        };
        // The delete statements differ only in table name. The mixed keyword case (Delete, where,
        // AND/and) makes no difference to SQLite.
        this.deleteBooleanStatement = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                return "Delete FROM BooleanPreferenceEntity where nameSpace = ? AND `key` = ?";
            }
        };
        this.deleteLongStatement = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                return "Delete FROM LongPreferenceEntity where nameSpace = ? and `key` = ?";
            }
        };
        this.deleteIntStatement = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                return "Delete FROM IntPreferenceEntity where nameSpace = ? and `key` = ?";
            }
        };
        this.deleteStringStatement = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                return "Delete FROM StringPreferenceEntity where nameSpace = ? and `key` = ?";
            }
        };
        this.deleteStringSetStatement = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                return "Delete FROM StringSetPreferenceEntity where nameSpace = ? and `key` = ?";
            }
        };
        this.deleteFloatStatement = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                return "Delete FROM FloatPreferenceEntity where nameSpace = ? and `key` = ?";
            }
        };
    }

    /**
     * Returns the row id that insertAndReturnId reports for the written row. The insert runs in
     * its own transaction, so an exception thrown while binding or executing rolls back the write.
     */
    public long insertInt(IntPreferenceEntity entry) {
        // Fails fast if the database is inside a suspending transaction that this blocking call
        // cannot take part in. This check comes before beginTransaction so no transaction is left
        // open when it throws.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            long _result = intInsertionAdapter.insertAndReturnId(entry);
            // The transaction is marked successful only after the insert returns. If the insert
            // throws, this line is skipped.
            database.setTransactionSuccessful();
            return _result;
        } finally {
            // endTransaction commits if the transaction was marked successful and rolls back
            // otherwise. Being in finally, it runs on both the return and the exception path.
            database.endTransaction();
        }
    }

    /**
     * Same transaction pattern as insertInt, applied to the long table.
     */
    public long insertLong(LongPreferenceEntity entry) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            long _result = longInsertionAdapter.insertAndReturnId(entry);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Same transaction pattern, applied to the float table. The value is widened to double inside
     * the adapter's bind.
     */
    public long insertFloat(FloatPreferenceEntity entry) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            long _result = floatInsertionAdapter.insertAndReturnId(entry);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Same transaction pattern, applied to the boolean table. The value is stored as 1 or 0.
     */
    public long insertBoolean(BooleanPreferenceEntity entry) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            long _result = booleanInsertionAdapter.insertAndReturnId(entry);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * The set is serialized inside bind, which runs inside the transaction. A converter exception
     * therefore rolls back rather than leaving a partial write.
     */
    public long insertStringSet(StringSetPreferenceEntity entry) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            long _result = stringSetInsertionAdapter.insertAndReturnId(entry);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Writes a NamespacedPreferenceEntry into StringPreferenceEntity using the same transaction
     * pattern.
     */
    public long insertString(NamespacedPreferenceEntry stringPreferenceEntity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            long _result = stringInsertionAdapter.insertAndReturnId(stringPreferenceEntity);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Deletes the rows whose namespace and key both equal the arguments. A null argument is bound
     * as NULL, and `= NULL` is never true in SQL, so a null namespace or key deletes nothing.
     */
    public void removeFloat(String nameSpace, String key) {
        database.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement, or a new one if the shared one is in
        // use. It must be returned through release.
        SupportSQLiteStatement _stmt = deleteFloatStatement.acquire();
        if (nameSpace == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, nameSpace);
        }
        if (key == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, key);
        }
        // Parameters are bound before the transaction starts. Only the execute step is inside the
        // transaction.
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Released after endTransaction, so the statement is back in the pool only once its
            // delete has been committed or rolled back.
            deleteFloatStatement.release(_stmt);
        }
    }

    /**
     * Same delete, bind and transaction order as removeFloat, applied to the int table.
     */
    public void removeInt(String nameSpace, String key) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = deleteIntStatement.acquire();
        if (nameSpace == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, nameSpace);
        }
        if (key == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, key);
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteIntStatement.release(_stmt);
        }
    }

    /**
     * Same delete pattern, applied to the string table. A null key matches no row.
     */
    public void removeString(String nameSpace, String key) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = deleteStringStatement.acquire();
        if (nameSpace == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, nameSpace);
        }
        if (key == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, key);
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteStringStatement.release(_stmt);
        }
    }

    /**
     * Same delete pattern, applied to the string-set table.
     */
    public void removeStringSet(String nameSpace, String key) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = deleteStringSetStatement.acquire();
        if (nameSpace == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, nameSpace);
        }
        if (key == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, key);
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteStringSetStatement.release(_stmt);
        }
    }

    /**
     * Same delete pattern, applied to the boolean table.
     */
    public void removeBoolean(String nameSpace, String key) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = deleteBooleanStatement.acquire();
        if (nameSpace == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, nameSpace);
        }
        if (key == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, key);
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteBooleanStatement.release(_stmt);
        }
    }

    /**
     * Same delete pattern, applied to the long table.
     */
    public void removeLong(String nameSpace, String key) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = deleteLongStatement.acquire();
        if (nameSpace == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, nameSpace);
        }
        if (key == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, key);
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteLongStatement.release(_stmt);
        }
    }

    /**
     * Returns null in two cases: when no row matches, or when the matching row's value is NULL. A
     * stored 0 comes back as 0, not null. A null namespace or key never matches, so it also gives
     * null.
     */
    public Integer getInt(String nameSpace, String key) {
        Integer _result = null;
        final String _sql = "SELECT value FROM IntPreferenceEntity where nameSpace = ? AND `key` = ?";
        final int _statementCount = 2;
        // Takes a pooled query sized for two arguments. Bind positions 1 and 2 below must match
        // the two ? marks in _sql.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _statementCount);
        int _argIndex = 1;
        if (nameSpace == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, nameSpace);
        }
        _argIndex = 2;
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        // The same suspending-transaction check as the writers, done before any cursor is opened.
        database.assertNotSuspendingTransaction();
        // Runs the query directly, without copying the cursor and with no cancellation signal.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // moveToFirst is false when no row matches, which leaves _result null. The isNull
            // check keeps a stored NULL from being read as getInt's value. Only the first row is
            // read if several match.
            if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                _result = _cursor.getInt(0);
            }
        } finally {
            // The cursor is closed before the pooled query is released, and both run even if
            // reading throws.
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    /**
     * Same lookup as getInt but reads a 64-bit value, so large numbers such as 2^40 come back
     * intact.
     */
    public Long getLong(String nameSpace, String key) {
        Long _result = null;
        final String _sql = "SELECT value FROM LongPreferenceEntity where nameSpace = ? AND `key` = ?";
        final int _statementCount = 2;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _statementCount);
        int _argIndex = 1;
        if (nameSpace == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, nameSpace);
        }
        _argIndex = 2;
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                _result = _cursor.getLong(0);
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    /**
     * The stored double is narrowed by getFloat. A missing row or a NULL value gives null.
     */
    public Float getFloat(String nameSpace, String key) {
        Float _result = null;
        final String _sql = "SELECT value FROM FloatPreferenceEntity where nameSpace = ? AND `key` = ?";
        final int _statementCount = 2;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _statementCount);
        int _argIndex = 1;
        if (nameSpace == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, nameSpace);
        }
        _argIndex = 2;
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                _result = _cursor.getFloat(0);
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    /**
     * Reads the 0/1 integer and maps it back to a Boolean. A missing row or a NULL value gives
     * null, 0 gives false, and any other integer gives true.
     */
    public Boolean getBoolean(String nameSpace, String key) {
        Boolean _result = null;
        final String _sql = "SELECT value FROM BooleanPreferenceEntity where nameSpace = ? AND `key` = ?";
        final int _statementCount = 2;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _statementCount);
        int _argIndex = 1;
        if (nameSpace == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, nameSpace);
        }
        _argIndex = 2;
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            if (_cursor.moveToFirst()) {
                final Integer _tmp;
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(0);
                }
                if (_tmp == null) {
                    _result = null;
                } else {
                    // Any non-zero value counts as true. A stored 1 gives true, a stored 0 gives
                    // false, and a stored 2 would also give true.
                    _result = _tmp != 0;
                }
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    /**
     * Returns the first matching row's value as text. If no row matches, _result stays null.
     */
    public String getString(String nameSpace, String key) {
        String _result = null;
        final String _sql = "SELECT value FROM StringPreferenceEntity where nameSpace = ? AND `key` = ?";
        final int _statementCount = 2;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _statementCount);
        int _argIndex = 1;
        if (nameSpace == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, nameSpace);
        }
        _argIndex = 2;
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            if (_cursor.moveToFirst()) {
                _result = _cursor.getString(0);
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    /**
     * Unlike the other point getters, selects every column and returns a whole
     * StringSetPreferenceEntity, or null when no row matches.
     */
    public StringSetPreferenceEntity getStringSet(String nameSpace, String key) {
        StringSetPreferenceEntity _result = null;
        final String _sql = "SELECT * FROM StringSetPreferenceEntity where nameSpace = ? AND `key` = ?";
        final int _statementCount = 2;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _statementCount);
        int _argIndex = 1;
        if (nameSpace == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, nameSpace);
        }
        _argIndex = 2;
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column positions are looked up by name because SELECT * does not fix their order.
            // getColumnIndexOrThrow throws if a column is missing, before any row is read.
            int _cursorIndexOfNameSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSpace");
            int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
            if (_cursor.moveToFirst()) {
                final String _tmpNameSpace;
                if (_cursor.isNull(_cursorIndexOfNameSpace)) {
                    _tmpNameSpace = null;
                } else {
                    _tmpNameSpace = _cursor.getString(_cursorIndexOfNameSpace);
                }
                final String _tmpKey;
                if (_cursor.isNull(_cursorIndexOfKey)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_cursorIndexOfKey);
                }
                final Set<String> _tmpValue;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfValue)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfValue);
                }
                // The stored text, or null for a NULL column, is passed to the converter to
                // rebuild the set. This is the inverse of serialize in the insertion adapter.
                _tmpValue = __stringSetConverter.deserialize(_tmp);
                _result = new StringSetPreferenceEntity(_tmpNameSpace, _tmpKey, _tmpValue);
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    /**
     * Returns a Flowable that emits every row in the given namespace as a list. It runs the query
     * again and emits a fresh list whenever IntPreferenceEntity changes. A null namespace matches
     * no rows, so it emits empty lists.
     */
    public Flowable<List<IntPreferenceEntity>> getAllInt(String nameSpace) {
        final String _sql = "SELECT * FROM IntPreferenceEntity where nameSpace = ?";
        final int _statementCount = 1;
        // The pooled query is acquired and bound once here, outside the callable. Every later run
        // of call reuses it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _statementCount);
        int _argIndex = 1;
        if (nameSpace == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, nameSpace);
        }
        // The table-name array tells Room which table's changes should make the query run again.
        // The false argument means each run is not wrapped in a transaction.
        return RxRoom.createFlowable(database, false, new String[]{"IntPreferenceEntity"}, new Callable<List<IntPreferenceEntity>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            public List<IntPreferenceEntity> call() throws Exception {
                // Each run opens a new cursor over the same bound statement and closes it in
                // finally, so no cursor outlives one emission.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    int _cursorIndexOfNameSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSpace");
                    int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
                    // The list is sized to the cursor's row count up front, so it does not grow
                    // during the loop.
                    final List<IntPreferenceEntity> _result = new ArrayList<IntPreferenceEntity>(_cursor.getCount());
                    // A new cursor starts before the first row, so moveToNext visits every row
                    // once. With zero rows the loop does not run and an empty list is emitted.
                    while (_cursor.moveToNext()) {
                        final IntPreferenceEntity _item;
                        final String _tmpNameSpace;
                        if (_cursor.isNull(_cursorIndexOfNameSpace)) {
                            _tmpNameSpace = null;
                        } else {
                            _tmpNameSpace = _cursor.getString(_cursorIndexOfNameSpace);
                        }
                        final String _tmpKey;
                        if (_cursor.isNull(_cursorIndexOfKey)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        }
                        final int _tmpValue;
                        // The value is read as a primitive int and passed straight to the entity
                        // constructor, with no null branch as used for namespace and key.
                        _tmpValue = _cursor.getInt(_cursorIndexOfValue);
                        _item = new IntPreferenceEntity(_tmpNameSpace, _tmpKey, _tmpValue);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Same reactive list query as getAllInt, over LongPreferenceEntity. It emits again on each
     * change to that table.
     */
    public Flowable<List<LongPreferenceEntity>> getAllLong(String nameSpace) {
        final String _sql = "SELECT * FROM LongPreferenceEntity where nameSpace = ?";
        final int _statementCount = 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _statementCount);
        int _argIndex = 1;
        if (nameSpace == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, nameSpace);
        }
        return RxRoom.createFlowable(database, false, new String[]{"LongPreferenceEntity"}, new Callable<List<LongPreferenceEntity>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            public List<LongPreferenceEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    int _cursorIndexOfNameSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSpace");
                    int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
                    final List<LongPreferenceEntity> _result = new ArrayList<LongPreferenceEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final LongPreferenceEntity _item;
                        final String _tmpNameSpace;
                        if (_cursor.isNull(_cursorIndexOfNameSpace)) {
                            _tmpNameSpace = null;
                        } else {
                            _tmpNameSpace = _cursor.getString(_cursorIndexOfNameSpace);
                        }
                        final String _tmpKey;
                        if (_cursor.isNull(_cursorIndexOfKey)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        }
                        final long _tmpValue;
                        // Read as a primitive long, so the full 64-bit range written by insertLong
                        // comes back unchanged.
                        _tmpValue = _cursor.getLong(_cursorIndexOfValue);
                        _item = new LongPreferenceEntity(_tmpNameSpace, _tmpKey, _tmpValue);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Same reactive list query, over FloatPreferenceEntity. Each value is narrowed from the stored
     * double with getFloat.
     */
    public Flowable<List<FloatPreferenceEntity>> getAllFloat(String nameSpace) {
        final String _sql = "SELECT * FROM FloatPreferenceEntity where nameSpace = ?";
        final int _statementCount = 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _statementCount);
        int _argIndex = 1;
        if (nameSpace == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, nameSpace);
        }
        return RxRoom.createFlowable(database, false, new String[]{"FloatPreferenceEntity"}, new Callable<List<FloatPreferenceEntity>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            public List<FloatPreferenceEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    int _cursorIndexOfNameSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSpace");
                    int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
                    final List<FloatPreferenceEntity> _result = new ArrayList<FloatPreferenceEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final FloatPreferenceEntity _item;
                        final String _tmpNameSpace;
                        if (_cursor.isNull(_cursorIndexOfNameSpace)) {
                            _tmpNameSpace = null;
                        } else {
                            _tmpNameSpace = _cursor.getString(_cursorIndexOfNameSpace);
                        }
                        final String _tmpKey;
                        if (_cursor.isNull(_cursorIndexOfKey)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        }
                        final float _tmpValue;
                        _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
                        _item = new FloatPreferenceEntity(_tmpNameSpace, _tmpKey, _tmpValue);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Same reactive list query, over BooleanPreferenceEntity. The extra space before `where` makes
     * no difference to SQLite.
     */
    public Flowable<List<BooleanPreferenceEntity>> getAllBoolean(String nameSpace) {
        final String _sql = "SELECT * FROM BooleanPreferenceEntity  where nameSpace = ?";
        final int _statementCount = 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _statementCount);
        int _argIndex = 1;
        if (nameSpace == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, nameSpace);
        }
        return RxRoom.createFlowable(database, false, new String[]{"BooleanPreferenceEntity"}, new Callable<List<BooleanPreferenceEntity>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            public List<BooleanPreferenceEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    int _cursorIndexOfNameSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSpace");
                    int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
                    final List<BooleanPreferenceEntity> _result = new ArrayList<BooleanPreferenceEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final BooleanPreferenceEntity _item;
                        final String _tmpNameSpace;
                        if (_cursor.isNull(_cursorIndexOfNameSpace)) {
                            _tmpNameSpace = null;
                        } else {
                            _tmpNameSpace = _cursor.getString(_cursorIndexOfNameSpace);
                        }
                        final String _tmpKey;
                        if (_cursor.isNull(_cursorIndexOfKey)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        }
                        final boolean _tmpValue;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfValue);
                        // A stored 1 becomes true and a stored 0 becomes false. Any other non-zero
                        // integer also becomes true, matching getBoolean.
                        _tmpValue = _tmp != 0;
                        _item = new BooleanPreferenceEntity(_tmpNameSpace, _tmpKey, _tmpValue);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Same reactive list query, over StringSetPreferenceEntity. Each row's text is turned back
     * into a set through the shared converter.
     */
    public Flowable<List<StringSetPreferenceEntity>> getAllStringSet(String nameSpace) {
        final String _sql = "SELECT * FROM StringSetPreferenceEntity where nameSpace = ?";
        final int _statementCount = 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _statementCount);
        int _argIndex = 1;
        if (nameSpace == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, nameSpace);
        }
        return RxRoom.createFlowable(database, false, new String[]{"StringSetPreferenceEntity"}, new Callable<List<StringSetPreferenceEntity>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            public List<StringSetPreferenceEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    int _cursorIndexOfNameSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSpace");
                    int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
                    final List<StringSetPreferenceEntity> _result = new ArrayList<StringSetPreferenceEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final StringSetPreferenceEntity _item;
                        final String _tmpNameSpace;
                        if (_cursor.isNull(_cursorIndexOfNameSpace)) {
                            _tmpNameSpace = null;
                        } else {
                            _tmpNameSpace = _cursor.getString(_cursorIndexOfNameSpace);
                        }
                        final String _tmpKey;
                        if (_cursor.isNull(_cursorIndexOfKey)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        }
                        final Set<String> _tmpValue;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfValue)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfValue);
                        }
                        // The same converter instance serves every run and every other string-set
                        // method in this DAO.
                        _tmpValue = __stringSetConverter.deserialize(_tmp);
                        _item = new StringSetPreferenceEntity(_tmpNameSpace, _tmpKey, _tmpValue);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Same reactive list query, over StringPreferenceEntity. Rows are mapped to
     * NamespacedPreferenceEntry, the same type insertString writes.
     */
    public Flowable<List<NamespacedPreferenceEntry>> getAllString(String nameSpace) {
        final String _sql = "SELECT * FROM StringPreferenceEntity where nameSpace = ?";
        final int _statementCount = 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _statementCount);
        int _argIndex = 1;
        if (nameSpace == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, nameSpace);
        }
        return RxRoom.createFlowable(database, false, new String[]{"StringPreferenceEntity"}, new Callable<List<NamespacedPreferenceEntry>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            public List<NamespacedPreferenceEntry> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    int _cursorIndexOfNameSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSpace");
                    int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
                    final List<NamespacedPreferenceEntry> _result = new ArrayList<NamespacedPreferenceEntry>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final NamespacedPreferenceEntry _item;
                        final String _tmpNameSpace;
                        if (_cursor.isNull(_cursorIndexOfNameSpace)) {
                            _tmpNameSpace = null;
                        } else {
                            _tmpNameSpace = _cursor.getString(_cursorIndexOfNameSpace);
                        }
                        final String _tmpKey;
                        if (_cursor.isNull(_cursorIndexOfKey)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        }
                        final String _tmpValue;
                        // A NULL value is kept as null rather than replaced with a default,
                        // mirroring the null binding in the string insertion adapter.
                        if (_cursor.isNull(_cursorIndexOfValue)) {
                            _tmpValue = null;
                        } else {
                            _tmpValue = _cursor.getString(_cursorIndexOfValue);
                        }
                        _item = new NamespacedPreferenceEntry(_tmpNameSpace, _tmpKey, _tmpValue);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }
}
