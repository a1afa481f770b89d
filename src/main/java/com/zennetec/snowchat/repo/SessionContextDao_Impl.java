/*
 * Persists the chat session's state as rows of the SessionContext table, one SessionContext object
 * per row across sixteen columns, through Room. The constructor builds the write adapters once,
 * and each adapter pairs a fixed SQL statement with a bind routine that fills its placeholders by
 * position. Every write method runs in its own transaction, so a failure anywhere in a call rolls
 * back the whole call. The read methods share one way of mapping cursor columns back into a
 * SessionContext, decoding enum and object fields through one shared Converters instance. When the
 * table is empty they yield null or, for the Flowable readers, no item. The LiveData and Flowable
 * readers re-run their query each time Room marks the SessionContext table as changed, and they
 * keep one pooled query object until their callable is finalized.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zennetec.snowchat.network.AMBConnectionState;
import com.zennetec.snowchat.network.ChatState;
import com.zennetec.snowchat.network.DynamicTranslationState;
import com.zennetec.snowchat.network.NetworkConnectionState;
import com.zennetec.snowchat.network.SessionContext;
import com.zennetec.snowchat.network.SyncState;
import com.zennetec.snowchat.network.TopButtons;

import io.reactivex.Flowable;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * The write methods run synchronously on the calling thread. The LiveData and Flowable readers
 * return at once, and their query runs later each time the table is invalidated.
 */
@SuppressWarnings("unchecked")
public final class SessionContextDao_Impl extends SessionContextDao {
  /**
   * Database that every adapter, shared statement and query is tied to. It also supplies the
   * transactions and the invalidation tracker that the observable readers rely on.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter whose statement is prepared once and reused by all three insert methods.
   */
  private final EntityInsertionAdapter<SessionContext> __insertionAdapterOfSessionContext;

  /**
   * One Converters instance is shared by the insert, update and read paths. A value written
   * through one convert method is therefore read back through its matching inverse on the same
   * object.
   */
  private final Converters __converters = new Converters();

  /**
   * Delete adapter that matches rows by the singleton column alone, so the other fields of the
   * object passed in play no part in which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<SessionContext> __deletionAdapterOfSessionContext;

  /**
   * Update adapter that rewrites every column of the row whose singleton equals the object's
   * singleton.
   */
  private final EntityDeletionOrUpdateAdapter<SessionContext> __updateAdapterOfSessionContext;

  /**
   * Statement with no WHERE clause, borrowed and returned on each deleteAll call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only builds the adapters and the shared statement; no SQL runs here. Each SQL string is
   * prepared on first use and then reused.
   */
  public SessionContextDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSessionContext = new EntityInsertionAdapter<SessionContext>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that collides with an existing row on a unique key replaces
        // that row instead of failing. For example, if singleton is such a key, inserting twice
        // with singleton 1 leaves one row holding the second object's values. The column order in
        // this string fixes placeholder positions 1 to 16 used by bind below.
        return "INSERT OR REPLACE INTO `SessionContext` (`systemTopicConversationId`,`ambState`,`networkConnectionState`,`dynamicTranslationState`,`dynamicTranslationMessage`,`conversationSyncState`,`historySyncState`,`isMediaUploadInProgress`,`currentChatState`,`currentTaskId`,`currentConversationId`,`lastSerialNumber`,`sessionId`,`liveAgentAvatar`,`topButtons`,`singleton`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SessionContext value) {
        // A null string is bound as SQL NULL through its own branch, because the platform
        // statement rejects a null passed to bindString.
        if (value.getSystemTopicConversationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSystemTopicConversationId());
        }
        final String _tmp;
        // The converter may return null, which is stored as NULL. On read, that NULL is handed to
        // convertStringToConnectionStatusState, so the pair must agree on how null round-trips.
        _tmp = __converters.convertConnectionStatusStateToString(value.getAmbState());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __converters.convertNetworkConnectionStateToString(value.getNetworkConnectionState());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __converters.convertDynamicTranslationStateToString(value.getDynamicTranslationState());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        if (value.getDynamicTranslationMessage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDynamicTranslationMessage());
        }
        final String _tmp_3;
        // Both sync-state columns go through convertSyncStateToString, so they share one text
        // format and one inverse on read.
        _tmp_3 = __converters.convertSyncStateToString(value.getConversationSyncState());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __converters.convertSyncStateToString(value.getHistorySyncState());
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_4);
        }
        final int _tmp_5;
        // SQLite has no boolean type, so the flag is stored as 1 or 0. The readers map any nonzero
        // value back to true.
        _tmp_5 = value.isMediaUploadInProgress() ? 1 : 0;
        stmt.bindLong(8, _tmp_5);
        final String _tmp_6;
        // ChatState is encoded by convertVendorTopicStateToString, and every reader decodes it
        // with convertStringToVendorTopicState. Changing one without the other breaks the round
        // trip.
        _tmp_6 = __converters.convertVendorTopicStateToString(value.getCurrentChatState());
        if (_tmp_6 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_6);
        }
        if (value.getCurrentTaskId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCurrentTaskId());
        }
        if (value.getCurrentConversationId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCurrentConversationId());
        }
        // lastSerialNumber is a boxed Integer, so null keeps its own NULL branch. A present value
        // such as 42 is widened to the long 42 for bindLong.
        if (value.getLastSerialNumber() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getLastSerialNumber());
        }
        if (value.getSessionId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSessionId());
        }
        if (value.getLiveAgentAvatar() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLiveAgentAvatar());
        }
        final String _tmp_7;
        // The TopButtons object is flattened to a string by the converter and rebuilt by
        // convertStringToTopButtons on every read path.
        _tmp_7 = __converters.convertTopButtonsToString(value.getTopButtons());
        if (_tmp_7 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_7);
        }
        // singleton is a primitive int, so it is always bound and never NULL. It is the value the
        // delete and update statements match on.
        stmt.bindLong(16, value.getSingleton());
      }
    };
    this.__deletionAdapterOfSessionContext = new EntityDeletionOrUpdateAdapter<SessionContext>(__db) {
      @Override
      public String createQuery() {
        // Deletes at most the rows whose singleton equals the bound value; for example, an object
        // with singleton 1 removes the row keyed 1.
        return "DELETE FROM `SessionContext` WHERE `singleton` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SessionContext value) {
        // Only the key is bound here; the object's other fields are never read.
        stmt.bindLong(1, value.getSingleton());
      }
    };
    this.__updateAdapterOfSessionContext = new EntityDeletionOrUpdateAdapter<SessionContext>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation raise an error and undo this statement's changes.
        // There are seventeen placeholders: sixteen SET values in the insert column order, then
        // the WHERE key.
        return "UPDATE OR ABORT `SessionContext` SET `systemTopicConversationId` = ?,`ambState` = ?,`networkConnectionState` = ?,`dynamicTranslationState` = ?,`dynamicTranslationMessage` = ?,`conversationSyncState` = ?,`historySyncState` = ?,`isMediaUploadInProgress` = ?,`currentChatState` = ?,`currentTaskId` = ?,`currentConversationId` = ?,`lastSerialNumber` = ?,`sessionId` = ?,`liveAgentAvatar` = ?,`topButtons` = ?,`singleton` = ? WHERE `singleton` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SessionContext value) {
        // Placeholders 1 to 15 are bound exactly as in the insert adapter, so any column added or
        // reordered must be changed in both bind routines and both SQL strings.
        if (value.getSystemTopicConversationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSystemTopicConversationId());
        }
        final String _tmp;
        _tmp = __converters.convertConnectionStatusStateToString(value.getAmbState());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __converters.convertNetworkConnectionStateToString(value.getNetworkConnectionState());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __converters.convertDynamicTranslationStateToString(value.getDynamicTranslationState());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        if (value.getDynamicTranslationMessage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDynamicTranslationMessage());
        }
        final String _tmp_3;
        _tmp_3 = __converters.convertSyncStateToString(value.getConversationSyncState());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __converters.convertSyncStateToString(value.getHistorySyncState());
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_4);
        }
        final int _tmp_5;
        _tmp_5 = value.isMediaUploadInProgress() ? 1 : 0;
        stmt.bindLong(8, _tmp_5);
        final String _tmp_6;
        _tmp_6 = __converters.convertVendorTopicStateToString(value.getCurrentChatState());
        if (_tmp_6 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_6);
        }
        if (value.getCurrentTaskId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCurrentTaskId());
        }
        if (value.getCurrentConversationId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCurrentConversationId());
        }
        if (value.getLastSerialNumber() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getLastSerialNumber());
        }
        if (value.getSessionId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getSessionId());
        }
        if (value.getLiveAgentAvatar() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLiveAgentAvatar());
        }
        final String _tmp_7;
        _tmp_7 = __converters.convertTopButtonsToString(value.getTopButtons());
        if (_tmp_7 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_7);
        }
        // The object's singleton is bound twice, as the new value here and as the WHERE key below.
        // For example, singleton 1 gives SET singleton = 1 WHERE singleton = 1, so an update never
        // moves a row to a different key.
        stmt.bindLong(16, value.getSingleton());
        // If no row has this singleton, the update changes nothing and raises no error, and this
        // DAO does not report the count.
        stmt.bindLong(17, value.getSingleton());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row regardless of its singleton value.
        final String _query = "DELETE FROM SessionContext";
        return _query;
      }
    };
  }

  /**
   * Wraps the single insert in a transaction. If the insert throws, setTransactionSuccessful is
   * skipped, endTransaction rolls back and the exception reaches the caller.
   */
  @Override
  public void insert(final SessionContext sessionContext) {
    // Throws if this blocking call is made from inside a suspending Room transaction, where
    // running it on this thread could deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSessionContext.insert(sessionContext);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deleting an object whose singleton matches no row removes nothing and does not fail.
   */
  @Override
  public void delete(final SessionContext sessionContext) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSessionContext.handle(sessionContext);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All objects are updated inside one transaction. For example, if the second of three hits a
   * constraint, OR ABORT raises, and the first object's change is rolled back too. An empty array
   * commits an empty transaction.
   */
  @Override
  public void update(final SessionContext... sessionContext) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and executes the update statement once per object, in array order.
      __updateAdapterOfSessionContext.handleMultiple(sessionContext);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts each object in array order inside one transaction, so the call is all-or-nothing. With
   * OR REPLACE, a later object with the same key overwrites an earlier one from the same array.
   */
  @Override
  public void insert(final SessionContext... sessionContext) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSessionContext.insert(sessionContext);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same as the varargs insert but takes a List. The rows are inserted in list order and replace
   * any colliding rows, all in one transaction.
   */
  @Override
  public void insertList(final List<SessionContext> sessionContextList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSessionContext.insert(sessionContextList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Borrows the shared DELETE statement before opening the transaction and returns it only after
   * the transaction has ended.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing inside finally returns the statement for reuse even when the delete or the
      // commit throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * The query object is acquired once here and reused by every re-run of the callable below. The
   * LiveData value is the first row, or null while the table is empty.
   */
  @Override
  public LiveData<SessionContext> getLiveData() {
    final String _sql = "SELECT * FROM SessionContext LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only changes to the SessionContext table trigger a re-run. The false argument means the
    // query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"SessionContext"}, false, new Callable<SessionContext>() {
      @Override
      public SessionContext call() throws Exception {
        // Runs the pooled query with no cursor copy and no cancellation signal; the cursor is
        // closed in finally on every run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name rather than by position, so the column order returned by
          // SELECT * does not matter. A missing column throws, which surfaces any mismatch between
          // the schema and this mapping.
          final int _cursorIndexOfSystemTopicConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemTopicConversationId");
          final int _cursorIndexOfAmbState = CursorUtil.getColumnIndexOrThrow(_cursor, "ambState");
          final int _cursorIndexOfNetworkConnectionState = CursorUtil.getColumnIndexOrThrow(_cursor, "networkConnectionState");
          final int _cursorIndexOfDynamicTranslationState = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamicTranslationState");
          final int _cursorIndexOfDynamicTranslationMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamicTranslationMessage");
          final int _cursorIndexOfConversationSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationSyncState");
          final int _cursorIndexOfHistorySyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "historySyncState");
          final int _cursorIndexOfIsMediaUploadInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "isMediaUploadInProgress");
          final int _cursorIndexOfCurrentChatState = CursorUtil.getColumnIndexOrThrow(_cursor, "currentChatState");
          final int _cursorIndexOfCurrentTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTaskId");
          final int _cursorIndexOfCurrentConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentConversationId");
          final int _cursorIndexOfLastSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSerialNumber");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfLiveAgentAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "liveAgentAvatar");
          final int _cursorIndexOfTopButtons = CursorUtil.getColumnIndexOrThrow(_cursor, "topButtons");
          final int _cursorIndexOfSingleton = CursorUtil.getColumnIndexOrThrow(_cursor, "singleton");
          final SessionContext _result;
          // moveToFirst returns false on an empty result, which is what turns an empty table into
          // a null value. LIMIT 1 with no ORDER BY means that, if several rows existed, SQLite
          // would pick which one is returned.
          if(_cursor.moveToFirst()) {
            final String _tmpSystemTopicConversationId;
            _tmpSystemTopicConversationId = _cursor.getString(_cursorIndexOfSystemTopicConversationId);
            final AMBConnectionState _tmpAmbState;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfAmbState);
            _tmpAmbState = __converters.convertStringToConnectionStatusState(_tmp);
            final NetworkConnectionState _tmpNetworkConnectionState;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfNetworkConnectionState);
            _tmpNetworkConnectionState = __converters.convertStringToNetworkConnectionState(_tmp_1);
            final DynamicTranslationState _tmpDynamicTranslationState;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfDynamicTranslationState);
            _tmpDynamicTranslationState = __converters.convertStringToDynamicTranslationState(_tmp_2);
            final String _tmpDynamicTranslationMessage;
            _tmpDynamicTranslationMessage = _cursor.getString(_cursorIndexOfDynamicTranslationMessage);
            final SyncState _tmpConversationSyncState;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfConversationSyncState);
            _tmpConversationSyncState = __converters.convertStringToSyncState(_tmp_3);
            final SyncState _tmpHistorySyncState;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfHistorySyncState);
            _tmpHistorySyncState = __converters.convertStringToSyncState(_tmp_4);
            final boolean _tmpIsMediaUploadInProgress;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsMediaUploadInProgress);
            // Any nonzero stored value counts as true; for example, 1 gives true and 0 gives
            // false.
            _tmpIsMediaUploadInProgress = _tmp_5 != 0;
            final ChatState _tmpCurrentChatState;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfCurrentChatState);
            _tmpCurrentChatState = __converters.convertStringToVendorTopicState(_tmp_6);
            final String _tmpCurrentTaskId;
            _tmpCurrentTaskId = _cursor.getString(_cursorIndexOfCurrentTaskId);
            final String _tmpCurrentConversationId;
            _tmpCurrentConversationId = _cursor.getString(_cursorIndexOfCurrentConversationId);
            final Integer _tmpLastSerialNumber;
            // isNull is checked first because getInt cannot tell a stored NULL from a stored 0.
            // Without it, a missing serial number would come back as 0 instead of null.
            if (_cursor.isNull(_cursorIndexOfLastSerialNumber)) {
              _tmpLastSerialNumber = null;
            } else {
              _tmpLastSerialNumber = _cursor.getInt(_cursorIndexOfLastSerialNumber);
            }
            final String _tmpSessionId;
            _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            final String _tmpLiveAgentAvatar;
            _tmpLiveAgentAvatar = _cursor.getString(_cursorIndexOfLiveAgentAvatar);
            final TopButtons _tmpTopButtons;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfTopButtons);
            _tmpTopButtons = __converters.convertStringToTopButtons(_tmp_7);
            final int _tmpSingleton;
            _tmpSingleton = _cursor.getInt(_cursorIndexOfSingleton);
            // The sixteen values are passed positionally in the table's column order.
            _result = new SessionContext(_tmpSystemTopicConversationId,_tmpAmbState,_tmpNetworkConnectionState,_tmpDynamicTranslationState,_tmpDynamicTranslationMessage,_tmpConversationSyncState,_tmpHistorySyncState,_tmpIsMediaUploadInProgress,_tmpCurrentChatState,_tmpCurrentTaskId,_tmpCurrentConversationId,_tmpLastSerialNumber,_tmpSessionId,_tmpLiveAgentAvatar,_tmpTopButtons,_tmpSingleton);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when the callable is garbage-collected, because every
      // re-run for the LiveData's lifetime uses the same query object.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the first row when subscribed and again after each change to SessionContext. RxRoom
   * wraps the callable in a Maybe, so when the table is empty and the callable returns null, that
   * run emits nothing instead of a null item.
   */
  @Override
  public Flowable<SessionContext> getSessionContextFlowable() {
    final String _sql = "SELECT * FROM SessionContext LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"SessionContext"}, new Callable<SessionContext>() {
      @Override
      public SessionContext call() throws Exception {
        // The callable maps each column the same way as the LiveData reader, including the isNull
        // check on lastSerialNumber and the nonzero test on the media flag.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSystemTopicConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemTopicConversationId");
          final int _cursorIndexOfAmbState = CursorUtil.getColumnIndexOrThrow(_cursor, "ambState");
          final int _cursorIndexOfNetworkConnectionState = CursorUtil.getColumnIndexOrThrow(_cursor, "networkConnectionState");
          final int _cursorIndexOfDynamicTranslationState = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamicTranslationState");
          final int _cursorIndexOfDynamicTranslationMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamicTranslationMessage");
          final int _cursorIndexOfConversationSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationSyncState");
          final int _cursorIndexOfHistorySyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "historySyncState");
          final int _cursorIndexOfIsMediaUploadInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "isMediaUploadInProgress");
          final int _cursorIndexOfCurrentChatState = CursorUtil.getColumnIndexOrThrow(_cursor, "currentChatState");
          final int _cursorIndexOfCurrentTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTaskId");
          final int _cursorIndexOfCurrentConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentConversationId");
          final int _cursorIndexOfLastSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSerialNumber");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfLiveAgentAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "liveAgentAvatar");
          final int _cursorIndexOfTopButtons = CursorUtil.getColumnIndexOrThrow(_cursor, "topButtons");
          final int _cursorIndexOfSingleton = CursorUtil.getColumnIndexOrThrow(_cursor, "singleton");
          final SessionContext _result;
          if(_cursor.moveToFirst()) {
            final String _tmpSystemTopicConversationId;
            _tmpSystemTopicConversationId = _cursor.getString(_cursorIndexOfSystemTopicConversationId);
            final AMBConnectionState _tmpAmbState;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfAmbState);
            _tmpAmbState = __converters.convertStringToConnectionStatusState(_tmp);
            final NetworkConnectionState _tmpNetworkConnectionState;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfNetworkConnectionState);
            _tmpNetworkConnectionState = __converters.convertStringToNetworkConnectionState(_tmp_1);
            final DynamicTranslationState _tmpDynamicTranslationState;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfDynamicTranslationState);
            _tmpDynamicTranslationState = __converters.convertStringToDynamicTranslationState(_tmp_2);
            final String _tmpDynamicTranslationMessage;
            _tmpDynamicTranslationMessage = _cursor.getString(_cursorIndexOfDynamicTranslationMessage);
            final SyncState _tmpConversationSyncState;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfConversationSyncState);
            _tmpConversationSyncState = __converters.convertStringToSyncState(_tmp_3);
            final SyncState _tmpHistorySyncState;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfHistorySyncState);
            _tmpHistorySyncState = __converters.convertStringToSyncState(_tmp_4);
            final boolean _tmpIsMediaUploadInProgress;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsMediaUploadInProgress);
            _tmpIsMediaUploadInProgress = _tmp_5 != 0;
            final ChatState _tmpCurrentChatState;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfCurrentChatState);
            _tmpCurrentChatState = __converters.convertStringToVendorTopicState(_tmp_6);
            final String _tmpCurrentTaskId;
            _tmpCurrentTaskId = _cursor.getString(_cursorIndexOfCurrentTaskId);
            final String _tmpCurrentConversationId;
            _tmpCurrentConversationId = _cursor.getString(_cursorIndexOfCurrentConversationId);
            final Integer _tmpLastSerialNumber;
            if (_cursor.isNull(_cursorIndexOfLastSerialNumber)) {
              _tmpLastSerialNumber = null;
            } else {
              _tmpLastSerialNumber = _cursor.getInt(_cursorIndexOfLastSerialNumber);
            }
            final String _tmpSessionId;
            _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            final String _tmpLiveAgentAvatar;
            _tmpLiveAgentAvatar = _cursor.getString(_cursorIndexOfLiveAgentAvatar);
            final TopButtons _tmpTopButtons;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfTopButtons);
            _tmpTopButtons = __converters.convertStringToTopButtons(_tmp_7);
            final int _tmpSingleton;
            _tmpSingleton = _cursor.getInt(_cursorIndexOfSingleton);
            _result = new SessionContext(_tmpSystemTopicConversationId,_tmpAmbState,_tmpNetworkConnectionState,_tmpDynamicTranslationState,_tmpDynamicTranslationMessage,_tmpConversationSyncState,_tmpHistorySyncState,_tmpIsMediaUploadInProgress,_tmpCurrentChatState,_tmpCurrentTaskId,_tmpCurrentConversationId,_tmpLastSerialNumber,_tmpSessionId,_tmpLiveAgentAvatar,_tmpTopButtons,_tmpSingleton);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // As with the LiveData reader, the query object lives as long as the Flowable's callable
        // and is released in finalize.
        _statement.release();
      }
    });
  }

  /**
   * Observes only the currentChatState column. Because RxRoom emits on any change to the
   * SessionContext table, this can emit the same state again after an unrelated column changes.
   */
  @Override
  public Flowable<ChatState> getCurrentChatStateFlowable() {
    final String _sql = "SELECT currentChatState FROM SessionContext LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"SessionContext"}, new Callable<ChatState>() {
      @Override
      public ChatState call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final ChatState _result;
          if(_cursor.moveToFirst()) {
            final String _tmp;
            // Index 0 is used because the SELECT names exactly one column.
            _tmp = _cursor.getString(0);
            // A NULL column or a converter returning null makes the callable return null, and that
            // run then emits nothing.
            _result = __converters.convertStringToVendorTopicState(_tmp);
          } else {
            _result = null;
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

  /**
   * Runs the query once, synchronously, on the calling thread and returns the first row or null.
   * Unlike the observable readers, it releases its query object right after use.
   */
  @Override
  public SessionContext getFromDb() {
    final String _sql = "SELECT * FROM SessionContext LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The same column mapping as the observable readers is applied to this single cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSystemTopicConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemTopicConversationId");
      final int _cursorIndexOfAmbState = CursorUtil.getColumnIndexOrThrow(_cursor, "ambState");
      final int _cursorIndexOfNetworkConnectionState = CursorUtil.getColumnIndexOrThrow(_cursor, "networkConnectionState");
      final int _cursorIndexOfDynamicTranslationState = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamicTranslationState");
      final int _cursorIndexOfDynamicTranslationMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamicTranslationMessage");
      final int _cursorIndexOfConversationSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationSyncState");
      final int _cursorIndexOfHistorySyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "historySyncState");
      final int _cursorIndexOfIsMediaUploadInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "isMediaUploadInProgress");
      final int _cursorIndexOfCurrentChatState = CursorUtil.getColumnIndexOrThrow(_cursor, "currentChatState");
      final int _cursorIndexOfCurrentTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTaskId");
      final int _cursorIndexOfCurrentConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentConversationId");
      final int _cursorIndexOfLastSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSerialNumber");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfLiveAgentAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "liveAgentAvatar");
      final int _cursorIndexOfTopButtons = CursorUtil.getColumnIndexOrThrow(_cursor, "topButtons");
      final int _cursorIndexOfSingleton = CursorUtil.getColumnIndexOrThrow(_cursor, "singleton");
      final SessionContext _result;
      if(_cursor.moveToFirst()) {
        final String _tmpSystemTopicConversationId;
        _tmpSystemTopicConversationId = _cursor.getString(_cursorIndexOfSystemTopicConversationId);
        final AMBConnectionState _tmpAmbState;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAmbState);
        _tmpAmbState = __converters.convertStringToConnectionStatusState(_tmp);
        final NetworkConnectionState _tmpNetworkConnectionState;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfNetworkConnectionState);
        _tmpNetworkConnectionState = __converters.convertStringToNetworkConnectionState(_tmp_1);
        final DynamicTranslationState _tmpDynamicTranslationState;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfDynamicTranslationState);
        _tmpDynamicTranslationState = __converters.convertStringToDynamicTranslationState(_tmp_2);
        final String _tmpDynamicTranslationMessage;
        _tmpDynamicTranslationMessage = _cursor.getString(_cursorIndexOfDynamicTranslationMessage);
        final SyncState _tmpConversationSyncState;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfConversationSyncState);
        _tmpConversationSyncState = __converters.convertStringToSyncState(_tmp_3);
        final SyncState _tmpHistorySyncState;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfHistorySyncState);
        _tmpHistorySyncState = __converters.convertStringToSyncState(_tmp_4);
        final boolean _tmpIsMediaUploadInProgress;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsMediaUploadInProgress);
        _tmpIsMediaUploadInProgress = _tmp_5 != 0;
        final ChatState _tmpCurrentChatState;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfCurrentChatState);
        _tmpCurrentChatState = __converters.convertStringToVendorTopicState(_tmp_6);
        final String _tmpCurrentTaskId;
        _tmpCurrentTaskId = _cursor.getString(_cursorIndexOfCurrentTaskId);
        final String _tmpCurrentConversationId;
        _tmpCurrentConversationId = _cursor.getString(_cursorIndexOfCurrentConversationId);
        final Integer _tmpLastSerialNumber;
        if (_cursor.isNull(_cursorIndexOfLastSerialNumber)) {
          _tmpLastSerialNumber = null;
        } else {
          _tmpLastSerialNumber = _cursor.getInt(_cursorIndexOfLastSerialNumber);
        }
        final String _tmpSessionId;
        _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        final String _tmpLiveAgentAvatar;
        _tmpLiveAgentAvatar = _cursor.getString(_cursorIndexOfLiveAgentAvatar);
        final TopButtons _tmpTopButtons;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfTopButtons);
        _tmpTopButtons = __converters.convertStringToTopButtons(_tmp_7);
        final int _tmpSingleton;
        _tmpSingleton = _cursor.getInt(_cursorIndexOfSingleton);
        _result = new SessionContext(_tmpSystemTopicConversationId,_tmpAmbState,_tmpNetworkConnectionState,_tmpDynamicTranslationState,_tmpDynamicTranslationMessage,_tmpConversationSyncState,_tmpHistorySyncState,_tmpIsMediaUploadInProgress,_tmpCurrentChatState,_tmpCurrentTaskId,_tmpCurrentConversationId,_tmpLastSerialNumber,_tmpSessionId,_tmpLiveAgentAvatar,_tmpTopButtons,_tmpSingleton);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released after the cursor is closed, in finally, so the pooled query is
      // returned even when the mapping throws.
      _statement.release();
    }
  }

  /**
   * Observes only the topButtons column and emits the decoded TopButtons after each change to the
   * SessionContext table.
   */
  @Override
  public Flowable<TopButtons> getTopButtonFlowable() {
    final String _sql = "SELECT topButtons FROM SessionContext LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"SessionContext"}, new Callable<TopButtons>() {
      @Override
      public TopButtons call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final TopButtons _result;
          if(_cursor.moveToFirst()) {
            final String _tmp;
            _tmp = _cursor.getString(0);
            // The stored string is rebuilt through convertStringToTopButtons, the inverse of the
            // convert method the write adapters use.
            _result = __converters.convertStringToTopButtons(_tmp);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released when the callable is finalized, since each emission re-runs this same pooled
        // query.
        _statement.release();
      }
    });
  }
}
