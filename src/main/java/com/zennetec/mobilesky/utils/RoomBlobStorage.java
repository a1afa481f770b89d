/*
 * Implements BlobStorage with Room over the SNBlobEntity table, which has key, value and timestamp
 * columns. The insert adapter and the three delete statements are built once in the constructor
 * and reused. Each write acquires its statement, binds arguments, runs inside a transaction, and
 * releases the statement in finally. Every call runs blocking on the calling thread and first
 * asserts that it is not inside a suspending transaction.
 */
package com.zennetec.mobilesky.utils;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class RoomBlobStorage implements BlobStorage {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<CacheEntry> insertionAdapter;
    private final SharedSQLiteStatement deleteByKeyStatement;
    private final SharedSQLiteStatement deleteOlderStatement;
    private final SharedSQLiteStatement deleteAllStatement;

    public RoomBlobStorage(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<CacheEntry>(database) {
            public String createQuery() {
                // INSERT OR REPLACE makes a second write with the same key replace the whole row,
                // overwriting both value and timestamp instead of failing.
                return "INSERT OR REPLACE INTO `SNBlobEntity` (`key`,`value`,`timestamp`) VALUES (?,?,?)";
            }

            public void bind(SupportSQLiteStatement stmt, CacheEntry value) {
                // A null key or value is bound as SQL NULL, because the binding methods take only
                // non-null values.
                if (value.getKey() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getKey());
                }

                if (value.getValue() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindBlob(2, value.getValue());
                }

                // The timestamp is always bound; it is the value that deleteOlderThan compares
                // against.
                stmt.bindLong(3, value.getTimestamp());
            }
        };
        this.deleteByKeyStatement = new SharedSQLiteStatement(database) {
            public String createQuery() {
                return "Delete FROM SNBlobEntity where `key` = ?";
            }
        };
        this.deleteOlderStatement = new SharedSQLiteStatement(database) {
            public String createQuery() {
                // The comparison is strict. With a cutoff of 1000, a row stamped 999 is removed
                // and a row stamped exactly 1000 is kept.
                return "Delete FROM SNBlobEntity where timestamp < ?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            public String createQuery() {
                return "Delete FROM SNBlobEntity";
            }
        };
    }

    public byte[] get(String key) {
        // Takes a pooled query with one argument slot. It must be released after use, which the
        // finally block does.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT value FROM SNBlobEntity WHERE `key` = ?", 1);
        if (key == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, key);
        }

        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);

        byte[] result;
        try {
            // Only the first matching row is read. When no row matches, the result is null.
            if (_cursor.moveToFirst()) {
                result = _cursor.getBlob(0);
                return result;
            }

            result = null;
        } finally {
            // The finally block runs even on the early return above, so the cursor is always
            // closed and the pooled query returned.
            _cursor.close();
            _statement.release();
        }

        return result;
    }

    public void insert(CacheEntry blobData) {
        this.database.assertNotSuspendingTransaction();
        // The insert is committed only if setTransactionSuccessful is reached. If the adapter
        // throws, endTransaction rolls the write back.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(blobData);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    public void delete(String key) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteByKeyStatement.acquire();
        if (key == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, key);
        }

        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // The statement is released only after the transaction ends, so it cannot be reused
            // while still running.
            this.deleteByKeyStatement.release(_stmt);
        }
    }

    public void deleteOlderThan(long oldestTimestamp) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteOlderStatement.acquire();
        // The cutoff is in the same millisecond unit that BlobCacheManager.put stamps on entries.
        _stmt.bindLong(1, oldestTimestamp);
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteOlderStatement.release(_stmt);
        }
    }

    public void removeAll() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            // Deletes every row in one statement inside a transaction.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(_stmt);
        }
    }
}
