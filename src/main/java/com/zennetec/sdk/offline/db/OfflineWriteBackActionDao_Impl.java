/*
 * Room DAO implementation for the OfflineWriteBackActions table. Writes go through an insertion
 * adapter or one of two shared delete statements, each inside its own transaction. Reads build a
 * query on each call and map every row to a WriteBackOutboxItem through one converters instance.
 * Columns and fields pair as id to localId, postWriteBackActionBody to body,
 * writeBackCreatedOnDate to createdDate, syncStatus to state, syncMessage to tag and actionName to
 * summary, with body, date and status passed through the converters. observeAll reruns its query
 * whenever the table changes, while listAll and countAll run once per subscription.
 */
package com.zennetec.sdk.offline.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zennetec.sdk.offline.db.entity.WriteBackOutboxItem;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class OfflineWriteBackActionDao_Impl extends OfflineWriteBackActionDao {
  private final RoomDatabase __db;

  /**
   * One converters instance per DAO; its constructor triggers the Gson injection, so
   * ServiceNowSdk.getInstance must return an instance when this DAO is built.
   */
  private final OfflineWriteBackActionConverters __offlineWriteBackActionConverters = new OfflineWriteBackActionConverters();

  private final EntityInsertionAdapter<WriteBackOutboxItem> __insertionAdapterOfWriteBackOutboxItem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public OfflineWriteBackActionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWriteBackOutboxItem = new EntityInsertionAdapter<WriteBackOutboxItem>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a localId of 0 into NULL, so the AUTOINCREMENT key assigns a new id; a
        // non-zero id that already exists replaces that row.
        return "INSERT OR REPLACE INTO `OfflineWriteBackActions` (`id`,`postWriteBackActionBody`,`actionId`,`writeBackCreatedOnDate`,`syncStatus`,`syncMessage`,`actionName`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WriteBackOutboxItem entity) {
        // Parameter indexes follow the column list in the query: 1 id, 2 body JSON, 3 actionId, 4
        // date in millis, 5 status name, 6 tag, 7 summary.
        stmt.bindLong(1, entity.localId);
        final String _tmp = __offlineWriteBackActionConverters.bodyToJson(entity.body);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (entity.actionId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.actionId);
        }
        // createdDate and state go to converters that call getTime and name on them, so both must
        // be non-null.
        stmt.bindLong(4, __offlineWriteBackActionConverters.fromDate(entity.createdDate));
        final String _tmp_1 = __offlineWriteBackActionConverters.syncStatusToString(entity.state);
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        if (entity.tag == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.tag);
        }
        if (entity.summary == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.summary);
        }
      }
    };
    // Shared statements are compiled once and reused; acquire and release bracket each use, and a
    // caller that finds the statement in use gets its own.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM OfflineWriteBackActions WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM OfflineWriteBackActions";
        return _query;
      }
    };
  }

  @Override
  public void insert(final WriteBackOutboxItem entity) {
    // Throws if called inside a suspending transaction; the explicit transaction makes the insert
    // all-or-nothing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWriteBackOutboxItem.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final int localId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // Deleting an id that has no row changes nothing and raises no error.
    _stmt.bindLong(_argIndex, localId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, in finally, so the next call can reuse the statement even
      // if the delete failed.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row but keeps the table; the AUTOINCREMENT counter is not reset, so new ids
      // keep climbing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<WriteBackOutboxItem>> observeAll() {
    final String _sql = "SELECT * FROM OfflineWriteBackActions";
    // The query is acquired on each call with zero arguments and released only in the callable's
    // finalize, so it lives as long as the LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room reruns the callable on a background executor each time OfflineWriteBackActions is
    // invalidated; the false flag runs it outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"OfflineWriteBackActions"}, false, new Callable<List<WriteBackOutboxItem>>() {
      @Override
      public List<WriteBackOutboxItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the column order of SELECT * does not matter; a
          // missing column throws IllegalArgumentException.
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "postWriteBackActionBody");
          final int _cursorIndexOfActionId = CursorUtil.getColumnIndexOrThrow(_cursor, "actionId");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "writeBackCreatedOnDate");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "syncMessage");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "actionName");
          // Sized to the row count; an empty table yields an empty list, not null.
          final List<WriteBackOutboxItem> _result = new ArrayList<WriteBackOutboxItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WriteBackOutboxItem _item;
            _item = new WriteBackOutboxItem();
            _item.localId = _cursor.getInt(_cursorIndexOfLocalId);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfBody);
            // Stored text goes back through the converters used on insert, so body JSON and status
            // names must round-trip through Gson and the enum.
            _item.body = __offlineWriteBackActionConverters.jsonToBody(_tmp);
            _item.actionId = _cursor.getString(_cursorIndexOfActionId);
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedDate);
            _item.createdDate = __offlineWriteBackActionConverters.toDate(_tmp_1);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfState);
            // A status text that is unknown or null makes stringToSyncStatus throw, failing the
            // whole read.
            _item.state = __offlineWriteBackActionConverters.stringToSyncStatus(_tmp_2);
            _item.tag = _cursor.getString(_cursorIndexOfTag);
            _item.summary = _cursor.getString(_cursorIndexOfSummary);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<WriteBackOutboxItem>> listAll() {
    final String _sql = "SELECT * FROM OfflineWriteBackActions";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createSingle runs the callable on subscribe and emits the list once; it does not follow
    // later changes to the table.
    return RxRoom.createSingle(new Callable<List<WriteBackOutboxItem>>() {
      @Override
      public List<WriteBackOutboxItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "postWriteBackActionBody");
          final int _cursorIndexOfActionId = CursorUtil.getColumnIndexOrThrow(_cursor, "actionId");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "writeBackCreatedOnDate");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "syncMessage");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "actionName");
          final List<WriteBackOutboxItem> _result = new ArrayList<WriteBackOutboxItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WriteBackOutboxItem _item;
            _item = new WriteBackOutboxItem();
            _item.localId = _cursor.getInt(_cursorIndexOfLocalId);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfBody);
            _item.body = __offlineWriteBackActionConverters.jsonToBody(_tmp);
            _item.actionId = _cursor.getString(_cursorIndexOfActionId);
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedDate);
            _item.createdDate = __offlineWriteBackActionConverters.toDate(_tmp_1);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfState);
            _item.state = __offlineWriteBackActionConverters.stringToSyncStatus(_tmp_2);
            _item.tag = _cursor.getString(_cursorIndexOfTag);
            _item.summary = _cursor.getString(_cursorIndexOfSummary);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Integer> countAll() {
    final String _sql = "SELECT COUNT(*) FROM OfflineWriteBackActions";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) returns one non-null row, so an empty table gives 0; the
          // EmptyResultSetException branch is reached only if no row comes back.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
