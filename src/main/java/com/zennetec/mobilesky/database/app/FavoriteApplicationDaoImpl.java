/*
 * Reads and writes the FavoriteApplications table through the database given at construction.
 * Inserts go through an insertion adapter, and deletes by application id go through one reusable
 * prepared statement, each inside its own transaction. Reads return LiveData that re-runs the
 * query whenever the table changes. setFavorite wraps the inherited logic in an outer transaction.
 */
package com.zennetec.mobilesky.database.app;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class FavoriteApplicationDaoImpl extends FavoriteApplicationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FavoriteApplicationEntity> __insertionAdapterOfFavoriteApplicationEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteData;

  public FavoriteApplicationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoriteApplicationEntity = new EntityInsertionAdapter<FavoriteApplicationEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new key: an entity with id 0
        // becomes a new row, while one with id 5 replaces row 5 if it exists.
        return "INSERT OR REPLACE INTO `FavoriteApplications` (`FavoriteApplications_id`,`applicationId`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteApplicationEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getApplicationId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getApplicationId());
        }
      }
    };
    // One compiled statement is reused across calls, and each acquire must be paired with a
    // release.
    this.__preparedStmtOfDeleteData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FavoriteApplications WHERE applicationId = ?";
        return _query;
      }
    };
  }

  @Override
  void insert(FavoriteApplicationEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavoriteApplicationEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void deleteByApplicationId(String appId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteData.acquire();
    // A null appId binds NULL, and because applicationId = NULL is never true in SQL, no rows are
    // deleted.
    if (appId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, appId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally so the shared statement goes back for reuse even if the delete throws.
      __preparedStmtOfDeleteData.release(_stmt);
    }
  }

  @Override
  public LiveData<List<FavoriteApplicationEntity>> getAllFavoriteApplications() {
    final String _sql = "SELECT * FROM FavoriteApplications";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query is not wrapped in a transaction; the LiveData runs this callable again
    // whenever FavoriteApplications is invalidated.
    return __db.getInvalidationTracker().createLiveData(new String[]{"FavoriteApplications"}, false, new Callable<List<FavoriteApplicationEntity>>() {
      @Override
      public List<FavoriteApplicationEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFavoriteApplicationsId = CursorUtil.getColumnIndexOrThrow(_cursor, "FavoriteApplications_id");
          final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
          // Column indexes are looked up once per run; each row builds an entity from
          // applicationId and then sets its stored id.
          final List<FavoriteApplicationEntity> _result = new ArrayList<FavoriteApplicationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpApplication_id;
            _tmpApplication_id = _cursor.getString(_cursorIndexOfApplicationId);
            final FavoriteApplicationEntity _item = new FavoriteApplicationEntity(_tmpApplication_id);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfFavoriteApplicationsId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query object is released only when the callable is garbage collected, because every
        // LiveData refresh reuses it.
        _statement.release();
      }
    });
  }

  // Runs the base implementation inside a single transaction
  @Override
  public void setFavorite(String applicationId, boolean isFavorite) {
    // Writes made by the inherited setFavorite commit together, or are rolled back if it throws
    // before setTransactionSuccessful.
    __db.beginTransaction();
    try {
      super.setFavorite(applicationId, isFavorite);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
