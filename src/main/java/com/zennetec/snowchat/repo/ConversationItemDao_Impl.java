/*
 * Stores chat conversation items in one SQLite table through Room and reads them back as
 * ConversationItem objects, either once on the calling thread or as streams that re-query whenever
 * the table changes. Writes go through three entity adapters and two shared delete statements
 * built in the constructor, and each write runs in its own transaction on the shared __db, so a
 * failed multi-row write leaves no partial change. Every read binds its arguments into a pooled
 * RoomSQLiteQuery, walks the cursor by column name and rebuilds each item. The data, responseType,
 * responseDeliveredStatus and type columns go back through the same Converters instance that wrote
 * them. Timeline reads order rows by sequence and then localSequence, both descending, and the
 * paging queries compare against that same pair, so a page taken from an item's position leaves
 * out that item itself.
 */
package com.zennetec.snowchat.repo;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zennetec.snowchat.network.MessageType;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Row mapping works by position on writes and by name on reads. The adapters bind values by
 * parameter index in the order of their column lists, while every read finds columns with
 * getColumnIndexOrThrow by name. Renaming or adding a column therefore means changing the SQL
 * strings, the bind indexes, the name lookups and the ConversationItem constructor calls together.
 * The underscored write methods are protected overrides, while the reads and delete methods are
 * public.
 */
public final class ConversationItemDao_Impl extends ConversationItemDao {
  /**
   * The database that owns every statement, transaction and invalidation tracker used here. All
   * adapters and shared statements are created against it in the constructor, so they must not be
   * used with another database.
   */
  private final RoomDatabase __db;

  /**
   * Writes a full row with INSERT OR REPLACE. If an item collides with a stored row on a primary
   * key or unique column, the old row is removed and the new one takes its place; the insert does
   * not fail.
   */
  private final EntityInsertionAdapter<ConversationItem> __insertionAdapterOfConversationItem;

  /**
   * A single Converters instance shared by the three adapters and all reads. For a round trip to
   * work, the text it writes for a field must be text it can read back. The
   * responseDeliveredStatus text it writes must also equal 'PENDING' or 'AWAITING_USER_RESPONSE'
   * exactly, or getPending and getAwaitingUserResponse will not find those rows.
   */
  private final Converters __converters = new Converters();

  /**
   * Deletes by messageId alone. Every other field of the passed item is ignored, so a stale copy
   * of an item still removes the current row.
   */
  private final EntityDeletionOrUpdateAdapter<ConversationItem> __deletionAdapterOfConversationItem;

  /**
   * Rewrites every column of the row whose messageId equals the item's messageId. With OR ABORT, a
   * constraint violation fails the statement with an exception. Because callers run it inside a
   * transaction, that exception also rolls back the rest of the batch.
   */
  private final EntityDeletionOrUpdateAdapter<ConversationItem> __updateAdapterOfConversationItem;

  /**
   * Shared compiled statement that empties the whole table. Callers must acquire it before use and
   * release it after.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Shared compiled statement that removes an anchor message and every row ordered after it. It
   * has three placeholders, and deleteAfter fills them all with the same value.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAfter;

  /**
   * Only describes the statements. Each adapter or shared statement compiles its SQL on first
   * acquire and then reuses it, so building this object does no database work.
   */
  public ConversationItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConversationItem = new EntityInsertionAdapter<ConversationItem>(__db) {
      @Override
      public String createQuery() {
        // The 17 columns listed here fix the parameter indexes used in bind below. Adding or
        // reordering a column means renumbering every bind call to match; otherwise values are
        // written into the wrong columns without any error.
        return "INSERT OR REPLACE INTO `ConversationItem` (`conversationId`,`messageId`,`taskId`,`sessionId`,`data`,`responseType`,`responseData`,`responseDataMessageId`,`date`,`responseDeliveredStatus`,`type`,`sequence`,`isLiveAgentItem`,`avatarUrl`,`name`,`localSequence`,`inputMode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConversationItem value) {
        // Each nullable string is checked and bound as an explicit NULL, because Android's
        // statement binding rejects a null string passed to bindString.
        if (value.getConversationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getConversationId());
        }
        if (value.getMessageId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMessageId());
        }
        if (value.getTaskId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTaskId());
        }
        if (value.getSessionId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSessionId());
        }
        // data is a map turned into text by Converters. If the converter returns null, the column
        // is stored as SQL NULL, not as a string.
        final String _tmp = __converters.convertStringMapToString(value.getData());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        // responseType is stored as whatever text the converter produces. Reads turn that text
        // back with convertStringToResponseType, so both directions must agree.
        final String _tmp_1 = __converters.convertResponseTypeToString(value.getResponseType());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        if (value.getResponseData() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getResponseData());
        }
        if (value.getResponseDataMessageId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getResponseDataMessageId());
        }
        // date is a primitive long, so it is always bound as a number and can never be NULL.
        // getOldest orders on this column.
        stmt.bindLong(9, value.getDate());
        // The text stored here is the only thing getPending and getAwaitingUserResponse match.
        // Those queries compare it against string literals, not against a converted value.
        final String _tmp_2 = __converters.convertSyncStatusToString(value.getResponseDeliveredStatus());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        final String _tmp_3 = __converters.convertMessageTypeToString(value.getType());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_3);
        }
        // sequence is bound as text. With text values SQLite compares character by character, so
        // every ordering and range test on sequence in this class sorts '10' before '9'.
        if (value.getSequence() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSequence());
        }
        // The boolean is stored as 1 or 0. Reads treat any nonzero value as true.
        final int _tmp_4 = value.isLiveAgentItem() ? 1 : 0;
        stmt.bindLong(13, _tmp_4);
        if (value.getAvatarUrl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAvatarUrl());
        }
        if (value.getName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getName());
        }
        // localSequence is a primitive int, always bound. Every ordered query uses it to break
        // ties between rows with the same sequence.
        stmt.bindLong(16, value.getLocalSequence());
        if (value.getInputMode() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getInputMode());
        }
      }
    };
    this.__deletionAdapterOfConversationItem = new EntityDeletionOrUpdateAdapter<ConversationItem>(__db) {
      @Override
      public String createQuery() {
        // A NULL bound value never satisfies `= ?`. Deleting an item whose messageId is null
        // therefore removes nothing and raises no error.
        return "DELETE FROM `ConversationItem` WHERE `messageId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConversationItem value) {
        if (value.getMessageId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMessageId());
        }
      }
    };
    this.__updateAdapterOfConversationItem = new EntityDeletionOrUpdateAdapter<ConversationItem>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 17 are the new column values in the same order as the insert. Parameter
        // 18 is the messageId used in the WHERE clause.
        return "UPDATE OR ABORT `ConversationItem` SET `conversationId` = ?,`messageId` = ?,`taskId` = ?,`sessionId` = ?,`data` = ?,`responseType` = ?,`responseData` = ?,`responseDataMessageId` = ?,`date` = ?,`responseDeliveredStatus` = ?,`type` = ?,`sequence` = ?,`isLiveAgentItem` = ?,`avatarUrl` = ?,`name` = ?,`localSequence` = ?,`inputMode` = ? WHERE `messageId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConversationItem value) {
        if (value.getConversationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getConversationId());
        }
        if (value.getMessageId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMessageId());
        }
        if (value.getTaskId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTaskId());
        }
        if (value.getSessionId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSessionId());
        }
        final String _tmp = __converters.convertStringMapToString(value.getData());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final String _tmp_1 = __converters.convertResponseTypeToString(value.getResponseType());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        if (value.getResponseData() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getResponseData());
        }
        if (value.getResponseDataMessageId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getResponseDataMessageId());
        }
        stmt.bindLong(9, value.getDate());
        final String _tmp_2 = __converters.convertSyncStatusToString(value.getResponseDeliveredStatus());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        final String _tmp_3 = __converters.convertMessageTypeToString(value.getType());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_3);
        }
        if (value.getSequence() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSequence());
        }
        final int _tmp_4 = value.isLiveAgentItem() ? 1 : 0;
        stmt.bindLong(13, _tmp_4);
        if (value.getAvatarUrl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAvatarUrl());
        }
        if (value.getName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getName());
        }
        stmt.bindLong(16, value.getLocalSequence());
        if (value.getInputMode() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getInputMode());
        }
        // messageId is bound twice from the same getter: as the new value at 2 and as the key at
        // 18. An update can therefore never move a row to a different messageId. An item whose
        // messageId matches no row changes nothing.
        if (value.getMessageId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getMessageId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The lowercase table name still reaches `ConversationItem`, because SQLite matches table
        // names without regard to case.
        final String _query = "DELETE FROM conversationitem";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAfter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // AND binds more tightly than OR. The statement deletes rows with a greater sequence than
        // the anchor's, plus rows with the same sequence and a localSequence at or above the
        // anchor's, which includes the anchor. Example: anchor ('5',2) with rows ('4',9), ('5',1),
        // ('5',2), ('5',3), ('6',0) leaves only ('4',9) and ('5',1). If no row has the given
        // messageId, the subqueries give NULL and nothing is deleted. Rows whose own sequence is
        // NULL are never deleted.
        final String _query = "DELETE FROM conversationitem WHERE sequence > (SELECT sequence FROM conversationitem where messageId = ?) OR sequence = (SELECT sequence FROM conversationitem where messageId = ?) AND localSequence >= (SELECT localSequence FROM conversationitem where messageId = ?)";
        return _query;
      }
    };
  }

  @Override
  protected void _insert(final ConversationItem... vararg) {
    // Room's check against calling this blocking write from inside a coroutine-based transaction;
    // it throws instead of running. All items go into one transaction. If any insert throws,
    // endTransaction runs without the success mark and none of the items are kept.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows are written in argument order. An item that replaces an earlier item in the same call
      // wins, because INSERT OR REPLACE keeps the last write.
      __insertionAdapterOfConversationItem.insert(vararg);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void _insertList(final List<ConversationItem> items) {
    // Same all-or-nothing transaction as the vararg insert, but takes a List. An empty list opens
    // and commits a transaction that writes nothing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfConversationItem.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row matching the item's messageId in its own transaction. The count of removed
   * rows from handle is discarded, so callers cannot tell whether the row existed.
   */
  @Override
  public void delete(final ConversationItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfConversationItem.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void _insert(final ConversationItem item) {
    // Single-item insert with the same replace-on-conflict rule. The adapter call used here
    // returns no row id, so nothing about the stored row reaches the caller.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfConversationItem.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void _update(final ConversationItem... vararg) {
    // handleMultiple runs the update statement once per item in turn. An abort on any item means
    // setTransactionSuccessful is never reached, which rolls back the earlier updates in the same
    // call as well.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfConversationItem.handleMultiple(vararg);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens and released only in the finally
    // block, after it ends. It therefore goes back to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows is returned by executeUpdateDelete but not used. An already
      // empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Deletes the row whose messageId equals sequenceId and every row ordered after it, as described
   * on the shared statement. The parameter is matched against messageId, not against the sequence
   * column.
   */
  @Override
  public void deleteAfter(final String sequenceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAfter.acquire();
    int _argIndex = 1;
    // The same value fills all three placeholders, one for each subquery that looks up the anchor
    // row. A null value binds NULL, which matches no messageId, so the call deletes nothing.
    if (sequenceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sequenceId);
    }
    _argIndex = 2;
    if (sequenceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sequenceId);
    }
    _argIndex = 3;
    if (sequenceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sequenceId);
    }
    // All three bindings are in place before the transaction opens. The statement is released in
    // finally so the next deleteAfter call can reuse it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAfter.release(_stmt);
    }
  }

  /**
   * Returns every row whose stored status text is exactly 'PENDING'. The query has no ORDER BY, so
   * the row order is whatever SQLite yields. An empty match gives an empty list, never null.
   */
  @Override
  public List<ConversationItem> getPending() {
    final String _sql = "SELECT * FROM conversationitem where responseDeliveredStatus = 'PENDING'";
    // The query takes zero arguments because the status is a literal in the SQL, not a bound
    // value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs synchronously on the calling thread with no cancellation signal, so it cannot be
    // interrupted once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop. A missing column throws here,
      // before any row is mapped.
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfResponseType = CursorUtil.getColumnIndexOrThrow(_cursor, "responseType");
      final int _cursorIndexOfResponseData = CursorUtil.getColumnIndexOrThrow(_cursor, "responseData");
      final int _cursorIndexOfResponseDataMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "responseDataMessageId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfResponseDeliveredStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "responseDeliveredStatus");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfIsLiveAgentItem = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiveAgentItem");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocalSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "localSequence");
      final int _cursorIndexOfInputMode = CursorUtil.getColumnIndexOrThrow(_cursor, "inputMode");
      // The list is sized to the cursor's row count up front, and the cursor is read forward
      // exactly once.
      final List<ConversationItem> _result = new ArrayList<ConversationItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ConversationItem _item;
        final String _tmpConversationId;
        _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        final String _tmpMessageId;
        _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        final String _tmpTaskId;
        _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
        final String _tmpSessionId;
        _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        final Map<String, Object> _tmpData;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfData);
        // The map is rebuilt from text by the same Converters that serialized it in bind. A NULL
        // column reaches the converter as a null string.
        _tmpData = __converters.convertStringToStringMap(_tmp);
        final ResponseType _tmpResponseType;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfResponseType);
        _tmpResponseType = __converters.convertStringToResponseType(_tmp_1);
        final String _tmpResponseData;
        _tmpResponseData = _cursor.getString(_cursorIndexOfResponseData);
        final String _tmpResponseDataMessageId;
        _tmpResponseDataMessageId = _cursor.getString(_cursorIndexOfResponseDataMessageId);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final ResponseDeliveredStatus _tmpResponseDeliveredStatus;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfResponseDeliveredStatus);
        // The status text is turned back into a ResponseDeliveredStatus. For rows returned by this
        // query, that text is always 'PENDING'.
        _tmpResponseDeliveredStatus = __converters.convertStringToSyncStatus(_tmp_2);
        final MessageType _tmpType;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfType);
        _tmpType = __converters.convertStringToMessageType(_tmp_3);
        final String _tmpSequence;
        _tmpSequence = _cursor.getString(_cursorIndexOfSequence);
        final boolean _tmpIsLiveAgentItem;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsLiveAgentItem);
        // Any nonzero stored value reads as true, which matches the 1 or 0 written by the
        // adapters.
        _tmpIsLiveAgentItem = _tmp_4 != 0;
        final String _tmpAvatarUrl;
        _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpLocalSequence;
        _tmpLocalSequence = _cursor.getInt(_cursorIndexOfLocalSequence);
        final String _tmpInputMode;
        _tmpInputMode = _cursor.getString(_cursorIndexOfInputMode);
        // The constructor arguments follow the insert column order. The same 17-argument call
        // appears in every read, so a new field has to be added to each of them.
        _item = new ConversationItem(_tmpConversationId,_tmpMessageId,_tmpTaskId,_tmpSessionId,_tmpData,_tmpResponseType,_tmpResponseData,_tmpResponseDataMessageId,_tmpDate,_tmpResponseDeliveredStatus,_tmpType,_tmpSequence,_tmpIsLiveAgentItem,_tmpAvatarUrl,_tmpName,_tmpLocalSequence,_tmpInputMode);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both the cursor and the pooled query are released in finally, so an exception while
      // mapping a row leaks neither.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observable lookup of several items by messageId. The query is built and bound once, then Room
   * re-runs it and delivers a fresh list whenever the conversationitem table is invalidated while
   * the LiveData is observed. Rows come back in SQLite's order, not in the order of the array.
   */
  @Override
  public LiveData<List<ConversationItem>> loadAllByIds(final String[] messageId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM conversationitem WHERE messageId IN (");
    // A null array throws NullPointerException here, before any query is built.
    final int _inputSize = messageId.length;
    // Adds one placeholder per id: for three ids the SQL becomes `... messageId IN (?,?,?)`. An
    // empty array gives `IN ()`, which SQLite accepts as an empty list that matches nothing, so
    // observers receive an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in array order to parameters 1 to n. A null element binds NULL, which never
    // matches inside IN and adds no row. Duplicate ids do not duplicate rows, because IN only
    // tests membership.
    for (String _item : messageId) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The invalidation tracker watches the table named here, and every write method in this class
    // touches it, so each write triggers a re-query. The false flag runs the query outside a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"conversationitem"}, false, new Callable<List<ConversationItem>>() {
      @Override
      public List<ConversationItem> call() throws Exception {
        // Runs on each invalidation, reusing the same bound statement, so every re-run sees the
        // same ids.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfResponseType = CursorUtil.getColumnIndexOrThrow(_cursor, "responseType");
          final int _cursorIndexOfResponseData = CursorUtil.getColumnIndexOrThrow(_cursor, "responseData");
          final int _cursorIndexOfResponseDataMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "responseDataMessageId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfResponseDeliveredStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "responseDeliveredStatus");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
          final int _cursorIndexOfIsLiveAgentItem = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiveAgentItem");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLocalSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "localSequence");
          final int _cursorIndexOfInputMode = CursorUtil.getColumnIndexOrThrow(_cursor, "inputMode");
          final List<ConversationItem> _result = new ArrayList<ConversationItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ConversationItem _item_1;
            final String _tmpConversationId;
            _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
            final String _tmpMessageId;
            _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            final String _tmpTaskId;
            _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
            final String _tmpSessionId;
            _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            final Map<String, Object> _tmpData;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfData);
            _tmpData = __converters.convertStringToStringMap(_tmp);
            final ResponseType _tmpResponseType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfResponseType);
            _tmpResponseType = __converters.convertStringToResponseType(_tmp_1);
            final String _tmpResponseData;
            _tmpResponseData = _cursor.getString(_cursorIndexOfResponseData);
            final String _tmpResponseDataMessageId;
            _tmpResponseDataMessageId = _cursor.getString(_cursorIndexOfResponseDataMessageId);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final ResponseDeliveredStatus _tmpResponseDeliveredStatus;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfResponseDeliveredStatus);
            _tmpResponseDeliveredStatus = __converters.convertStringToSyncStatus(_tmp_2);
            final MessageType _tmpType;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfType);
            _tmpType = __converters.convertStringToMessageType(_tmp_3);
            final String _tmpSequence;
            _tmpSequence = _cursor.getString(_cursorIndexOfSequence);
            final boolean _tmpIsLiveAgentItem;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsLiveAgentItem);
            _tmpIsLiveAgentItem = _tmp_4 != 0;
            final String _tmpAvatarUrl;
            _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpLocalSequence;
            _tmpLocalSequence = _cursor.getInt(_cursorIndexOfLocalSequence);
            final String _tmpInputMode;
            _tmpInputMode = _cursor.getString(_cursorIndexOfInputMode);
            _item_1 = new ConversationItem(_tmpConversationId,_tmpMessageId,_tmpTaskId,_tmpSessionId,_tmpData,_tmpResponseType,_tmpResponseData,_tmpResponseDataMessageId,_tmpDate,_tmpResponseDeliveredStatus,_tmpType,_tmpSequence,_tmpIsLiveAgentItem,_tmpAvatarUrl,_tmpName,_tmpLocalSequence,_tmpInputMode);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run. The statement has to outlive every re-run, so
          // it is released in finalize instead of here.
          _cursor.close();
        }
      }

      // Returns the pooled statement only when this callable is garbage collected, which happens
      // after the LiveData and its observers are gone.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the whole table, newest first, on subscription and again on each change to the table
   * while subscribed. There is no LIMIT, so every emission loads and maps every row.
   */
  @Override
  public Flowable<List<ConversationItem>> getAllFlowable() {
    // Rows sort by sequence, then by localSequence among rows with the same sequence. SQLite
    // treats NULL as the smallest value, so rows with a NULL sequence come last under DESC.
    final String _sql = "SELECT * FROM conversationitem ORDER BY sequence DESC, localSequence DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom re-runs the callable on each invalidation of conversationitem. The single statement
    // is shared across those runs, which is why it is released in finalize and not after each
    // query.
    return RxRoom.createFlowable(__db, false, new String[]{"conversationitem"}, new Callable<List<ConversationItem>>() {
      @Override
      public List<ConversationItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfResponseType = CursorUtil.getColumnIndexOrThrow(_cursor, "responseType");
          final int _cursorIndexOfResponseData = CursorUtil.getColumnIndexOrThrow(_cursor, "responseData");
          final int _cursorIndexOfResponseDataMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "responseDataMessageId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfResponseDeliveredStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "responseDeliveredStatus");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
          final int _cursorIndexOfIsLiveAgentItem = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiveAgentItem");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLocalSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "localSequence");
          final int _cursorIndexOfInputMode = CursorUtil.getColumnIndexOrThrow(_cursor, "inputMode");
          // An empty table yields an empty list, so subscribers still receive an emission.
          final List<ConversationItem> _result = new ArrayList<ConversationItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ConversationItem _item;
            final String _tmpConversationId;
            _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
            final String _tmpMessageId;
            _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            final String _tmpTaskId;
            _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
            final String _tmpSessionId;
            _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            final Map<String, Object> _tmpData;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfData);
            _tmpData = __converters.convertStringToStringMap(_tmp);
            final ResponseType _tmpResponseType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfResponseType);
            _tmpResponseType = __converters.convertStringToResponseType(_tmp_1);
            final String _tmpResponseData;
            _tmpResponseData = _cursor.getString(_cursorIndexOfResponseData);
            final String _tmpResponseDataMessageId;
            _tmpResponseDataMessageId = _cursor.getString(_cursorIndexOfResponseDataMessageId);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final ResponseDeliveredStatus _tmpResponseDeliveredStatus;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfResponseDeliveredStatus);
            _tmpResponseDeliveredStatus = __converters.convertStringToSyncStatus(_tmp_2);
            final MessageType _tmpType;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfType);
            _tmpType = __converters.convertStringToMessageType(_tmp_3);
            final String _tmpSequence;
            _tmpSequence = _cursor.getString(_cursorIndexOfSequence);
            final boolean _tmpIsLiveAgentItem;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsLiveAgentItem);
            _tmpIsLiveAgentItem = _tmp_4 != 0;
            final String _tmpAvatarUrl;
            _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpLocalSequence;
            _tmpLocalSequence = _cursor.getInt(_cursorIndexOfLocalSequence);
            final String _tmpInputMode;
            _tmpInputMode = _cursor.getString(_cursorIndexOfInputMode);
            _item = new ConversationItem(_tmpConversationId,_tmpMessageId,_tmpTaskId,_tmpSessionId,_tmpData,_tmpResponseType,_tmpResponseData,_tmpResponseDataMessageId,_tmpDate,_tmpResponseDeliveredStatus,_tmpType,_tmpSequence,_tmpIsLiveAgentItem,_tmpAvatarUrl,_tmpName,_tmpLocalSequence,_tmpInputMode);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the per-run cursor is closed; the statement stays bound for the next run.
          _cursor.close();
        }
      }

      // Releases the shared statement once the callable is collected after the stream is disposed.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Streams the single top row of the getAllFlowable order on each table change. The callable
   * yields null for an empty table. RxRoom runs it through a Maybe, so that case produces no
   * emission instead of a null item.
   */
  @Override
  public Flowable<ConversationItem> getMostRecentFlowable() {
    // LIMIT 1 after the same two-key ordering, so this always picks the same row as the first
    // element of getAllFlowable.
    final String _sql = "SELECT * FROM conversationitem ORDER BY sequence DESC, localSequence DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"conversationitem"}, new Callable<ConversationItem>() {
      @Override
      public ConversationItem call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfResponseType = CursorUtil.getColumnIndexOrThrow(_cursor, "responseType");
          final int _cursorIndexOfResponseData = CursorUtil.getColumnIndexOrThrow(_cursor, "responseData");
          final int _cursorIndexOfResponseDataMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "responseDataMessageId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfResponseDeliveredStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "responseDeliveredStatus");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
          final int _cursorIndexOfIsLiveAgentItem = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiveAgentItem");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLocalSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "localSequence");
          final int _cursorIndexOfInputMode = CursorUtil.getColumnIndexOrThrow(_cursor, "inputMode");
          final ConversationItem _result;
          // moveToFirst returns false only when the result is empty, and that is the only path
          // that produces null.
          if(_cursor.moveToFirst()) {
            final String _tmpConversationId;
            _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
            final String _tmpMessageId;
            _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            final String _tmpTaskId;
            _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
            final String _tmpSessionId;
            _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            final Map<String, Object> _tmpData;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfData);
            _tmpData = __converters.convertStringToStringMap(_tmp);
            final ResponseType _tmpResponseType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfResponseType);
            _tmpResponseType = __converters.convertStringToResponseType(_tmp_1);
            final String _tmpResponseData;
            _tmpResponseData = _cursor.getString(_cursorIndexOfResponseData);
            final String _tmpResponseDataMessageId;
            _tmpResponseDataMessageId = _cursor.getString(_cursorIndexOfResponseDataMessageId);
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final ResponseDeliveredStatus _tmpResponseDeliveredStatus;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfResponseDeliveredStatus);
            _tmpResponseDeliveredStatus = __converters.convertStringToSyncStatus(_tmp_2);
            final MessageType _tmpType;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfType);
            _tmpType = __converters.convertStringToMessageType(_tmp_3);
            final String _tmpSequence;
            _tmpSequence = _cursor.getString(_cursorIndexOfSequence);
            final boolean _tmpIsLiveAgentItem;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsLiveAgentItem);
            _tmpIsLiveAgentItem = _tmp_4 != 0;
            final String _tmpAvatarUrl;
            _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpLocalSequence;
            _tmpLocalSequence = _cursor.getInt(_cursorIndexOfLocalSequence);
            final String _tmpInputMode;
            _tmpInputMode = _cursor.getString(_cursorIndexOfInputMode);
            _result = new ConversationItem(_tmpConversationId,_tmpMessageId,_tmpTaskId,_tmpSessionId,_tmpData,_tmpResponseType,_tmpResponseData,_tmpResponseDataMessageId,_tmpDate,_tmpResponseDeliveredStatus,_tmpType,_tmpSequence,_tmpIsLiveAgentItem,_tmpAvatarUrl,_tmpName,_tmpLocalSequence,_tmpInputMode);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Cursor closed per run; statement released in finalize below.
          _cursor.close();
        }
      }

      // Releases the shared statement when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Pages downward from a position. Returns up to limit rows that come strictly after (sequenceId,
   * localSequenceId) in newest-first order: rows with the same sequence and a smaller
   * localSequence, or any smaller sequence. Example: rows ('5',3), ('5',2), ('5',1), ('4',7),
   * ('4',1), position ('5',2) and limit 2 return ('5',1), ('4',7). The position row itself is
   * never returned.
   */
  @Override
  public List<ConversationItem> getAfterSequence(final String sequenceId,
      final int localSequenceId, final int limit) {
    final String _sql = "SELECT * FROM conversationitem WHERE (sequence = ? AND localSequence < ?) OR (sequence < ?) ORDER BY sequence DESC, localSequence DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // sequenceId fills parameters 1 and 3, the two places the SQL compares sequence. A null value
    // binds NULL, both comparisons become NULL and the result is empty.
    if (sequenceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sequenceId);
    }
    _argIndex = 2;
    // localSequenceId is bound as an integer, so it compares numerically, unlike the text
    // sequence.
    _statement.bindLong(_argIndex, localSequenceId);
    _argIndex = 3;
    if (sequenceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sequenceId);
    }
    _argIndex = 4;
    // limit is bound as an integer. A value of 0 returns nothing, and a negative value removes the
    // bound in SQLite, returning every older row.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    // A blocking read on the calling thread, like the other list queries.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfResponseType = CursorUtil.getColumnIndexOrThrow(_cursor, "responseType");
      final int _cursorIndexOfResponseData = CursorUtil.getColumnIndexOrThrow(_cursor, "responseData");
      final int _cursorIndexOfResponseDataMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "responseDataMessageId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfResponseDeliveredStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "responseDeliveredStatus");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfIsLiveAgentItem = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiveAgentItem");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocalSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "localSequence");
      final int _cursorIndexOfInputMode = CursorUtil.getColumnIndexOrThrow(_cursor, "inputMode");
      // Rows arrive already in newest-first order from the ORDER BY, so no sorting happens in
      // Java.
      final List<ConversationItem> _result = new ArrayList<ConversationItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ConversationItem _item;
        final String _tmpConversationId;
        _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        final String _tmpMessageId;
        _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        final String _tmpTaskId;
        _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
        final String _tmpSessionId;
        _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        final Map<String, Object> _tmpData;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfData);
        _tmpData = __converters.convertStringToStringMap(_tmp);
        final ResponseType _tmpResponseType;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfResponseType);
        _tmpResponseType = __converters.convertStringToResponseType(_tmp_1);
        final String _tmpResponseData;
        _tmpResponseData = _cursor.getString(_cursorIndexOfResponseData);
        final String _tmpResponseDataMessageId;
        _tmpResponseDataMessageId = _cursor.getString(_cursorIndexOfResponseDataMessageId);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final ResponseDeliveredStatus _tmpResponseDeliveredStatus;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfResponseDeliveredStatus);
        _tmpResponseDeliveredStatus = __converters.convertStringToSyncStatus(_tmp_2);
        final MessageType _tmpType;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfType);
        _tmpType = __converters.convertStringToMessageType(_tmp_3);
        final String _tmpSequence;
        _tmpSequence = _cursor.getString(_cursorIndexOfSequence);
        final boolean _tmpIsLiveAgentItem;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsLiveAgentItem);
        _tmpIsLiveAgentItem = _tmp_4 != 0;
        final String _tmpAvatarUrl;
        _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpLocalSequence;
        _tmpLocalSequence = _cursor.getInt(_cursorIndexOfLocalSequence);
        final String _tmpInputMode;
        _tmpInputMode = _cursor.getString(_cursorIndexOfInputMode);
        _item = new ConversationItem(_tmpConversationId,_tmpMessageId,_tmpTaskId,_tmpSessionId,_tmpData,_tmpResponseType,_tmpResponseData,_tmpResponseDataMessageId,_tmpDate,_tmpResponseDeliveredStatus,_tmpType,_tmpSequence,_tmpIsLiveAgentItem,_tmpAvatarUrl,_tmpName,_tmpLocalSequence,_tmpInputMode);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled query are released even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Pages upward. The inner query takes the limit rows nearest above (sequenceId,
   * localSequenceId), sorted ascending so that LIMIT keeps the closest rows and not the newest.
   * The outer query flips them into the newest-first order used elsewhere. Example: rows ('4',1),
   * ('4',7), ('5',1), ('5',2), position ('4',1) and limit 2: the inner query gives ('4',7),
   * ('5',1), and the method returns ('5',1), ('4',7).
   */
  @Override
  public List<ConversationItem> getBeforeSequence(final String sequenceId,
      final int localSequenceId, final int limit) {
    final String _sql = "SELECT * FROM (SELECT * FROM conversationitem WHERE sequence > ? OR (sequence = ? AND localSequence > ?) ORDER BY sequence ASC, localSequence ASC LIMIT ?) ORDER BY sequence DESC, localSequence DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // Parameters 1 and 2 both carry sequenceId, in the order the placeholders appear. A null value
    // makes every comparison NULL and gives an empty result.
    if (sequenceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sequenceId);
    }
    _argIndex = 2;
    if (sequenceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sequenceId);
    }
    _argIndex = 3;
    // localSequenceId is parameter 3 and limit is parameter 4. A negative limit lifts the bound in
    // the inner query, so every row above the position is returned.
    _statement.bindLong(_argIndex, localSequenceId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfResponseType = CursorUtil.getColumnIndexOrThrow(_cursor, "responseType");
      final int _cursorIndexOfResponseData = CursorUtil.getColumnIndexOrThrow(_cursor, "responseData");
      final int _cursorIndexOfResponseDataMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "responseDataMessageId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfResponseDeliveredStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "responseDeliveredStatus");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfIsLiveAgentItem = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiveAgentItem");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocalSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "localSequence");
      final int _cursorIndexOfInputMode = CursorUtil.getColumnIndexOrThrow(_cursor, "inputMode");
      // The list follows the outer ORDER BY, so the row nearest the position comes last.
      final List<ConversationItem> _result = new ArrayList<ConversationItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ConversationItem _item;
        final String _tmpConversationId;
        _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        final String _tmpMessageId;
        _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        final String _tmpTaskId;
        _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
        final String _tmpSessionId;
        _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        final Map<String, Object> _tmpData;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfData);
        _tmpData = __converters.convertStringToStringMap(_tmp);
        final ResponseType _tmpResponseType;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfResponseType);
        _tmpResponseType = __converters.convertStringToResponseType(_tmp_1);
        final String _tmpResponseData;
        _tmpResponseData = _cursor.getString(_cursorIndexOfResponseData);
        final String _tmpResponseDataMessageId;
        _tmpResponseDataMessageId = _cursor.getString(_cursorIndexOfResponseDataMessageId);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final ResponseDeliveredStatus _tmpResponseDeliveredStatus;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfResponseDeliveredStatus);
        _tmpResponseDeliveredStatus = __converters.convertStringToSyncStatus(_tmp_2);
        final MessageType _tmpType;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfType);
        _tmpType = __converters.convertStringToMessageType(_tmp_3);
        final String _tmpSequence;
        _tmpSequence = _cursor.getString(_cursorIndexOfSequence);
        final boolean _tmpIsLiveAgentItem;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsLiveAgentItem);
        _tmpIsLiveAgentItem = _tmp_4 != 0;
        final String _tmpAvatarUrl;
        _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpLocalSequence;
        _tmpLocalSequence = _cursor.getInt(_cursorIndexOfLocalSequence);
        final String _tmpInputMode;
        _tmpInputMode = _cursor.getString(_cursorIndexOfInputMode);
        _item = new ConversationItem(_tmpConversationId,_tmpMessageId,_tmpTaskId,_tmpSessionId,_tmpData,_tmpResponseType,_tmpResponseData,_tmpResponseDataMessageId,_tmpDate,_tmpResponseDeliveredStatus,_tmpType,_tmpSequence,_tmpIsLiveAgentItem,_tmpAvatarUrl,_tmpName,_tmpLocalSequence,_tmpInputMode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns only the position of the newest row that has a sequence, as a Sequence pair, or null
   * when no row has one. Under DESC, NULL sequences already sort last. So this picks the same row
   * as getMostRecent except when every row's sequence is NULL: there, getMostRecent still returns
   * a row and this returns null.
   */
  @Override
  protected ConversationItemDao.Sequence _getLastFromSequence() {
    final String _sql = "SELECT sequence, localSequence FROM ConversationItem WHERE sequence IS NOT NULL ORDER BY sequence DESC, localSequence DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only sequence and localSequence are selected, so only their indexes are looked up. Asking
      // for any other column here would throw.
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfLocalSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "localSequence");
      final ConversationItemDao.Sequence _result;
      // Empty result gives null, so callers must handle the no-sequence case.
      if(_cursor.moveToFirst()) {
        final String _tmpSequence;
        _tmpSequence = _cursor.getString(_cursorIndexOfSequence);
        final int _tmpLocalSequence;
        _tmpLocalSequence = _cursor.getInt(_cursorIndexOfLocalSequence);
        _result = new ConversationItemDao.Sequence(_tmpSequence,_tmpLocalSequence);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Single lookup by messageId. LIMIT 1 keeps one row even if several share the id. Null is
   * returned when nothing matches, including when messageId itself is null, since `= NULL` is
   * never true.
   */
  @Override
  public ConversationItem loadById(final String messageId) {
    final String _sql = "SELECT * FROM conversationitem where messageId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (messageId == null) {
      // A null id is bound as NULL, which matches no row.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, messageId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfResponseType = CursorUtil.getColumnIndexOrThrow(_cursor, "responseType");
      final int _cursorIndexOfResponseData = CursorUtil.getColumnIndexOrThrow(_cursor, "responseData");
      final int _cursorIndexOfResponseDataMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "responseDataMessageId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfResponseDeliveredStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "responseDeliveredStatus");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfIsLiveAgentItem = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiveAgentItem");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocalSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "localSequence");
      final int _cursorIndexOfInputMode = CursorUtil.getColumnIndexOrThrow(_cursor, "inputMode");
      final ConversationItem _result;
      // A miss gives null rather than an exception.
      if(_cursor.moveToFirst()) {
        final String _tmpConversationId;
        _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        final String _tmpMessageId;
        _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        final String _tmpTaskId;
        _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
        final String _tmpSessionId;
        _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        final Map<String, Object> _tmpData;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfData);
        _tmpData = __converters.convertStringToStringMap(_tmp);
        final ResponseType _tmpResponseType;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfResponseType);
        _tmpResponseType = __converters.convertStringToResponseType(_tmp_1);
        final String _tmpResponseData;
        _tmpResponseData = _cursor.getString(_cursorIndexOfResponseData);
        final String _tmpResponseDataMessageId;
        _tmpResponseDataMessageId = _cursor.getString(_cursorIndexOfResponseDataMessageId);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final ResponseDeliveredStatus _tmpResponseDeliveredStatus;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfResponseDeliveredStatus);
        _tmpResponseDeliveredStatus = __converters.convertStringToSyncStatus(_tmp_2);
        final MessageType _tmpType;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfType);
        _tmpType = __converters.convertStringToMessageType(_tmp_3);
        final String _tmpSequence;
        _tmpSequence = _cursor.getString(_cursorIndexOfSequence);
        final boolean _tmpIsLiveAgentItem;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsLiveAgentItem);
        _tmpIsLiveAgentItem = _tmp_4 != 0;
        final String _tmpAvatarUrl;
        _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpLocalSequence;
        _tmpLocalSequence = _cursor.getInt(_cursorIndexOfLocalSequence);
        final String _tmpInputMode;
        _tmpInputMode = _cursor.getString(_cursorIndexOfInputMode);
        _result = new ConversationItem(_tmpConversationId,_tmpMessageId,_tmpTaskId,_tmpSessionId,_tmpData,_tmpResponseType,_tmpResponseData,_tmpResponseDataMessageId,_tmpDate,_tmpResponseDeliveredStatus,_tmpType,_tmpSequence,_tmpIsLiveAgentItem,_tmpAvatarUrl,_tmpName,_tmpLocalSequence,_tmpInputMode);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same as getPending but for rows whose stored status text is exactly 'AWAITING_USER_RESPONSE'.
   * The query has no ORDER BY, and no match gives an empty list.
   */
  @Override
  public List<ConversationItem> getAwaitingUserResponse() {
    final String _sql = "SELECT * FROM conversationitem where responseDeliveredStatus = 'AWAITING_USER_RESPONSE'";
    // The status is a literal in the SQL, so the query takes no arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfResponseType = CursorUtil.getColumnIndexOrThrow(_cursor, "responseType");
      final int _cursorIndexOfResponseData = CursorUtil.getColumnIndexOrThrow(_cursor, "responseData");
      final int _cursorIndexOfResponseDataMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "responseDataMessageId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfResponseDeliveredStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "responseDeliveredStatus");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfIsLiveAgentItem = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiveAgentItem");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocalSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "localSequence");
      final int _cursorIndexOfInputMode = CursorUtil.getColumnIndexOrThrow(_cursor, "inputMode");
      // Each matching row is rebuilt with the same column mapping as every other read.
      final List<ConversationItem> _result = new ArrayList<ConversationItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ConversationItem _item;
        final String _tmpConversationId;
        _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        final String _tmpMessageId;
        _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        final String _tmpTaskId;
        _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
        final String _tmpSessionId;
        _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        final Map<String, Object> _tmpData;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfData);
        _tmpData = __converters.convertStringToStringMap(_tmp);
        final ResponseType _tmpResponseType;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfResponseType);
        _tmpResponseType = __converters.convertStringToResponseType(_tmp_1);
        final String _tmpResponseData;
        _tmpResponseData = _cursor.getString(_cursorIndexOfResponseData);
        final String _tmpResponseDataMessageId;
        _tmpResponseDataMessageId = _cursor.getString(_cursorIndexOfResponseDataMessageId);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final ResponseDeliveredStatus _tmpResponseDeliveredStatus;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfResponseDeliveredStatus);
        _tmpResponseDeliveredStatus = __converters.convertStringToSyncStatus(_tmp_2);
        final MessageType _tmpType;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfType);
        _tmpType = __converters.convertStringToMessageType(_tmp_3);
        final String _tmpSequence;
        _tmpSequence = _cursor.getString(_cursorIndexOfSequence);
        final boolean _tmpIsLiveAgentItem;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsLiveAgentItem);
        _tmpIsLiveAgentItem = _tmp_4 != 0;
        final String _tmpAvatarUrl;
        _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpLocalSequence;
        _tmpLocalSequence = _cursor.getInt(_cursorIndexOfLocalSequence);
        final String _tmpInputMode;
        _tmpInputMode = _cursor.getString(_cursorIndexOfInputMode);
        _item = new ConversationItem(_tmpConversationId,_tmpMessageId,_tmpTaskId,_tmpSessionId,_tmpData,_tmpResponseType,_tmpResponseData,_tmpResponseDataMessageId,_tmpDate,_tmpResponseDeliveredStatus,_tmpType,_tmpSequence,_tmpIsLiveAgentItem,_tmpAvatarUrl,_tmpName,_tmpLocalSequence,_tmpInputMode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the newest limit rows in timeline order. The last row's (sequence, localSequence) is a
   * position that getAfterSequence accepts for the next page down. A limit of 0 returns nothing,
   * and a negative limit returns the whole table.
   */
  @Override
  public List<ConversationItem> getAll(final int limit) {
    final String _sql = "SELECT * FROM conversationitem ORDER BY sequence DESC, localSequence DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // limit is the only argument, bound to the single placeholder.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfResponseType = CursorUtil.getColumnIndexOrThrow(_cursor, "responseType");
      final int _cursorIndexOfResponseData = CursorUtil.getColumnIndexOrThrow(_cursor, "responseData");
      final int _cursorIndexOfResponseDataMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "responseDataMessageId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfResponseDeliveredStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "responseDeliveredStatus");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfIsLiveAgentItem = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiveAgentItem");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocalSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "localSequence");
      final int _cursorIndexOfInputMode = CursorUtil.getColumnIndexOrThrow(_cursor, "inputMode");
      // The list holds at most limit items, already ordered by SQLite.
      final List<ConversationItem> _result = new ArrayList<ConversationItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ConversationItem _item;
        final String _tmpConversationId;
        _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        final String _tmpMessageId;
        _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        final String _tmpTaskId;
        _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
        final String _tmpSessionId;
        _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        final Map<String, Object> _tmpData;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfData);
        _tmpData = __converters.convertStringToStringMap(_tmp);
        final ResponseType _tmpResponseType;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfResponseType);
        _tmpResponseType = __converters.convertStringToResponseType(_tmp_1);
        final String _tmpResponseData;
        _tmpResponseData = _cursor.getString(_cursorIndexOfResponseData);
        final String _tmpResponseDataMessageId;
        _tmpResponseDataMessageId = _cursor.getString(_cursorIndexOfResponseDataMessageId);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final ResponseDeliveredStatus _tmpResponseDeliveredStatus;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfResponseDeliveredStatus);
        _tmpResponseDeliveredStatus = __converters.convertStringToSyncStatus(_tmp_2);
        final MessageType _tmpType;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfType);
        _tmpType = __converters.convertStringToMessageType(_tmp_3);
        final String _tmpSequence;
        _tmpSequence = _cursor.getString(_cursorIndexOfSequence);
        final boolean _tmpIsLiveAgentItem;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsLiveAgentItem);
        _tmpIsLiveAgentItem = _tmp_4 != 0;
        final String _tmpAvatarUrl;
        _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpLocalSequence;
        _tmpLocalSequence = _cursor.getInt(_cursorIndexOfLocalSequence);
        final String _tmpInputMode;
        _tmpInputMode = _cursor.getString(_cursorIndexOfInputMode);
        _item = new ConversationItem(_tmpConversationId,_tmpMessageId,_tmpTaskId,_tmpSessionId,_tmpData,_tmpResponseType,_tmpResponseData,_tmpResponseDataMessageId,_tmpDate,_tmpResponseDeliveredStatus,_tmpType,_tmpSequence,_tmpIsLiveAgentItem,_tmpAvatarUrl,_tmpName,_tmpLocalSequence,_tmpInputMode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking counterpart of getAllFlowable: the whole table, newest first, loaded once with no
   * LIMIT.
   */
  @Override
  public List<ConversationItem> getAll() {
    final String _sql = "SELECT * FROM conversationitem ORDER BY sequence DESC, localSequence DESC";
    // No arguments; the ordering matches getAll(int) and the flowable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfResponseType = CursorUtil.getColumnIndexOrThrow(_cursor, "responseType");
      final int _cursorIndexOfResponseData = CursorUtil.getColumnIndexOrThrow(_cursor, "responseData");
      final int _cursorIndexOfResponseDataMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "responseDataMessageId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfResponseDeliveredStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "responseDeliveredStatus");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfIsLiveAgentItem = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiveAgentItem");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocalSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "localSequence");
      final int _cursorIndexOfInputMode = CursorUtil.getColumnIndexOrThrow(_cursor, "inputMode");
      final List<ConversationItem> _result = new ArrayList<ConversationItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ConversationItem _item;
        final String _tmpConversationId;
        _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        final String _tmpMessageId;
        _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        final String _tmpTaskId;
        _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
        final String _tmpSessionId;
        _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        final Map<String, Object> _tmpData;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfData);
        _tmpData = __converters.convertStringToStringMap(_tmp);
        final ResponseType _tmpResponseType;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfResponseType);
        _tmpResponseType = __converters.convertStringToResponseType(_tmp_1);
        final String _tmpResponseData;
        _tmpResponseData = _cursor.getString(_cursorIndexOfResponseData);
        final String _tmpResponseDataMessageId;
        _tmpResponseDataMessageId = _cursor.getString(_cursorIndexOfResponseDataMessageId);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final ResponseDeliveredStatus _tmpResponseDeliveredStatus;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfResponseDeliveredStatus);
        _tmpResponseDeliveredStatus = __converters.convertStringToSyncStatus(_tmp_2);
        final MessageType _tmpType;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfType);
        _tmpType = __converters.convertStringToMessageType(_tmp_3);
        final String _tmpSequence;
        _tmpSequence = _cursor.getString(_cursorIndexOfSequence);
        final boolean _tmpIsLiveAgentItem;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsLiveAgentItem);
        _tmpIsLiveAgentItem = _tmp_4 != 0;
        final String _tmpAvatarUrl;
        _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpLocalSequence;
        _tmpLocalSequence = _cursor.getInt(_cursorIndexOfLocalSequence);
        final String _tmpInputMode;
        _tmpInputMode = _cursor.getString(_cursorIndexOfInputMode);
        _item = new ConversationItem(_tmpConversationId,_tmpMessageId,_tmpTaskId,_tmpSessionId,_tmpData,_tmpResponseType,_tmpResponseData,_tmpResponseDataMessageId,_tmpDate,_tmpResponseDeliveredStatus,_tmpType,_tmpSequence,_tmpIsLiveAgentItem,_tmpAvatarUrl,_tmpName,_tmpLocalSequence,_tmpInputMode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Picks by date, not by sequence, so it can return a different row from the last one of getAll
   * when dates and sequences disagree. Among rows with equal dates, which one is returned is not
   * specified. Returns null for an empty table.
   */
  @Override
  public ConversationItem getOldest() {
    // LIMIT 1 on date ascending gives the row with the smallest date value.
    final String _sql = "SELECT * FROM conversationitem ORDER BY date ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfResponseType = CursorUtil.getColumnIndexOrThrow(_cursor, "responseType");
      final int _cursorIndexOfResponseData = CursorUtil.getColumnIndexOrThrow(_cursor, "responseData");
      final int _cursorIndexOfResponseDataMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "responseDataMessageId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfResponseDeliveredStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "responseDeliveredStatus");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfIsLiveAgentItem = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiveAgentItem");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocalSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "localSequence");
      final int _cursorIndexOfInputMode = CursorUtil.getColumnIndexOrThrow(_cursor, "inputMode");
      final ConversationItem _result;
      // Null result only when the table has no rows.
      if(_cursor.moveToFirst()) {
        final String _tmpConversationId;
        _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        final String _tmpMessageId;
        _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        final String _tmpTaskId;
        _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
        final String _tmpSessionId;
        _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        final Map<String, Object> _tmpData;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfData);
        _tmpData = __converters.convertStringToStringMap(_tmp);
        final ResponseType _tmpResponseType;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfResponseType);
        _tmpResponseType = __converters.convertStringToResponseType(_tmp_1);
        final String _tmpResponseData;
        _tmpResponseData = _cursor.getString(_cursorIndexOfResponseData);
        final String _tmpResponseDataMessageId;
        _tmpResponseDataMessageId = _cursor.getString(_cursorIndexOfResponseDataMessageId);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final ResponseDeliveredStatus _tmpResponseDeliveredStatus;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfResponseDeliveredStatus);
        _tmpResponseDeliveredStatus = __converters.convertStringToSyncStatus(_tmp_2);
        final MessageType _tmpType;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfType);
        _tmpType = __converters.convertStringToMessageType(_tmp_3);
        final String _tmpSequence;
        _tmpSequence = _cursor.getString(_cursorIndexOfSequence);
        final boolean _tmpIsLiveAgentItem;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsLiveAgentItem);
        _tmpIsLiveAgentItem = _tmp_4 != 0;
        final String _tmpAvatarUrl;
        _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpLocalSequence;
        _tmpLocalSequence = _cursor.getInt(_cursorIndexOfLocalSequence);
        final String _tmpInputMode;
        _tmpInputMode = _cursor.getString(_cursorIndexOfInputMode);
        _result = new ConversationItem(_tmpConversationId,_tmpMessageId,_tmpTaskId,_tmpSessionId,_tmpData,_tmpResponseType,_tmpResponseData,_tmpResponseDataMessageId,_tmpDate,_tmpResponseDeliveredStatus,_tmpType,_tmpSequence,_tmpIsLiveAgentItem,_tmpAvatarUrl,_tmpName,_tmpLocalSequence,_tmpInputMode);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking counterpart of getMostRecentFlowable: the top row by sequence, then localSequence.
   * Returns null for an empty table. A row with a NULL sequence is returned only when no row has a
   * sequence.
   */
  @Override
  public ConversationItem getMostRecent() {
    // The same ordering and LIMIT as the flowable version, so both agree on which row is most
    // recent.
    final String _sql = "SELECT * FROM conversationitem ORDER BY sequence DESC, localSequence DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfResponseType = CursorUtil.getColumnIndexOrThrow(_cursor, "responseType");
      final int _cursorIndexOfResponseData = CursorUtil.getColumnIndexOrThrow(_cursor, "responseData");
      final int _cursorIndexOfResponseDataMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "responseDataMessageId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfResponseDeliveredStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "responseDeliveredStatus");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfIsLiveAgentItem = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiveAgentItem");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocalSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "localSequence");
      final int _cursorIndexOfInputMode = CursorUtil.getColumnIndexOrThrow(_cursor, "inputMode");
      final ConversationItem _result;
      // Only the first row is mapped; an empty cursor gives null.
      if(_cursor.moveToFirst()) {
        final String _tmpConversationId;
        _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        final String _tmpMessageId;
        _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        final String _tmpTaskId;
        _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
        final String _tmpSessionId;
        _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        final Map<String, Object> _tmpData;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfData);
        _tmpData = __converters.convertStringToStringMap(_tmp);
        final ResponseType _tmpResponseType;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfResponseType);
        _tmpResponseType = __converters.convertStringToResponseType(_tmp_1);
        final String _tmpResponseData;
        _tmpResponseData = _cursor.getString(_cursorIndexOfResponseData);
        final String _tmpResponseDataMessageId;
        _tmpResponseDataMessageId = _cursor.getString(_cursorIndexOfResponseDataMessageId);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final ResponseDeliveredStatus _tmpResponseDeliveredStatus;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfResponseDeliveredStatus);
        _tmpResponseDeliveredStatus = __converters.convertStringToSyncStatus(_tmp_2);
        final MessageType _tmpType;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfType);
        _tmpType = __converters.convertStringToMessageType(_tmp_3);
        final String _tmpSequence;
        _tmpSequence = _cursor.getString(_cursorIndexOfSequence);
        final boolean _tmpIsLiveAgentItem;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsLiveAgentItem);
        _tmpIsLiveAgentItem = _tmp_4 != 0;
        final String _tmpAvatarUrl;
        _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpLocalSequence;
        _tmpLocalSequence = _cursor.getInt(_cursorIndexOfLocalSequence);
        final String _tmpInputMode;
        _tmpInputMode = _cursor.getString(_cursorIndexOfInputMode);
        _result = new ConversationItem(_tmpConversationId,_tmpMessageId,_tmpTaskId,_tmpSessionId,_tmpData,_tmpResponseType,_tmpResponseData,_tmpResponseDataMessageId,_tmpDate,_tmpResponseDeliveredStatus,_tmpType,_tmpSequence,_tmpIsLiveAgentItem,_tmpAvatarUrl,_tmpName,_tmpLocalSequence,_tmpInputMode);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor and pooled query released in finally, even when conversion throws.
      _cursor.close();
      _statement.release();
    }
  }
}
