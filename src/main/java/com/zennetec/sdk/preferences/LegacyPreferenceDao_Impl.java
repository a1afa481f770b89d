/*
 * Reads every row of six typed preference tables into lists of entity objects and exposes each
 * list as an RxJava Flowable that re-runs its query when Room reports a change to that table. Each
 * getter acquires one pooled RoomSQLiteQuery and hands it to RxRoom with the single table name to
 * observe. Its Callable then maps cursor rows to entities by looking up the name and value
 * columns. The same prepared statement serves every emission of that Flowable and goes back to the
 * pool only when the Callable is finalized. String-set values pass through the StringSetConverter
 * field; every other value column is read with the matching Cursor getter.
 */
package com.zennetec.sdk.preferences;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import io.reactivex.Flowable;
import java.lang.Exception;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LegacyPreferenceDao_Impl implements LegacyPreferenceDao {
  // Database every query runs against; RxRoom also uses it to watch for table invalidations.
  private final RoomDatabase __db;

  // Rebuilds a Set from the stored text of a string-set value; only getAllStringSet uses it.
  private final StringSetConverter __stringSetConverter = new StringSetConverter();

  // PreferenceMigrationDatabase_Impl.getMigrationDao passes itself here when it lazily builds its
  // single DAO.
  public LegacyPreferenceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public Flowable<List<LongPreference>> getAllLong() {
    final String _sql = "SELECT * FROM LongPreference";
    // The query has zero bind arguments, so the acquired statement needs no binding and can be
    // re-run unchanged on every emission.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // False means the query runs outside a transaction; the table array names the only table whose
    // writes make RxRoom call this Callable again.
    return RxRoom.createFlowable(__db, false, new String[]{"LongPreference"}, new Callable<List<LongPreference>>() {
      @Override
      public List<LongPreference> call() throws Exception {
        // Runs on subscription and again after each invalidation; the finally block closes the
        // cursor even when a column lookup throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the column order of SELECT * does not matter; a missing
          // column throws IllegalArgumentException instead of reading the wrong data.
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          // The list is presized to the row count; an empty table yields an empty list, not null.
          final List<LongPreference> _result = new ArrayList<LongPreference>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LongPreference _item;
            final String _tmpName;
            // A null name cell becomes a null name rather than a getString call on a null cell.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpValue;
            // The value column is a NOT NULL INTEGER, so it is read directly with no null branch.
            _tmpValue = _cursor.getLong(_cursorIndexOfValue);
            _item = new LongPreference(_tmpName,_tmpValue);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when the Callable is garbage collected, because the
        // Flowable may run it again after any later invalidation.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<BooleanPreference>> getAllBoolean() {
    final String _sql = "SELECT * FROM BooleanPreference";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"BooleanPreference"}, new Callable<List<BooleanPreference>>() {
      @Override
      public List<BooleanPreference> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final List<BooleanPreference> _result = new ArrayList<BooleanPreference>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BooleanPreference _item;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final boolean _tmpValue;
            final int _tmp;
            // SQLite has no boolean type, so the flag is stored as INTEGER.
            _tmp = _cursor.getInt(_cursorIndexOfValue);
            // Any nonzero value counts as true: 1 gives true, 0 gives false, and a stray 2 would
            // also give true.
            _tmpValue = _tmp != 0;
            _item = new BooleanPreference(_tmpName,_tmpValue);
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
  public Flowable<List<StringPreference>> getAllString() {
    final String _sql = "SELECT * FROM StringPreference";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"StringPreference"}, new Callable<List<StringPreference>>() {
      @Override
      public List<StringPreference> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final List<StringPreference> _result = new ArrayList<StringPreference>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StringPreference _item;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpValue;
            // Unlike the numeric tables, the text value gets a null check and may reach the entity
            // as null.
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            _item = new StringPreference(_tmpName,_tmpValue);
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
  public Flowable<List<StringSetPreference>> getAllStringSet() {
    final String _sql = "SELECT * FROM StringSetPreference";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"StringSetPreference"}, new Callable<List<StringSetPreference>>() {
      @Override
      public List<StringSetPreference> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final List<StringSetPreference> _result = new ArrayList<StringSetPreference>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StringSetPreference _item;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Set<String> _tmpValue;
            final String _tmp;
            // A null cell reaches the converter as null; whatever deserialize returns for it
            // becomes the preference's set.
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfValue);
            }
            // The text-to-Set conversion happens per row, inside the cursor loop.
            _tmpValue = __stringSetConverter.deserialize(_tmp);
            _item = new StringSetPreference(_tmpName,_tmpValue);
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
  public Flowable<List<IntPreference>> getAllInt() {
    final String _sql = "SELECT * FROM IntPreference";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"IntPreference"}, new Callable<List<IntPreference>>() {
      @Override
      public List<IntPreference> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final List<IntPreference> _result = new ArrayList<IntPreference>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final IntPreference _item;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpValue;
            // The INTEGER column is read as a 32-bit int to match IntPreference.
            _tmpValue = _cursor.getInt(_cursorIndexOfValue);
            _item = new IntPreference(_tmpName,_tmpValue);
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
  public Flowable<List<FloatPreference>> getAllFloat() {
    final String _sql = "SELECT * FROM FloatPreference";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"FloatPreference"}, new Callable<List<FloatPreference>>() {
      @Override
      public List<FloatPreference> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final List<FloatPreference> _result = new ArrayList<FloatPreference>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FloatPreference _item;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final float _tmpValue;
            // The REAL column is read with getFloat, so a double-precision value stored there is
            // narrowed to float precision.
            _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
            _item = new FloatPreference(_tmpName,_tmpValue);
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

}
