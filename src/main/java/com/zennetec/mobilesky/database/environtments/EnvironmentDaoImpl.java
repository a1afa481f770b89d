/*
 * Stores and reads EnvironmentModel rows of the Environment table through one RoomDatabase. Each
 * write binds its values into a statement that is prepared once and reused, then runs it inside a
 * transaction that is marked successful only if the statement finishes. Reads map every cursor row
 * back to an EnvironmentModel. All three methods first check that no suspending transaction is
 * active.
 */
package com.zennetec.mobilesky.database.environtments;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zennetec.sdk.auth.environments.EnvironmentModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of EnvironmentDao. Each write runs in its own transaction.
 */
public final class EnvironmentDaoImpl extends EnvironmentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EnvironmentModel> __insertionAdapterOfEnvironmentModel;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public EnvironmentDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEnvironmentModel = new EntityInsertionAdapter<EnvironmentModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert whose url is already stored overwrite that row's name and
        // minVersion instead of failing on the primary key.
        return "INSERT OR REPLACE INTO `Environment` (`url`,`name`,`minVersion`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EnvironmentModel value) {
        // Null values are bound with bindNull. A null url then meets the table's NOT NULL url
        // column, and the insert is rejected.
        if (value.getUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUrl());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getMinVersion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMinVersion());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Environment WHERE url = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(EnvironmentModel environment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEnvironmentModel.insert(environment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(String url) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    // A null url compares as url = NULL, which matches no row, so nothing is deleted. An unknown
    // url likewise deletes nothing and raises no error.
    if (url == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, url);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The shared statement is released only after the transaction has ended, so the next delete
      // can acquire and reuse it.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<EnvironmentModel> getAll() {
    final String _sql = "SELECT * FROM Environment";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMinVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "minVersion");
      final List<EnvironmentModel> _result = new ArrayList<EnvironmentModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // EnvironmentModel takes name first, then url, then minVersion, so the columns are read in
        // that order. An empty table yields an empty list.
        final EnvironmentModel _item = new EnvironmentModel(_cursor.getString(_cursorIndexOfName), _cursor.getString(_cursorIndexOfUrl), _cursor.getString(_cursorIndexOfMinVersion));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
