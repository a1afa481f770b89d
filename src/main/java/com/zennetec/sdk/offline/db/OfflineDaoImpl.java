/*
 * Maps the offline cache and the attachment outbox onto SQL. Seven insertion adapters write whole
 * entities with INSERT OR REPLACE, shared statements run fixed deletes and updates, and query
 * methods turn cursor rows back into entities, strings, counts or flags. In tables with an
 * isPending column, the finish statements turn rows marked 1 into rows marked 0, and reads such as
 * getApplicationList, hasDocuments and getPendingDocumentIds see only rows marked 0. A sync can
 * therefore write new rows marked 1 next to the rows being read and switch them over afterwards.
 * Queries this class acquires are released in finally blocks, except those behind Single and
 * LiveData, which are released when their callable is finalized.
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
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zennetec.sdk.offline.db.entity.OfflineAlpFeedEntity;
import com.zennetec.sdk.offline.db.entity.OfflineApplicationListEntity;
import com.zennetec.sdk.offline.db.entity.OfflineDocumentEntity;
import com.zennetec.sdk.offline.db.entity.OfflineFileEntity;
import com.zennetec.sdk.offline.db.entity.OfflineScriptEntity;
import com.zennetec.sdk.offline.db.entity.OfflineUserClientEntity;
import com.zennetec.sdk.offline.db.entity.UrlOutboxItem;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of OfflineDocumentDao over the tables that OfflineDatabase_Impl creates.
 * Each write runs in its own transaction; Single and LiveData reads are deferred until subscribed
 * to or observed.
 */
public final class OfflineDaoImpl extends OfflineDocumentDao {
  /**
   * Database handle shared by every adapter, statement and query below. It supplies transactions,
   * pooled queries and the invalidation tracker.
   */
  private final RoomDatabase __db;

  /**
   * One converter instance serves both directions for outbox items. It turns the URL model into
   * JSON text, the date into a number and the sync status into text, and turns them back on read.
   */
  private final OfflineWriteBackActionConverters __offlineWriteBackActionConverters = new OfflineWriteBackActionConverters();

  /**
   * Each adapter holds one INSERT OR REPLACE for a single table and binds an entity's fields in
   * column order. The adapter is a shared statement, so its compiled SQL is reused across inserts.
   */
  private final EntityInsertionAdapter<OfflineScriptEntity> __insertionAdapterOfOfflineScriptEntity;

  private final EntityInsertionAdapter<OfflineAlpFeedEntity> __insertionAdapterOfOfflineAlpFeedEntity;

  private final EntityInsertionAdapter<OfflineApplicationListEntity> __insertionAdapterOfOfflineApplicationListEntity;

  private final EntityInsertionAdapter<OfflineDocumentEntity> __insertionAdapterOfOfflineDocumentEntity;

  private final EntityInsertionAdapter<OfflineUserClientEntity> __insertionAdapterOfOfflineUserClientEntity;

  private final EntityInsertionAdapter<OfflineFileEntity> __insertionAdapterOfOfflineFileEntity;

  private final EntityInsertionAdapter<UrlOutboxItem> __insertionAdapterOfUrlOutboxItem;

  /**
   * Each shared statement compiles its fixed SQL on first acquire and is handed out through
   * acquire and release. The SQL for each is set in the constructor, and the method of the same
   * suffix runs it.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveDocumentLink;

  private final SharedSQLiteStatement __preparedStmtOfRemoveDocumentEntry;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  private final SharedSQLiteStatement __preparedStmtOfClearLinks;

  private final SharedSQLiteStatement __preparedStmtOfClearStaleLinks;

  private final SharedSQLiteStatement __preparedStmtOfClearPendingLinks;

  private final SharedSQLiteStatement __preparedStmtOfResetLinks;

  private final SharedSQLiteStatement __preparedStmtOfSyncLinks;

  private final SharedSQLiteStatement __preparedStmtOfFinishClearPendingState;

  private final SharedSQLiteStatement __preparedStmtOfFinishClearStaleState;

  private final SharedSQLiteStatement __preparedStmtOfFinishCleanupPendingDocuments;

  private final SharedSQLiteStatement __preparedStmtOfFinishResetDocumentState;

  private final SharedSQLiteStatement __preparedStmtOfFinishSyncPendingState;

  private final SharedSQLiteStatement __preparedStmtOfClearDocumentCache;

  private final SharedSQLiteStatement __preparedStmtOfCommitDocuments;

  private final SharedSQLiteStatement __preparedStmtOfClearSyncState;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDocumentRaw;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFeedJson;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDocumentById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDocumentByKey;

  private final SharedSQLiteStatement __preparedStmtOfClearAllDocuments;

  private final SharedSQLiteStatement __preparedStmtOfRefreshDocuments;

  private final SharedSQLiteStatement __preparedStmtOfRefreshSyncState;

  /**
   * Only the SQL text and bind rules are defined here; nothing is compiled or read. Whoever owns
   * the database builds this object with it.
   */
  public OfflineDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOfflineScriptEntity = new EntityInsertionAdapter<OfflineScriptEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: if the new row collides with an existing row on the primary key or a unique
        // column, SQLite deletes the old row and writes this one. Saving the same script twice
        // therefore ends with one row, not an error.
        return "INSERT OR REPLACE INTO `OfflineSharedScript` (`filename`,`script`,`isPending`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineScriptEntity entity) {
        // Nullable text must go through bindNull. A null filename is stored as SQL NULL rather
        // than as text.
        if (entity.getFilename() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getFilename());
        }
        if (entity.getScript() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getScript());
        }
        // Booleans are stored as integers: true binds 1 and false binds 0. These match the literal
        // 0 and 1 in the cleanup and finish statements below.
        final int _tmp_3 = entity.isPending() ? 1 : 0;
        stmt.bindLong(3, _tmp_3);
      }
    };
    this.__insertionAdapterOfOfflineAlpFeedEntity = new EntityInsertionAdapter<OfflineAlpFeedEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `OfflineAlpFeed` (`id`,`feedJson`,`isPending`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineAlpFeedEntity entity) {
        if (entity.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getId());
        }
        if (entity.getFeedJson() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getFeedJson());
        }
        final int _tmp_3 = entity.isPending() ? 1 : 0;
        stmt.bindLong(3, _tmp_3);
      }
    };
    this.__insertionAdapterOfOfflineApplicationListEntity = new EntityInsertionAdapter<OfflineApplicationListEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL. When id is an integer primary key, SQLite then
        // picks a fresh id, while an entity with id 7 replaces row 7.
        return "INSERT OR REPLACE INTO `OfflineApplicationList` (`id`,`applicationListJson`,`isPending`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineApplicationListEntity entity) {
        // The id is a primitive long, so it is bound with no null check. A zero becomes NULL only
        // through the nullif in the SQL.
        stmt.bindLong(1, entity.getId());
        if (entity.getApplicationListJson() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getApplicationListJson());
        }
        final int _tmp_3 = entity.isPending() ? 1 : 0;
        stmt.bindLong(3, _tmp_3);
      }
    };
    this.__insertionAdapterOfOfflineDocumentEntity = new EntityInsertionAdapter<OfflineDocumentEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `OfflineDocument` (`id`,`documentJson`,`isPending`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineDocumentEntity entity) {
        if (entity.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getId());
        }
        if (entity.getDocumentJson() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getDocumentJson());
        }
        final int _tmp_3 = entity.isPending() ? 1 : 0;
        stmt.bindLong(3, _tmp_3);
      }
    };
    this.__insertionAdapterOfOfflineUserClientEntity = new EntityInsertionAdapter<OfflineUserClientEntity>(__db) {
      @Override
      public String createQuery() {
        // Same id rule as the application list: an entity with id 0 lands as a new row, any other
        // id replaces that row.
        return "INSERT OR REPLACE INTO `OfflineUserClient` (`id`,`userClientJson`,`isPending`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineUserClientEntity entity) {
        stmt.bindLong(1, entity.getId());
        if (entity.getUserClientJson() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getUserClientJson());
        }
        final int _tmp_3 = entity.isPending() ? 1 : 0;
        stmt.bindLong(3, _tmp_3);
      }
    };
    this.__insertionAdapterOfOfflineFileEntity = new EntityInsertionAdapter<OfflineFileEntity>(__db) {
      @Override
      public String createQuery() {
        // Attachment rows carry no isPending flag, so no staged copy exists here. The `key` column
        // is quoted in every statement because KEY is an SQLite keyword.
        return "INSERT OR REPLACE INTO `OfflineAttachment` (`key`,`localFilename`,`mimeType`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineFileEntity entity) {
        if (entity.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getKey());
        }
        if (entity.getLocalFilename() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getLocalFilename());
        }
        if (entity.getMimeType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getMimeType());
        }
      }
    };
    this.__insertionAdapterOfUrlOutboxItem = new EntityInsertionAdapter<UrlOutboxItem>(__db) {
      @Override
      public String createQuery() {
        // Fields and columns are paired by position, not by name. localId goes to id, endpoint to
        // offlineAttachmentEntityKey, url to uploadUrlModel as JSON, and createdDate to date as a
        // number. tableName goes to label, query to originalFilename, syncState to syncStatus as
        // text, and recordSysId to syncMessage. observeDocuments and listDocuments read the
        // columns back into the constructor in the same order.
        return "INSERT OR REPLACE INTO `PendingOfflineAttachment` (`id`,`offlineAttachmentEntityKey`,`uploadUrlModel`,`date`,`label`,`originalFilename`,`syncStatus`,`syncMessage`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UrlOutboxItem entity) {
        // localId is read straight from the field. Under nullif an item with localId 0 gets a new
        // id from SQLite.
        stmt.bindLong(1, entity.localId);
        if (entity.getEndpoint() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getEndpoint());
        }
        // The URL model is converted to JSON twice, once for the null test and once for the bind.
        // A null conversion stores NULL.
        if (__offlineWriteBackActionConverters.urlModelToJson(entity.getUrl()) == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, __offlineWriteBackActionConverters.urlModelToJson(entity.getUrl()));
        }
        // The date goes through fromDate and bindLong, with no null branch, so column 4 always
        // receives a number from the converter.
        stmt.bindLong(4, __offlineWriteBackActionConverters.fromDate(entity.getCreatedDate()));
        if (entity.getTableName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getTableName());
        }
        if (entity.getQuery() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getQuery());
        }
        // The sync status is stored as the converter's string, and stringToSyncStatus turns it
        // back when the outbox is read.
        if (__offlineWriteBackActionConverters.syncStatusToString(entity.getSyncState()) == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, __offlineWriteBackActionConverters.syncStatusToString(entity.getSyncState()));
        }
        if (entity.getRecordSysId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getRecordSysId());
        }
      }
    };
    this.__preparedStmtOfRemoveDocumentLink = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes a row only when both the id and the flag match. With the flag 1 for id "a", only
        // the row marked 1 goes, and a row marked 0 with the same id stays.
        final String _query = "DELETE FROM OfflineAlpFeed WHERE id = ? AND isPending = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveDocumentEntry = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM OfflineDocument WHERE id = ? AND isPending = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: empties OfflineApplicationList whatever the rows' isPending values.
        final String _query = "DELETE FROM OfflineApplicationList";
        return _query;
      }
    };
    this.__preparedStmtOfClearLinks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes only rows whose isPending equals the bound flag. The caller chooses whether rows
        // marked 1 or rows marked 0 go.
        final String _query = "DELETE FROM OfflineApplicationList WHERE isPending = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearStaleLinks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM OfflineSharedScript WHERE isPending = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearPendingLinks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM OfflineDocument WHERE isPending = ?";
        return _query;
      }
    };
    this.__preparedStmtOfResetLinks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM OfflineUserClient WHERE isPending = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSyncLinks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM OfflineAlpFeed WHERE isPending = ?";
        return _query;
      }
    };
    this.__preparedStmtOfFinishClearPendingState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Moves rows from 1 to 0. OR REPLACE applies when a moved row would clash with an existing
        // row on a unique key: SQLite deletes the existing row instead of failing, so the row that
        // was marked 1 survives.
        final String _query = "UPDATE OR REPLACE OfflineApplicationList SET isPending = 0 WHERE isPending = 1";
        return _query;
      }
    };
    this.__preparedStmtOfFinishClearStaleState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE OR REPLACE OfflineSharedScript SET isPending = 0 WHERE isPending = 1";
        return _query;
      }
    };
    this.__preparedStmtOfFinishCleanupPendingDocuments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE OR REPLACE OfflineDocument SET isPending = 0 WHERE isPending = 1";
        return _query;
      }
    };
    this.__preparedStmtOfFinishResetDocumentState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE OR REPLACE OfflineUserClient SET isPending = 0 WHERE isPending = 1";
        return _query;
      }
    };
    this.__preparedStmtOfFinishSyncPendingState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE OR REPLACE OfflineAlpFeed SET isPending = 0 WHERE isPending = 1";
        return _query;
      }
    };
    this.__preparedStmtOfClearDocumentCache = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every OfflineAttachment row with no condition. The local files named by
        // localFilename are not touched by this SQL.
        final String _query = "DELETE FROM OfflineAttachment";
        return _query;
      }
    };
    this.__preparedStmtOfCommitDocuments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The flag is fixed: deletes every OfflineDocument row marked 1 and keeps those marked 0.
        final String _query = "DELETE FROM OfflineDocument WHERE isPending = 1";
        return _query;
      }
    };
    this.__preparedStmtOfClearSyncState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM OfflineUserClient";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDocumentRaw = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Bind order follows the placeholders: the new JSON first, then id, then flag. Only a row
        // matching both id and flag changes, and none is added when nothing matches.
        final String _query = "UPDATE OfflineDocument SET documentJson = ? WHERE id = ? AND isPending = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFeedJson = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same SQL text as the statement above, also writing OfflineDocument.documentJson. The two
        // keep separate compiled statements.
        final String _query = "UPDATE OfflineDocument SET documentJson = ? WHERE id = ? AND isPending = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDocumentById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Outbox rows are removed by their integer id, the column the nullif insert fills.
        final String _query = "DELETE FROM PendingOfflineAttachment WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDocumentByKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM OfflineAttachment WHERE `key` = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAllDocuments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SerializedTemplate";
        return _query;
      }
    };
    this.__preparedStmtOfRefreshDocuments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PendingOfflineAttachment";
        return _query;
      }
    };
    this.__preparedStmtOfRefreshSyncState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes only rows marked 0, so any user client row marked 1 survives.
        final String _query = "DELETE FROM OfflineUserClient WHERE isPending = 0";
        return _query;
      }
    };
  }

  @Override
  void insertDocumentRecord(final OfflineScriptEntity entity) {
    // Room's check that this blocking call is not made from inside a suspending transaction's
    // coroutine context. It throws IllegalStateException if it is.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOfflineScriptEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertFeed(final OfflineAlpFeedEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOfflineAlpFeedEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertApplicationList(final OfflineApplicationListEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOfflineApplicationListEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertDocument(final OfflineDocumentEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOfflineDocumentEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertUserClient(final OfflineUserClientEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOfflineUserClientEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the OfflineAttachment INSERT OR REPLACE. A new key adds a row, and a key already stored
   * has its row replaced with these filename and mime type values.
   */
  @Override
  public void updateDocumentRecord(final OfflineFileEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOfflineFileEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes an outbox item through the PendingOfflineAttachment adapter. localId 0 adds a row with
   * an id chosen by SQLite, and any other localId replaces the row with that id.
   */
  @Override
  public void updateDocument(final UrlOutboxItem entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUrlOutboxItem.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void removeDocumentLink(final String fileId, final boolean isExisting) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction begins. The statement is released only after
    // endTransaction, in the finally block, so it goes back to its shared slot even when the
    // delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveDocumentLink.acquire();
    int _argIndex = 1;
    // A null fileId binds NULL. Because id = NULL is never true in SQL, the delete then matches no
    // row.
    if (fileId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fileId);
    }
    _argIndex = 2;
    final int _tmp_1 = isExisting ? 1 : 0;
    // isExisting true binds 1, so only the row marked 1 for this id can be removed.
    _stmt.bindLong(_argIndex, _tmp_1);
    __db.beginTransaction();
    try {
      // The count of deleted rows is dropped, so a delete that matches nothing finishes silently.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveDocumentLink.release(_stmt);
    }
  }

  /**
   * Removes the OfflineDocument row with this id only when its isPending equals isExisting. The
   * row with the same id and the other flag stays.
   */
  @Override
  void removeDocumentEntry(final String fileId, final boolean isExisting) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveDocumentEntry.acquire();
    int _argIndex = 1;
    if (fileId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fileId);
    }
    _argIndex = 2;
    final int _tmp_1 = isExisting ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_1);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveDocumentEntry.release(_stmt);
    }
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  /**
   * Deletes OfflineApplicationList rows by flag: true removes the rows marked 1, false removes
   * those marked 0.
   */
  @Override
  void clearLinks(final boolean includeDeletes) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearLinks.acquire();
    int _argIndex = 1;
    final int _tmp_0 = includeDeletes ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_0);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearLinks.release(_stmt);
    }
  }

  /**
   * Works on OfflineSharedScript: true drops the script rows marked 1, false drops the rows marked
   * 0.
   */
  @Override
  void clearStaleLinks(final boolean includeDeletes) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearStaleLinks.acquire();
    int _argIndex = 1;
    final int _tmp_0 = includeDeletes ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_0);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearStaleLinks.release(_stmt);
    }
  }

  /**
   * Works on OfflineDocument, deleting every document row whose isPending equals the flag.
   */
  @Override
  void clearPendingLinks(final boolean includeDeletes) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearPendingLinks.acquire();
    int _argIndex = 1;
    final int _tmp_0 = includeDeletes ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_0);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearPendingLinks.release(_stmt);
    }
  }

  /**
   * Works on OfflineUserClient, deleting rows whose isPending equals the flag. With false this
   * matches refreshSyncState.
   */
  @Override
  void resetLinks(final boolean includeDeletes) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetLinks.acquire();
    int _argIndex = 1;
    final int _tmp_0 = includeDeletes ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_0);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetLinks.release(_stmt);
    }
  }

  /**
   * Works on OfflineAlpFeed, deleting every feed row, for all ids, whose isPending equals the
   * flag.
   */
  @Override
  void syncLinks(final boolean includeDeletes) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSyncLinks.acquire();
    int _argIndex = 1;
    final int _tmp_0 = includeDeletes ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_0);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSyncLinks.release(_stmt);
    }
  }

  /**
   * Turns every OfflineApplicationList row marked 1 into a row marked 0. If no rows are marked 1,
   * nothing changes.
   */
  @Override
  void finishClearPendingState() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfFinishClearPendingState.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfFinishClearPendingState.release(_stmt);
    }
  }

  /**
   * Moves OfflineSharedScript rows from 1 to 0. They then appear in getPendingDocumentIds, which
   * reads only rows marked 0.
   */
  @Override
  void finishClearStaleState() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfFinishClearStaleState.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfFinishClearStaleState.release(_stmt);
    }
  }

  /**
   * Moves OfflineDocument rows from 1 to 0. After this, hasDocuments is true if at least one such
   * row existed.
   */
  @Override
  void finishCleanupPendingDocuments() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfFinishCleanupPendingDocuments.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfFinishCleanupPendingDocuments.release(_stmt);
    }
  }

  /**
   * Moves OfflineUserClient rows from 1 to 0, so getUserClientEntity(false) can return them.
   */
  @Override
  void finishResetDocumentState() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfFinishResetDocumentState.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfFinishResetDocumentState.release(_stmt);
    }
  }

  /**
   * Moves OfflineAlpFeed rows from 1 to 0, so getAlpFeed and getDocumentValue called with false
   * find them.
   */
  @Override
  void finishSyncPendingState() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfFinishSyncPendingState.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfFinishSyncPendingState.release(_stmt);
    }
  }

  /**
   * Deletes all attachment rows. Afterwards observeDocumentIds and getAllDocumentIds yield empty
   * lists, and the key lookups return null.
   */
  @Override
  public void clearDocumentCache() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearDocumentCache.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearDocumentCache.release(_stmt);
    }
  }

  /**
   * Discards OfflineDocument rows marked 1. It is the same as clearPendingLinks(true), but with
   * the flag fixed in the SQL.
   */
  @Override
  void commitDocuments() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfCommitDocuments.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfCommitDocuments.release(_stmt);
    }
  }

  /**
   * Deletes every OfflineUserClient row, whether marked 0 or 1.
   */
  @Override
  public void clearSyncState() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearSyncState.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearSyncState.release(_stmt);
    }
  }

  /**
   * The parameter order differs from the bind order: fileContent binds the first placeholder
   * (documentJson) and fileId the second. A null fileContent writes SQL NULL into documentJson.
   */
  @Override
  public void updateDocumentRaw(final String fileId, final String fileContent, final boolean isPending) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDocumentRaw.acquire();
    int _argIndex = 1;
    if (fileContent == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fileContent);
    }
    _argIndex = 2;
    if (fileId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fileId);
    }
    _argIndex = 3;
    final int _tmp_2 = isPending ? 1 : 0;
    // isPending picks which copy is rewritten: true changes only the row marked 1 for fileId.
    _stmt.bindLong(_argIndex, _tmp_2);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDocumentRaw.release(_stmt);
    }
  }

  /**
   * Writes json into OfflineDocument.documentJson for the row matching id and isPending. A null id
   * matches no row.
   */
  @Override
  public void updateFeedJson(final String id, final String json, final boolean isPending) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFeedJson.acquire();
    int _argIndex = 1;
    if (json == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, json);
    }
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    _argIndex = 3;
    final int _tmp_2 = isPending ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_2);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFeedJson.release(_stmt);
    }
  }

  /**
   * The int localId is bound as a long, and at most the one outbox row with that id is deleted.
   */
  @Override
  public void deleteDocumentById(final int localId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDocumentById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, localId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDocumentById.release(_stmt);
    }
  }

  /**
   * Deletes the attachment row for this key. A null key matches nothing, so no row is removed.
   */
  @Override
  public void deleteDocumentByKey(final String key) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDocumentByKey.acquire();
    int _argIndex = 1;
    if (key == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, key);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDocumentByKey.release(_stmt);
    }
  }

  /**
   * Empties SerializedTemplate entirely, with no condition.
   */
  @Override
  public void clearAllDocuments() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllDocuments.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAllDocuments.release(_stmt);
    }
  }

  /**
   * Empties the outbox. Observers of observeDocuments then receive an empty list.
   */
  @Override
  public void refreshDocuments() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRefreshDocuments.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRefreshDocuments.release(_stmt);
    }
  }

  /**
   * Keeps user client rows marked 1 and deletes those marked 0.
   */
  @Override
  public void refreshSyncState() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRefreshSyncState.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRefreshSyncState.release(_stmt);
    }
  }

  /**
   * SQLite's length() on text counts characters, so a documentJson of {"a":1} gives 7. The result
   * is null when no row matches or when documentJson is NULL.
   */
  @Override
  protected Long getDocumentLength(final String fileId, final boolean isExisting) {
    final String _sql = "SELECT length(documentJson) FROM OfflineDocument WHERE id = ? AND isPending = ?";
    // Takes a pooled query sized for two arguments. The release in finally returns it to the pool
    // once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (fileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileId);
    }
    _argIndex = 2;
    final int _tmp_1 = isExisting ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    __db.assertNotSuspendingTransaction();
    // false reads the cursor directly instead of copying it into memory, and null means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      // Only the first row is read. With no row the result is null, not an exception.
      if (_cursor.moveToFirst()) {
        _result = _cursor.isNull(0) ? null : _cursor.getLong(0);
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
   * Returns the attachment row for a key, or null when no row matches or the key is null. It has
   * the same SQL and result as getDocumentByKey.
   */
  @Override
  public OfflineFileEntity getDocumentRecord(final String fileId) {
    final String _sql = "SELECT * FROM OfflineAttachment WHERE `key` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (fileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before reading rows. A missing column throws
      // before any row is read.
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfLocalFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "localFilename");
      final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
      final OfflineFileEntity _result;
      if (_cursor.moveToFirst()) {
        final OfflineFileEntity _item;
        final String _tmpKey = _cursor.isNull(_cursorIndexOfKey) ? null : _cursor.getString(_cursorIndexOfKey);
        final String _tmpLocalFilename = _cursor.isNull(_cursorIndexOfLocalFilename) ? null : _cursor.getString(_cursorIndexOfLocalFilename);
        final String _tmpMimeType = _cursor.isNull(_cursorIndexOfMimeType) ? null : _cursor.getString(_cursorIndexOfMimeType);
        _item = new OfflineFileEntity(_tmpKey, _tmpLocalFilename, _tmpMimeType);
        _result = _item;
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
   * Reads only rows marked 0. With LIMIT 1 and no ORDER BY, SQLite picks the row when several
   * exist, and the result is null when none is marked 0.
   */
  @Override
  public OfflineApplicationListEntity getApplicationList() {
    final String _sql = "SELECT * FROM OfflineApplicationList WHERE isPending = 0 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfApplicationListJson = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationListJson");
      final int _cursorIndexOfIsPending = CursorUtil.getColumnIndexOrThrow(_cursor, "isPending");
      final OfflineApplicationListEntity _result;
      if (_cursor.moveToFirst()) {
        final OfflineApplicationListEntity _item;
        // The id is read with getLong and no null check, matching the primitive id written by the
        // adapter.
        final long _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpApplicationListJson = _cursor.isNull(_cursorIndexOfApplicationListJson) ? null : _cursor.getString(_cursorIndexOfApplicationListJson);
        // Any non-zero integer reads as true, so the 1 written by the adapters comes back as true.
        final boolean _tmpIsPending = _cursor.getInt(_cursorIndexOfIsPending) != 0;
        _item = new OfflineApplicationListEntity(_tmpId, _tmpApplicationListJson, _tmpIsPending);
        _result = _item;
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
   * Returns every attachment key. The Single runs the query again on each subscription, and an
   * empty table gives an empty list rather than an error.
   */
  @Override
  public Single<List<String>> observeDocumentIds() {
    final String _sql = "SELECT `key` FROM OfflineAttachment";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized to the row count. Each row adds one entry, and a NULL key becomes a
          // null entry.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            _item = _cursor.isNull(0) ? null : _cursor.getString(0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query stays alive for repeated subscriptions. It goes back to the pool only when
      // this callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns the localFilename column for every attachment, not the keys. There is one entry per
   * row, and null where the filename is NULL.
   */
  @Override
  public List<String> getAllDocumentIds() {
    final String _sql = "SELECT localFilename FROM OfflineAttachment";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.isNull(0) ? null : _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads feedJson of the OfflineAlpFeed row with this id and flag. The result is null for no
   * match or a NULL column.
   */
  @Override
  protected String getDocumentValue(final String fileId, final boolean isExisting) {
    final String _sql = "SELECT feedJson FROM OfflineAlpFeed WHERE id = ? AND isPending = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (fileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileId);
    }
    _argIndex = 2;
    final int _tmp_1 = isExisting ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.isNull(0) ? null : _cursor.getString(0);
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
   * Returns the id itself when OfflineDocument has a row with that id and flag, and null
   * otherwise. The string returned equals fileId whenever a row is found.
   */
  @Override
  protected String getDocumentKey(final String fileId, final boolean isExisting) {
    final String _sql = "SELECT id FROM OfflineDocument WHERE id = ? AND isPending = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (fileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileId);
    }
    _argIndex = 2;
    final int _tmp_1 = isExisting ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.isNull(0) ? null : _cursor.getString(0);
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
   * Builds the whole OfflineAlpFeed entity for one id and flag, or returns null. isPending in the
   * result equals the isExisting passed in.
   */
  @Override
  public OfflineAlpFeedEntity getAlpFeed(final String fileId, final boolean isExisting) {
    final String _sql = "SELECT * FROM OfflineAlpFeed WHERE id = ? AND isPending = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (fileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileId);
    }
    _argIndex = 2;
    final int _tmp_1 = isExisting ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFeedJson = CursorUtil.getColumnIndexOrThrow(_cursor, "feedJson");
      final int _cursorIndexOfIsPending = CursorUtil.getColumnIndexOrThrow(_cursor, "isPending");
      final OfflineAlpFeedEntity _result;
      if (_cursor.moveToFirst()) {
        final OfflineAlpFeedEntity _item;
        final String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
        final String _tmpFeedJson = _cursor.isNull(_cursorIndexOfFeedJson) ? null : _cursor.getString(_cursorIndexOfFeedJson);
        // An int of 0 reads as false and any other value as true.
        final boolean _tmpIsPending = _cursor.getInt(_cursorIndexOfIsPending) != 0;
        _item = new OfflineAlpFeedEntity(_tmpId, _tmpFeedJson, _tmpIsPending);
        _result = _item;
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
   * true lists the feed rows marked 1 and false the rows marked 0. The flag is bound when the
   * Single is created, not when it is subscribed.
   */
  @Override
  public Single<List<OfflineAlpFeedEntity>> observeAlpFeeds(final boolean includeDeleted) {
    final String _sql = "SELECT * FROM OfflineAlpFeed WHERE isPending = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp_0 = includeDeleted ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_0);
    return RxRoom.createSingle(new Callable<List<OfflineAlpFeedEntity>>() {
      @Override
      public List<OfflineAlpFeedEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFeedJson = CursorUtil.getColumnIndexOrThrow(_cursor, "feedJson");
          final int _cursorIndexOfIsPending = CursorUtil.getColumnIndexOrThrow(_cursor, "isPending");
          // A row whose id or feedJson is NULL still yields an entity, with null in that field.
          final List<OfflineAlpFeedEntity> _result = new ArrayList<OfflineAlpFeedEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OfflineAlpFeedEntity _item;
            final String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
            final String _tmpFeedJson = _cursor.isNull(_cursorIndexOfFeedJson) ? null : _cursor.getString(_cursorIndexOfFeedJson);
            final boolean _tmpIsPending = _cursor.getInt(_cursorIndexOfIsPending) != 0;
            _item = new OfflineAlpFeedEntity(_tmpId, _tmpFeedJson, _tmpIsPending);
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

  /**
   * Looks up one attachment by key. Without a match, or with a null key, the result is null.
   */
  @Override
  public OfflineFileEntity getDocumentByKey(final String key) {
    final String _sql = "SELECT * FROM OfflineAttachment WHERE `key` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfLocalFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "localFilename");
      final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
      final OfflineFileEntity _result;
      if (_cursor.moveToFirst()) {
        final OfflineFileEntity _item;
        final String _tmpKey = _cursor.isNull(_cursorIndexOfKey) ? null : _cursor.getString(_cursorIndexOfKey);
        final String _tmpLocalFilename = _cursor.isNull(_cursorIndexOfLocalFilename) ? null : _cursor.getString(_cursorIndexOfLocalFilename);
        final String _tmpMimeType = _cursor.isNull(_cursorIndexOfMimeType) ? null : _cursor.getString(_cursorIndexOfMimeType);
        _item = new OfflineFileEntity(_tmpKey, _tmpLocalFilename, _tmpMimeType);
        _result = _item;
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
   * Returns the script text of every OfflineSharedScript row marked 0; filenames and rows marked 1
   * are not included.
   */
  @Override
  public List<String> getPendingDocumentIds() {
    final String _sql = "SELECT script FROM OfflineSharedScript WHERE isPending = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.isNull(0) ? null : _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists OfflineDocument ids whose flag equals resolve, so true yields the ids of rows marked 1.
   * Each subscription re-queries.
   */
  @Override
  public Single<List<String>> getPendingDocuments(final boolean resolve) {
    final String _sql = "SELECT id FROM OfflineDocument WHERE isPending = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp_0 = resolve ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_0);
    return RxRoom.createSingle(new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            _item = _cursor.isNull(0) ? null : _cursor.getString(0);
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

  /**
   * resolve picks the side: true returns one row marked 1, false one row marked 0. With LIMIT 1
   * only one row comes back even if several match, and null if none do.
   */
  @Override
  public OfflineUserClientEntity getUserClientEntity(final boolean resolve) {
    final String _sql = "SELECT * FROM OfflineUserClient WHERE isPending = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp_0 = resolve ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserClientJson = CursorUtil.getColumnIndexOrThrow(_cursor, "userClientJson");
      final int _cursorIndexOfIsPending = CursorUtil.getColumnIndexOrThrow(_cursor, "isPending");
      final OfflineUserClientEntity _result;
      if (_cursor.moveToFirst()) {
        final OfflineUserClientEntity _item;
        final long _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpUserClientJson = _cursor.isNull(_cursorIndexOfUserClientJson) ? null : _cursor.getString(_cursorIndexOfUserClientJson);
        final boolean _tmpIsPending = _cursor.getInt(_cursorIndexOfIsPending) != 0;
        _item = new OfflineUserClientEntity(_tmpId, _tmpUserClientJson, _tmpIsPending);
        _result = _item;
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
   * EXISTS stops at the first matching row and yields 0 or 1. True means at least one
   * OfflineDocument row is marked 0.
   */
  @Override
  public boolean hasDocuments() {
    final String _sql = "SELECT EXISTS(SELECT 1 FROM OfflineDocument WHERE isPending = 0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Boolean _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0) != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The LiveData re-runs the query whenever PendingOfflineAttachment changes while it has active
   * observers. false means the query is not wrapped in a transaction.
   */
  @Override
  public LiveData<List<UrlOutboxItem>> observeDocuments() {
    final String _sql = "SELECT * FROM PendingOfflineAttachment";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"PendingOfflineAttachment"}, false, new Callable<List<UrlOutboxItem>>() {
      @Override
      public List<UrlOutboxItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEndpoint = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineAttachmentEntityKey");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadUrlModel");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "originalFilename");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "syncMessage");
          final List<UrlOutboxItem> _result = new ArrayList<UrlOutboxItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UrlOutboxItem _item;
            // Only syncMessage is checked for NULL. The other text columns are read with getString
            // directly and handed to the converters and constructor as returned.
            final int _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
            final String _tmpEndpoint = _cursor.getString(_cursorIndexOfEndpoint);
            final com.zennetec.sdk.rest.models.general.UrlModel _tmpUrl = __offlineWriteBackActionConverters.jsonToUrlModel(_cursor.getString(_cursorIndexOfUrl));
            // toDate reverses fromDate, turning the stored number back into the Date given at
            // insert.
            final java.util.Date _tmpCreatedDate = __offlineWriteBackActionConverters.toDate(_cursor.getLong(_cursorIndexOfCreatedDate));
            final String _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            final String _tmpQuery = _cursor.getString(_cursorIndexOfQuery);
            // stringToSyncStatus reverses syncStatusToString from the insert adapter.
            final com.zennetec.sdk.offline.SyncStatus _tmpState = __offlineWriteBackActionConverters.stringToSyncStatus(_cursor.getString(_cursorIndexOfState));
            final String _tmpDetail = _cursor.isNull(_cursorIndexOfDetail) ? null : _cursor.getString(_cursorIndexOfDetail);
            // Arguments follow the column order written by the adapter, so label returns to
            // tableName and originalFilename to query.
            _item = new UrlOutboxItem(_tmpLocalId, _tmpEndpoint, _tmpUrl, _tmpCreatedDate, _tmpLabel, _tmpQuery, _tmpState, _tmpDetail);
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

  /**
   * A one-time snapshot of the same rows as observeDocuments. It is taken on each subscription,
   * and later changes are not pushed.
   */
  @Override
  public Single<List<UrlOutboxItem>> listDocuments() {
    final String _sql = "SELECT * FROM PendingOfflineAttachment";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<UrlOutboxItem>>() {
      @Override
      public List<UrlOutboxItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEndpoint = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineAttachmentEntityKey");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadUrlModel");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "originalFilename");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "syncMessage");
          final List<UrlOutboxItem> _result = new ArrayList<UrlOutboxItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UrlOutboxItem _item;
            final int _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
            final String _tmpEndpoint = _cursor.getString(_cursorIndexOfEndpoint);
            final com.zennetec.sdk.rest.models.general.UrlModel _tmpUrl = __offlineWriteBackActionConverters.jsonToUrlModel(_cursor.getString(_cursorIndexOfUrl));
            final java.util.Date _tmpCreatedDate = __offlineWriteBackActionConverters.toDate(_cursor.getLong(_cursorIndexOfCreatedDate));
            final String _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            final String _tmpQuery = _cursor.getString(_cursorIndexOfQuery);
            final com.zennetec.sdk.offline.SyncStatus _tmpState = __offlineWriteBackActionConverters.stringToSyncStatus(_cursor.getString(_cursorIndexOfState));
            final String _tmpDetail = _cursor.isNull(_cursorIndexOfDetail) ? null : _cursor.getString(_cursorIndexOfDetail);
            _item = new UrlOutboxItem(_tmpLocalId, _tmpEndpoint, _tmpUrl, _tmpCreatedDate, _tmpLabel, _tmpQuery, _tmpState, _tmpDetail);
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

  /**
   * COUNT(*) gives the number of outbox rows. An empty outbox emits 0.
   */
  @Override
  public Single<Integer> countDocuments() {
    final String _sql = "SELECT COUNT(*) FROM PendingOfflineAttachment";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            _result = _cursor.isNull(0) ? null : _cursor.getInt(0);
          } else {
            _result = null;
          }
          // A missing or NULL count is turned into EmptyResultSetException, which the Single emits
          // as its error.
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

  /**
   * Returns localFilename of the attachment with this key, not JSON. The result is null when no
   * row matches or the filename is NULL.
   */
  @Override
  public String getDocumentJsonById(final String fileId) {
    final String _sql = "SELECT localFilename FROM OfflineAttachment WHERE `key` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (fileId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.isNull(0) ? null : _cursor.getString(0);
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
   * Runs a query the caller builds and returns the first column of its first row as text, or null
   * when there is no row.
   */
  @Override
  protected String runQueryString(final SupportSQLiteQuery supportSQLiteQuery) {
    final SupportSQLiteQuery _internalQuery = supportSQLiteQuery;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _internalQuery, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.isNull(0) ? null : _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Only the cursor is closed here. The query object belongs to the caller, so it is not
      // released.
      _cursor.close();
    }
  }
}
