/*
 * Room implementation of ConversationDao on one RoomDatabase. Three prepared adapters cover
 * insert-or-replace, delete by conversationId, and update-or-abort matched on conversationId. They
 * bind a Conversation's five fields to SQL parameters, convert status to text through Converters,
 * and store the nullable isPartial as 1, 0 or NULL. Every write checks that no suspending
 * transaction is open, then runs between beginTransaction and endTransaction, so an exception
 * rolls it back. Reads bind their arguments, query through DBUtil, and close the cursor and
 * release the statement in finally.
 */
package com.zennetec.snowchat.repo;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class ConversationDao_Impl implements ConversationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Conversation> __insertionAdapterOfConversation;

  /**
   * One Converters instance is used both for writing status in bind and for reading it in getAll,
   * so both directions use the same mapping.
   */
  private final Converters __converters = new Converters();

  private final EntityDeletionOrUpdateAdapter<Conversation> __deletionAdapterOfConversation;

  private final EntityDeletionOrUpdateAdapter<Conversation> __updateAdapterOfConversation;

  /**
   * Compiled once and reused on every deleteAll. Each acquire must be paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ConversationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConversation = new EntityInsertionAdapter<Conversation>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts with a constraint is replaced instead of the
        // insert failing.
        return "INSERT OR REPLACE INTO `Conversation` (`conversationId`,`topicName`,`status`,`isPartial`,`deviceTypeString`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Conversation value) {
        // Parameters are 1-based and follow the column order of the INSERT. A null getter result
        // binds SQL NULL.
        if (value.getConversationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getConversationId());
        }
        if (value.getTopicName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTopicName());
        }
        // A status that Converters turns into null is stored as NULL.
        final String _tmp = __converters.convertConversationStatusToString(value.getStatus());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final Integer _tmp_1;
        // isPartial has three states: true is stored as 1, false as 0, and null as NULL.
        if (value.isPartial() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isPartial() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        if (value.getDeviceTypeString() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeviceTypeString());
        }
      }
    };
    this.__deletionAdapterOfConversation = new EntityDeletionOrUpdateAdapter<Conversation>(__db) {
      @Override
      public String createQuery() {
        // Only conversationId is bound, so the other fields of the object do not affect which row
        // is deleted.
        return "DELETE FROM `Conversation` WHERE `conversationId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Conversation value) {
        if (value.getConversationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getConversationId());
        }
      }
    };
    this.__updateAdapterOfConversation = new EntityDeletionOrUpdateAdapter<Conversation>(__db) {
      @Override
      public String createQuery() {
        // Sets all five columns on the row whose conversationId equals parameter 6. If no row
        // matches, nothing changes. OR ABORT stops the statement on a constraint conflict.
        return "UPDATE OR ABORT `Conversation` SET `conversationId` = ?,`topicName` = ?,`status` = ?,`isPartial` = ?,`deviceTypeString` = ? WHERE `conversationId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Conversation value) {
        if (value.getConversationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getConversationId());
        }
        if (value.getTopicName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTopicName());
        }
        final String _tmp = __converters.convertConversationStatusToString(value.getStatus());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final Integer _tmp_1;
        if (value.isPartial() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isPartial() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        if (value.getDeviceTypeString() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeviceTypeString());
        }
        // Parameter 6 is the WHERE key and repeats the id bound at position 1, so the row is found
        // by the object's current id.
        if (value.getConversationId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getConversationId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Conversation";
        return _query;
      }
    };
  }

  @Override
  public void insertList(final List<Conversation> objList) {
    // Room check run before every write and read in this class. It throws if the call is made
    // inside a suspending transaction on this database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // endTransaction always runs. If an exception skips setTransactionSuccessful, every row in the
    // list is rolled back, not only the row that failed.
    try {
      __insertionAdapterOfConversation.insert(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Conversation obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes one row by id. The count of deleted rows is discarded.
      __deletionAdapterOfConversation.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Conversation... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All elements are updated inside the one transaction, so one failure undoes every update.
      __updateAdapterOfConversation.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Conversation... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfConversation.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Conversation obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfConversation.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released after endTransaction in
    // finally, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<Conversation> getAll() {
    final String _sql = "SELECT * FROM Conversation";
    // The query has no bind arguments, so the size is 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // before any row is read.
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfTopicName = CursorUtil.getColumnIndexOrThrow(_cursor, "topicName");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsPartial = CursorUtil.getColumnIndexOrThrow(_cursor, "isPartial");
      final int _cursorIndexOfDeviceTypeString = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceTypeString");
      // The list is sized to the row count. An empty table gives an empty list, never null.
      final List<Conversation> _result = new ArrayList<Conversation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Conversation _item;
        _item = new Conversation();
        final String _tmpConversationId;
        _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        _item.setConversationId(_tmpConversationId);
        final String _tmpTopicName;
        _tmpTopicName = _cursor.getString(_cursorIndexOfTopicName);
        _item.setTopicName(_tmpTopicName);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(__converters.convertStringToConversationStatus(_tmpStatus));
        final Integer _tmpIsPartial;
        // The isNull check keeps a stored NULL as a null Boolean; getInt alone would return 0 and
        // turn it into false. Example: 1 gives true, 0 gives false, NULL gives null, and any other
        // non-zero value also gives true.
        if (_cursor.isNull(_cursorIndexOfIsPartial)) {
          _tmpIsPartial = null;
        } else {
          _tmpIsPartial = _cursor.getInt(_cursorIndexOfIsPartial);
        }
        final Boolean _tmp;
        if (_tmpIsPartial == null) {
          _tmp = null;
        } else {
          _tmp = _tmpIsPartial != 0;
        }
        _item.setPartial(_tmp);
        final String _tmpDeviceTypeString;
        _tmpDeviceTypeString = _cursor.getString(_cursorIndexOfDeviceTypeString);
        _item.setDeviceTypeString(_tmpDeviceTypeString);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and statement are freed even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getTopicNameForConversation(final String conversationId) {
    final String _sql = "SELECT topicName FROM Conversation where conversationId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL. In SQL "= NULL" matches no row, so the method then returns null.
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Column 0 is the only selected column. An empty cursor gives null.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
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
