/*
 * Persists accounts and their string-to-string user data in the AccountEntity table, whose account
 * and userData columns hold text serialized by AccountJsonConverter. Each write runs in its own
 * transaction and commits only if the statement finishes. Each read opens a cursor and closes it,
 * releasing the query, in a finally block. Rows are matched by the serialized account text, so
 * inserts, updates, deletes and lookups all depend on the converter giving the same text for the
 * same account. A null from the converter is stored or bound as SQL NULL.
 */
package com.zennetec.sdk.auth;

import android.accounts.Account;
import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class RoomAccountStore implements AccountStore {
    /**
     * Writes with INSERT OR REPLACE, so a uniqueness conflict replaces the old row instead of
     * failing.
     */
    private final EntityInsertionAdapter<AccountWithData> __insertionAdapterOfAccountWithData;

    /**
     * Shared statements are compiled once and handed out by acquire; each use must release them
     * again.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAccount;

    private final SharedSQLiteStatement __preparedStmtOfUpdateUserData;

    /**
     * One converter serves both stored values and query parameters, keeping bound account text
     * identical to the stored text.
     */
    private final AccountJsonConverter converter = new AccountJsonConverter();

    private final RoomDatabase __db;

    public RoomAccountStore(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAccountWithData = new EntityInsertionAdapter<AccountWithData>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `AccountEntity` (`account`,`userData`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AccountWithData value) {
                final String _tmp;
                _tmp = converter.serializeAccount(value.getAccount());
                if (_tmp == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, _tmp);
                }
                final String _tmp_1;
                _tmp_1 = converter.serializeMap(value.getUserData());
                if (_tmp_1 == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp_1);
                }
            }
        };
        this.__preparedStmtOfDeleteAccount = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "Delete FROM AccountEntity where account = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateUserData = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE AccountEntity SET userData  = ? WHERE account = ?";
                return _query;
            }
        };
    }

    @Override
    public void insertAccountData(final AccountWithData accountData) {
        // Room's check that this blocking call is not made inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfAccountWithData.insert(accountData);
            // Marks the commit; if insert throws, endTransaction runs without it and the insert is
            // rolled back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAccount(final Account account) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAccount.acquire();
        int _argIndex = 1;
        final String _tmp;
        _tmp = converter.serializeAccount(account);
        if (_tmp == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, _tmp);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after the transaction ends, even when the delete throws, so the shared
            // statement can be reused.
            __preparedStmtOfDeleteAccount.release(_stmt);
        }
    }

    @Override
    public void updateUserData(final Account account, final Map<String, String> userData) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserData.acquire();
        int _argIndex = 1;
        final String _tmp;
        _tmp = converter.serializeMap(userData);
        if (_tmp == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, _tmp);
        }
        // Index 2 is the WHERE parameter; index 1, bound above, holds the new userData.
        _argIndex = 2;
        final String _tmp_1;
        _tmp_1 = converter.serializeAccount(account);
        if (_tmp_1 == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, _tmp_1);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateUserData.release(_stmt);
        }
    }

    @Override
    public List<Account> getAllAccounts() {
        final String _sql = "SELECT account FROM AccountEntity";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Presized to the row count, then filled by walking the cursor from before its first
            // row.
            final List<Account> _result = new ArrayList<Account>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final String _item;
                _item = _cursor.getString(0);
                final Account _item_1;
                _item_1 = converter.deserializeAccount(_item);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public AccountWithData getAccountData(final Account account) {
        final String _sql = "SELECT * FROM AccountEntity WHERE account = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        final String _tmp;
        _tmp = converter.serializeAccount(account);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Throws if either column is absent from the result.
            final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
            final int _cursorIndexOfUserData = CursorUtil.getColumnIndexOrThrow(_cursor, "userData");
            final AccountWithData _result;
            if (_cursor.moveToFirst()) {
                final Account _tmpAccount;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfAccount);
                _tmpAccount = converter.deserializeAccount(_tmp_1);
                final Map<String, String> _tmpUserData;
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfUserData);
                _tmpUserData = converter.deserializeMap(_tmp_2);
                _result = new AccountWithData(_tmpAccount, _tmpUserData);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
