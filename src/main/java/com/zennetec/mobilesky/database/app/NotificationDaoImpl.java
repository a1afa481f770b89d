/*
 * Stores push notification entities in a SQLite table named Notification through Room, and reads
 * them back. Inserts replace any conflicting row, deletes remove one row by notificationId or
 * every row, and reads return rows with the highest notificationId first. Reads come as refreshing
 * LiveData of all rows, a one-shot RxJava Single of all rows, or refreshing LiveData of unread
 * rows only. The constructor builds the write statements once, and each write method runs inside a
 * database transaction. Each read maps cursor rows back into entities, rebuilding the nested
 * Layout, Details and Style objects from twelve flat columns and parsing the redirection text with
 * the same converter that the insert binder uses to serialize it.
 */
package com.zennetec.mobilesky.database.app;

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

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the abstract PushNotificationDao methods against one RoomDatabase. All reusable
 * statements are fields, so one instance can serve every call for the lifetime of that database.
 */
public final class NotificationDaoImpl extends PushNotificationDao {
  /**
   * Each method runs its transaction checks, transactions and cursors against this instance. Its
   * invalidation tracker is also what makes the two LiveData queries re-run after a write.
   */
  private final RoomDatabase database;

  /**
   * A single converter instance is used in both directions. The insert binder serializes with it
   * and all three read mappers parse with it, so a redirection only survives a round trip if
   * parseRedirection undoes serializeRedirection.
   */
  private final RedirectionConverter redirectionConverter = new RedirectionConverter();

  /**
   * The insert statement with its binder. It is used only by insertAndGetId.
   */
  private final EntityInsertionAdapter<PushNotificationEntity> insertionAdapter;

  /**
   * The delete-by-key statement. It looks only at the entity's notificationId.
   */
  private final EntityDeletionOrUpdateAdapter<PushNotificationEntity> deletionAdapter;

  /**
   * The unconditional delete used by deleteAll. It is acquired and released around each use so the
   * compiled statement can be reused.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * Only wires up the three statement holders. Each one supplies its SQL through createQuery when
   * the library first needs the statement, so nothing touches the database here.
   */
  public NotificationDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<PushNotificationEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE removes any existing row that conflicts on a unique key, such as the same
        // notificationId, and writes this one in its place. nullif(?, 0) turns a notificationId of
        // 0 into NULL, which lets SQLite choose the key when that column is an integer primary
        // key. For example, an id of 0 is stored under a new key, while an id of 7 overwrites row
        // 7. The twenty placeholders must stay in the same order as the column list and the bind
        // indices below.
        return "INSERT OR REPLACE INTO `Notification` (`notificationId`,`instanceId`,`instanceName`,`message`,`redirection`,`link`,`dateReceived`,`isUnread`,`status_label`,`status_backgroundColor`,`status_fontColor`,`id_label`,`id_backgroundColor`,`id_fontColor`,`desc_label`,`desc_backgroundColor`,`desc_fontColor`,`additionalInfo_label`,`additionalInfo_backgroundColor`,`additionalInfo_fontColor`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PushNotificationEntity value) {
        // Bound as a long even when it is 0; the SQL nullif then decides whether the key is
        // assigned by SQLite.
        stmt.bindLong(1, value.notificationId);
        if (value.instanceId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.instanceId);
        }
        if (value.instanceName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.instanceName);
        }
        if (value.message == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.message);
        }
        final String _tmp;
        // The redirection object is stored as text. A null result from the converter is stored as
        // NULL.
        _tmp = redirectionConverter.serializeRedirection(value.redirection);
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.link == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.link);
        }
        // Stored as the raw long the entity holds, with no unit conversion. It is read back with
        // getLong unchanged.
        stmt.bindLong(7, value.dateReceived);
        final int _tmp_1;
        // Booleans are stored as 1 or 0. observeAllNotifications filters on isUnread = 1, so this
        // encoding and that WHERE clause must agree.
        _tmp_1 = value.isUnread ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        // The Layout is flattened into slots 9 to 20, three per Details: label, backgroundColor
        // and fontColor. Status uses 9–11, identifier 12–14, description 15–17 and additionalInfo
        // 18–20. Every branch binds all twelve slots, so no slot keeps a value from an earlier row
        // when the statement is reused.
        final PushNotificationEntity.Layout _tmpLayout = value.layout;
        if (_tmpLayout != null) {
          final PushNotificationEntity.Layout.Details _tmpStatus = _tmpLayout.status;
          if (_tmpStatus != null) {
            // A Details object whose label is null still binds NULL here. Whether the Details
            // survives the round trip depends on its style columns.
            if (_tmpStatus.label == null) {
              stmt.bindNull(9);
            } else {
              stmt.bindString(9, _tmpStatus.label);
            }
            // A Details object without a Style writes NULL to both colour slots. On read it comes
            // back with a null style unless a colour is present.
            final PushNotificationEntity.Layout.Details.Style _tmpStatus_style = _tmpStatus.style;
            if (_tmpStatus_style != null) {
              if (_tmpStatus_style.backgroundColor == null) {
                stmt.bindNull(10);
              } else {
                stmt.bindString(10, _tmpStatus_style.backgroundColor);
              }
              if (_tmpStatus_style.fontColor == null) {
                stmt.bindNull(11);
              } else {
                stmt.bindString(11, _tmpStatus_style.fontColor);
              }
            } else {
              // No style, so both status colour slots are NULL.
              stmt.bindNull(10);
              stmt.bindNull(11);
            }
          } else {
            // With status absent, all three status slots are NULL. The reader then rebuilds status
            // as null.
            stmt.bindNull(9);
            stmt.bindNull(10);
            stmt.bindNull(11);
          }
          // The identifier is stored under the id_ column prefix, in slots 12 to 14.
          final PushNotificationEntity.Layout.Details _tmpIdentifier = _tmpLayout.identifier;
          if (_tmpIdentifier != null) {
            if (_tmpIdentifier.label == null) {
              stmt.bindNull(12);
            } else {
              stmt.bindString(12, _tmpIdentifier.label);
            }
            final PushNotificationEntity.Layout.Details.Style _tmpIdentifier_style = _tmpIdentifier.style;
            if (_tmpIdentifier_style != null) {
              if (_tmpIdentifier_style.backgroundColor == null) {
                stmt.bindNull(13);
              } else {
                stmt.bindString(13, _tmpIdentifier_style.backgroundColor);
              }
              if (_tmpIdentifier_style.fontColor == null) {
                stmt.bindNull(14);
              } else {
                stmt.bindString(14, _tmpIdentifier_style.fontColor);
              }
            } else {
              // Mirrors the status branch: a missing identifier style nulls both colour slots.
              stmt.bindNull(13);
              stmt.bindNull(14);
            }
          } else {
            // With the identifier absent, slots 12 to 14 are NULL.
            stmt.bindNull(12);
            stmt.bindNull(13);
            stmt.bindNull(14);
          }
          // The description is stored under the desc_ column prefix, in slots 15 to 17.
          final PushNotificationEntity.Layout.Details _tmpDescription = _tmpLayout.description;
          if (_tmpDescription != null) {
            if (_tmpDescription.label == null) {
              stmt.bindNull(15);
            } else {
              stmt.bindString(15, _tmpDescription.label);
            }
            final PushNotificationEntity.Layout.Details.Style _tmpDescription_style = _tmpDescription.style;
            if (_tmpDescription_style != null) {
              if (_tmpDescription_style.backgroundColor == null) {
                stmt.bindNull(16);
              } else {
                stmt.bindString(16, _tmpDescription_style.backgroundColor);
              }
              if (_tmpDescription_style.fontColor == null) {
                stmt.bindNull(17);
              } else {
                stmt.bindString(17, _tmpDescription_style.fontColor);
              }
            } else {
              stmt.bindNull(16);
              stmt.bindNull(17);
            }
          } else {
            // With the description absent, slots 15 to 17 are NULL.
            stmt.bindNull(15);
            stmt.bindNull(16);
            stmt.bindNull(17);
          }
          // additionalInfo uses its full name as the column prefix and fills slots 18 to 20.
          final PushNotificationEntity.Layout.Details _tmpAdditionalInfo = _tmpLayout.additionalInfo;
          if (_tmpAdditionalInfo != null) {
            if (_tmpAdditionalInfo.label == null) {
              stmt.bindNull(18);
            } else {
              stmt.bindString(18, _tmpAdditionalInfo.label);
            }
            final PushNotificationEntity.Layout.Details.Style _tmpAdditionalInfo_style = _tmpAdditionalInfo.style;
            if (_tmpAdditionalInfo_style != null) {
              if (_tmpAdditionalInfo_style.backgroundColor == null) {
                stmt.bindNull(19);
              } else {
                stmt.bindString(19, _tmpAdditionalInfo_style.backgroundColor);
              }
              if (_tmpAdditionalInfo_style.fontColor == null) {
                stmt.bindNull(20);
              } else {
                stmt.bindString(20, _tmpAdditionalInfo_style.fontColor);
              }
            } else {
              stmt.bindNull(19);
              stmt.bindNull(20);
            }
          } else {
            // With additionalInfo absent, slots 18 to 20 are NULL.
            stmt.bindNull(18);
            stmt.bindNull(19);
            stmt.bindNull(20);
          }
        } else {
          // A null Layout nulls all twelve layout slots. The reader maps twelve NULLs back to a
          // null Layout, so a non-null Layout whose four Details are all null is also read back as
          // null rather than as an empty Layout.
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
        }
      }
    };
    // Deletes by key only. An entity whose notificationId matches no row deletes nothing and
    // raises no error.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<PushNotificationEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Notification` WHERE `notificationId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PushNotificationEntity value) {
        // The single placeholder is the key. Every other field of the entity is ignored.
        stmt.bindLong(1, value.notificationId);
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this removes every row in the table.
        final String _query = "DELETE FROM Notification";
        return _query;
      }
    };
  }

  @Override
  public void delete(final PushNotificationEntity notificationEntity) {
    // Room's check that this blocking call is not being made from inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if handle does not throw. endTransaction in the
    // finally block then commits in that case and rolls back otherwise.
    database.beginTransaction();
    try {
      // handle returns the number of rows deleted. That count is discarded here, so a missing row
      // looks the same to the caller as a successful delete.
      deletionAdapter.handle(notificationEntity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<List<PushNotificationEntity>> getAllNotifications() {
    final String _sql = "SELECT * FROM Notification ORDER BY notificationId desc";
    // Zero bind arguments. The pooled query object lives as long as the callable and is released
    // in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells the invalidation tracker which writes trigger a re-run of call.
    // false means the query does not run inside a transaction. Inserts, deletes and deleteAll
    // through this DAO all touch this table, so each one refreshes the list.
    return database.getInvalidationTracker().createLiveData(new String[]{"Notification"}, false, new Callable<List<PushNotificationEntity>>() {
      @Override
      public List<PushNotificationEntity> call() throws Exception {
        // false means the cursor is not copied, and null means no cancellation signal. The cursor
        // is closed in the finally block below.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are looked up by name once per query, so the order of columns in
          // SELECT * does not matter. A missing column throws instead of reading the wrong data.
          final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
          final int _cursorIndexOfInstanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "instanceId");
          final int _cursorIndexOfInstanceName = CursorUtil.getColumnIndexOrThrow(_cursor, "instanceName");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfRedirection = CursorUtil.getColumnIndexOrThrow(_cursor, "redirection");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfDateReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "dateReceived");
          final int _cursorIndexOfIsUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnread");
          final int _cursorIndexOfStatusLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "status_label");
          final int _cursorIndexOfStatusStyleBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "status_backgroundColor");
          final int _cursorIndexOfStatusStyleFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "status_fontColor");
          final int _cursorIndexOfIdentifierLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "id_label");
          final int _cursorIndexOfIdentifierStyleBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "id_backgroundColor");
          final int _cursorIndexOfIdentifierStyleFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "id_fontColor");
          final int _cursorIndexOfDescriptionLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_label");
          final int _cursorIndexOfDescriptionStyleBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_backgroundColor");
          final int _cursorIndexOfDescriptionStyleFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_fontColor");
          final int _cursorIndexOfAdditionalInfoLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalInfo_label");
          final int _cursorIndexOfAdditionalInfoStyleBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalInfo_backgroundColor");
          final int _cursorIndexOfAdditionalInfoStyleFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalInfo_fontColor");
          // The list is pre-sized to the row count. An empty table yields an empty list, never
          // null.
          final List<PushNotificationEntity> _result = new ArrayList<PushNotificationEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PushNotificationEntity _item;
            final PushNotificationEntity.Layout _tmpLayout;
            // A Layout is built only if at least one of its twelve columns is non-NULL. For
            // example, a row with only desc_label set gets a Layout whose status, identifier and
            // additionalInfo are null.
            if (!(_cursor.isNull(_cursorIndexOfStatusLabel) && _cursor.isNull(_cursorIndexOfStatusStyleBackgroundColor) && _cursor.isNull(_cursorIndexOfStatusStyleFontColor) && _cursor.isNull(_cursorIndexOfIdentifierLabel) && _cursor.isNull(_cursorIndexOfIdentifierStyleBackgroundColor) && _cursor.isNull(_cursorIndexOfIdentifierStyleFontColor) && _cursor.isNull(_cursorIndexOfDescriptionLabel) && _cursor.isNull(_cursorIndexOfDescriptionStyleBackgroundColor) && _cursor.isNull(_cursorIndexOfDescriptionStyleFontColor) && _cursor.isNull(_cursorIndexOfAdditionalInfoLabel) && _cursor.isNull(_cursorIndexOfAdditionalInfoStyleBackgroundColor) && _cursor.isNull(_cursorIndexOfAdditionalInfoStyleFontColor))) {
              final PushNotificationEntity.Layout.Details _tmpStatus;
              // Status is null only when all three of its columns are NULL. A non-NULL label with
              // both colours NULL gives a Details with a label and a null style.
              if (!(_cursor.isNull(_cursorIndexOfStatusLabel) && _cursor.isNull(_cursorIndexOfStatusStyleBackgroundColor) && _cursor.isNull(_cursorIndexOfStatusStyleFontColor))) {
                final PushNotificationEntity.Layout.Details.Style _tmpStyle;
                // A Style is created if either colour is present. The other colour is then read as
                // a null string; for example, only a background colour set gives a Style with
                // fontColor null.
                if (!(_cursor.isNull(_cursorIndexOfStatusStyleBackgroundColor) && _cursor.isNull(_cursorIndexOfStatusStyleFontColor))) {
                  _tmpStyle = new PushNotificationEntity.Layout.Details.Style();
                  _tmpStyle.backgroundColor = _cursor.getString(_cursorIndexOfStatusStyleBackgroundColor);
                  _tmpStyle.fontColor = _cursor.getString(_cursorIndexOfStatusStyleFontColor);
                }  else  {
                  _tmpStyle = null;
                }
                _tmpStatus = new PushNotificationEntity.Layout.Details();
                // The label may be null here if only a colour column was set.
                _tmpStatus.label = _cursor.getString(_cursorIndexOfStatusLabel);
                _tmpStatus.style = _tmpStyle;
              }  else  {
                _tmpStatus = null;
              }
              final PushNotificationEntity.Layout.Details _tmpIdentifier;
              // Same three-column rule as status, applied to the id_ columns.
              if (!(_cursor.isNull(_cursorIndexOfIdentifierLabel) && _cursor.isNull(_cursorIndexOfIdentifierStyleBackgroundColor) && _cursor.isNull(_cursorIndexOfIdentifierStyleFontColor))) {
                final PushNotificationEntity.Layout.Details.Style _tmpStyle_1;
                if (!(_cursor.isNull(_cursorIndexOfIdentifierStyleBackgroundColor) && _cursor.isNull(_cursorIndexOfIdentifierStyleFontColor))) {
                  _tmpStyle_1 = new PushNotificationEntity.Layout.Details.Style();
                  _tmpStyle_1.backgroundColor = _cursor.getString(_cursorIndexOfIdentifierStyleBackgroundColor);
                  _tmpStyle_1.fontColor = _cursor.getString(_cursorIndexOfIdentifierStyleFontColor);
                }  else  {
                  _tmpStyle_1 = null;
                }
                _tmpIdentifier = new PushNotificationEntity.Layout.Details();
                _tmpIdentifier.label = _cursor.getString(_cursorIndexOfIdentifierLabel);
                _tmpIdentifier.style = _tmpStyle_1;
              }  else  {
                _tmpIdentifier = null;
              }
              final PushNotificationEntity.Layout.Details _tmpDescription;
              // Same rule for the desc_ columns.
              if (!(_cursor.isNull(_cursorIndexOfDescriptionLabel) && _cursor.isNull(_cursorIndexOfDescriptionStyleBackgroundColor) && _cursor.isNull(_cursorIndexOfDescriptionStyleFontColor))) {
                final PushNotificationEntity.Layout.Details.Style _tmpStyle_2;
                if (!(_cursor.isNull(_cursorIndexOfDescriptionStyleBackgroundColor) && _cursor.isNull(_cursorIndexOfDescriptionStyleFontColor))) {
                  _tmpStyle_2 = new PushNotificationEntity.Layout.Details.Style();
                  _tmpStyle_2.backgroundColor = _cursor.getString(_cursorIndexOfDescriptionStyleBackgroundColor);
                  _tmpStyle_2.fontColor = _cursor.getString(_cursorIndexOfDescriptionStyleFontColor);
                }  else  {
                  _tmpStyle_2 = null;
                }
                _tmpDescription = new PushNotificationEntity.Layout.Details();
                _tmpDescription.label = _cursor.getString(_cursorIndexOfDescriptionLabel);
                _tmpDescription.style = _tmpStyle_2;
              }  else  {
                _tmpDescription = null;
              }
              final PushNotificationEntity.Layout.Details _tmpAdditionalInfo;
              // Same rule for the additionalInfo_ columns.
              if (!(_cursor.isNull(_cursorIndexOfAdditionalInfoLabel) && _cursor.isNull(_cursorIndexOfAdditionalInfoStyleBackgroundColor) && _cursor.isNull(_cursorIndexOfAdditionalInfoStyleFontColor))) {
                final PushNotificationEntity.Layout.Details.Style _tmpStyle_3;
                if (!(_cursor.isNull(_cursorIndexOfAdditionalInfoStyleBackgroundColor) && _cursor.isNull(_cursorIndexOfAdditionalInfoStyleFontColor))) {
                  _tmpStyle_3 = new PushNotificationEntity.Layout.Details.Style();
                  _tmpStyle_3.backgroundColor = _cursor.getString(_cursorIndexOfAdditionalInfoStyleBackgroundColor);
                  _tmpStyle_3.fontColor = _cursor.getString(_cursorIndexOfAdditionalInfoStyleFontColor);
                }  else  {
                  _tmpStyle_3 = null;
                }
                _tmpAdditionalInfo = new PushNotificationEntity.Layout.Details();
                _tmpAdditionalInfo.label = _cursor.getString(_cursorIndexOfAdditionalInfoLabel);
                _tmpAdditionalInfo.style = _tmpStyle_3;
              }  else  {
                _tmpAdditionalInfo = null;
              }
              // Any of the four Details may be null inside a non-null Layout.
              _tmpLayout = new PushNotificationEntity.Layout();
              _tmpLayout.status = _tmpStatus;
              _tmpLayout.identifier = _tmpIdentifier;
              _tmpLayout.description = _tmpDescription;
              _tmpLayout.additionalInfo = _tmpAdditionalInfo;
            }  else  {
              _tmpLayout = null;
            }
            _item = new PushNotificationEntity();
            // The key column is read back with getInt, although it was bound as a long.
            _item.notificationId = _cursor.getInt(_cursorIndexOfNotificationId);
            _item.instanceId = _cursor.getString(_cursorIndexOfInstanceId);
            _item.instanceName = _cursor.getString(_cursorIndexOfInstanceName);
            _item.message = _cursor.getString(_cursorIndexOfMessage);
            final String _tmpRedirection;
            // A NULL column gives a null string, which is passed to parseRedirection as is. The
            // result depends on how the converter handles null.
            _tmpRedirection = _cursor.getString(_cursorIndexOfRedirection);
            _item.redirection = redirectionConverter.parseRedirection(_tmpRedirection);
            _item.link = _cursor.getString(_cursorIndexOfLink);
            _item.dateReceived = _cursor.getLong(_cursorIndexOfDateReceived);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsUnread);
            // Any non-zero stored value reads as unread, not only 1.
            _item.isUnread = _tmp != 0;
            _item.layout = _tmpLayout;
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor even if mapping a row throws. The query object itself is kept for
          // the next re-run.
          _cursor.close();
        }
      }

      // The callable runs again on every invalidation for the lifetime of the LiveData and needs
      // the same query object each time. So the object is returned to the pool only when the
      // callable itself is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<PushNotificationEntity>> getAllNotificationsRx() {
    final String _sql = "SELECT * FROM Notification ORDER BY notificationId desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createSingle wraps the callable, so each subscription runs the query again and emits one
    // list.
    return RxRoom.createSingle(new Callable<List<PushNotificationEntity>>() {
      @Override
      public List<PushNotificationEntity> call() throws Exception {
        // Same cursor options as the LiveData query: no copy and no cancellation signal.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // The column lookups and row mapping below duplicate getAllNotifications. A change to
          // columns or nesting rules must be made in all three copies to keep every read
          // consistent.
          final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
          final int _cursorIndexOfInstanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "instanceId");
          final int _cursorIndexOfInstanceName = CursorUtil.getColumnIndexOrThrow(_cursor, "instanceName");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfRedirection = CursorUtil.getColumnIndexOrThrow(_cursor, "redirection");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfDateReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "dateReceived");
          final int _cursorIndexOfIsUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnread");
          final int _cursorIndexOfStatusLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "status_label");
          final int _cursorIndexOfStatusStyleBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "status_backgroundColor");
          final int _cursorIndexOfStatusStyleFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "status_fontColor");
          final int _cursorIndexOfIdentifierLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "id_label");
          final int _cursorIndexOfIdentifierStyleBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "id_backgroundColor");
          final int _cursorIndexOfIdentifierStyleFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "id_fontColor");
          final int _cursorIndexOfDescriptionLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_label");
          final int _cursorIndexOfDescriptionStyleBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_backgroundColor");
          final int _cursorIndexOfDescriptionStyleFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_fontColor");
          final int _cursorIndexOfAdditionalInfoLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalInfo_label");
          final int _cursorIndexOfAdditionalInfoStyleBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalInfo_backgroundColor");
          final int _cursorIndexOfAdditionalInfoStyleFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalInfo_fontColor");
          final List<PushNotificationEntity> _result = new ArrayList<PushNotificationEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PushNotificationEntity _item;
            final PushNotificationEntity.Layout _tmpLayout;
            // A Layout is built only if any of the twelve layout columns is non-NULL.
            if (!(_cursor.isNull(_cursorIndexOfStatusLabel) && _cursor.isNull(_cursorIndexOfStatusStyleBackgroundColor) && _cursor.isNull(_cursorIndexOfStatusStyleFontColor) && _cursor.isNull(_cursorIndexOfIdentifierLabel) && _cursor.isNull(_cursorIndexOfIdentifierStyleBackgroundColor) && _cursor.isNull(_cursorIndexOfIdentifierStyleFontColor) && _cursor.isNull(_cursorIndexOfDescriptionLabel) && _cursor.isNull(_cursorIndexOfDescriptionStyleBackgroundColor) && _cursor.isNull(_cursorIndexOfDescriptionStyleFontColor) && _cursor.isNull(_cursorIndexOfAdditionalInfoLabel) && _cursor.isNull(_cursorIndexOfAdditionalInfoStyleBackgroundColor) && _cursor.isNull(_cursorIndexOfAdditionalInfoStyleFontColor))) {
              final PushNotificationEntity.Layout.Details _tmpStatus;
              // A Details is built if any of its label or colour columns is set, and a Style if
              // either colour is set.
              if (!(_cursor.isNull(_cursorIndexOfStatusLabel) && _cursor.isNull(_cursorIndexOfStatusStyleBackgroundColor) && _cursor.isNull(_cursorIndexOfStatusStyleFontColor))) {
                final PushNotificationEntity.Layout.Details.Style _tmpStyle;
                if (!(_cursor.isNull(_cursorIndexOfStatusStyleBackgroundColor) && _cursor.isNull(_cursorIndexOfStatusStyleFontColor))) {
                  _tmpStyle = new PushNotificationEntity.Layout.Details.Style();
                  _tmpStyle.backgroundColor = _cursor.getString(_cursorIndexOfStatusStyleBackgroundColor);
                  _tmpStyle.fontColor = _cursor.getString(_cursorIndexOfStatusStyleFontColor);
                }  else  {
                  _tmpStyle = null;
                }
                _tmpStatus = new PushNotificationEntity.Layout.Details();
                _tmpStatus.label = _cursor.getString(_cursorIndexOfStatusLabel);
                _tmpStatus.style = _tmpStyle;
              }  else  {
                _tmpStatus = null;
              }
              final PushNotificationEntity.Layout.Details _tmpIdentifier;
              if (!(_cursor.isNull(_cursorIndexOfIdentifierLabel) && _cursor.isNull(_cursorIndexOfIdentifierStyleBackgroundColor) && _cursor.isNull(_cursorIndexOfIdentifierStyleFontColor))) {
                final PushNotificationEntity.Layout.Details.Style _tmpStyle_1;
                if (!(_cursor.isNull(_cursorIndexOfIdentifierStyleBackgroundColor) && _cursor.isNull(_cursorIndexOfIdentifierStyleFontColor))) {
                  _tmpStyle_1 = new PushNotificationEntity.Layout.Details.Style();
                  _tmpStyle_1.backgroundColor = _cursor.getString(_cursorIndexOfIdentifierStyleBackgroundColor);
                  _tmpStyle_1.fontColor = _cursor.getString(_cursorIndexOfIdentifierStyleFontColor);
                }  else  {
                  _tmpStyle_1 = null;
                }
                _tmpIdentifier = new PushNotificationEntity.Layout.Details();
                _tmpIdentifier.label = _cursor.getString(_cursorIndexOfIdentifierLabel);
                _tmpIdentifier.style = _tmpStyle_1;
              }  else  {
                _tmpIdentifier = null;
              }
              final PushNotificationEntity.Layout.Details _tmpDescription;
              if (!(_cursor.isNull(_cursorIndexOfDescriptionLabel) && _cursor.isNull(_cursorIndexOfDescriptionStyleBackgroundColor) && _cursor.isNull(_cursorIndexOfDescriptionStyleFontColor))) {
                final PushNotificationEntity.Layout.Details.Style _tmpStyle_2;
                if (!(_cursor.isNull(_cursorIndexOfDescriptionStyleBackgroundColor) && _cursor.isNull(_cursorIndexOfDescriptionStyleFontColor))) {
                  _tmpStyle_2 = new PushNotificationEntity.Layout.Details.Style();
                  _tmpStyle_2.backgroundColor = _cursor.getString(_cursorIndexOfDescriptionStyleBackgroundColor);
                  _tmpStyle_2.fontColor = _cursor.getString(_cursorIndexOfDescriptionStyleFontColor);
                }  else  {
                  _tmpStyle_2 = null;
                }
                _tmpDescription = new PushNotificationEntity.Layout.Details();
                _tmpDescription.label = _cursor.getString(_cursorIndexOfDescriptionLabel);
                _tmpDescription.style = _tmpStyle_2;
              }  else  {
                _tmpDescription = null;
              }
              final PushNotificationEntity.Layout.Details _tmpAdditionalInfo;
              if (!(_cursor.isNull(_cursorIndexOfAdditionalInfoLabel) && _cursor.isNull(_cursorIndexOfAdditionalInfoStyleBackgroundColor) && _cursor.isNull(_cursorIndexOfAdditionalInfoStyleFontColor))) {
                final PushNotificationEntity.Layout.Details.Style _tmpStyle_3;
                if (!(_cursor.isNull(_cursorIndexOfAdditionalInfoStyleBackgroundColor) && _cursor.isNull(_cursorIndexOfAdditionalInfoStyleFontColor))) {
                  _tmpStyle_3 = new PushNotificationEntity.Layout.Details.Style();
                  _tmpStyle_3.backgroundColor = _cursor.getString(_cursorIndexOfAdditionalInfoStyleBackgroundColor);
                  _tmpStyle_3.fontColor = _cursor.getString(_cursorIndexOfAdditionalInfoStyleFontColor);
                }  else  {
                  _tmpStyle_3 = null;
                }
                _tmpAdditionalInfo = new PushNotificationEntity.Layout.Details();
                _tmpAdditionalInfo.label = _cursor.getString(_cursorIndexOfAdditionalInfoLabel);
                _tmpAdditionalInfo.style = _tmpStyle_3;
              }  else  {
                _tmpAdditionalInfo = null;
              }
              _tmpLayout = new PushNotificationEntity.Layout();
              _tmpLayout.status = _tmpStatus;
              _tmpLayout.identifier = _tmpIdentifier;
              _tmpLayout.description = _tmpDescription;
              _tmpLayout.additionalInfo = _tmpAdditionalInfo;
            }  else  {
              _tmpLayout = null;
            }
            _item = new PushNotificationEntity();
            _item.notificationId = _cursor.getInt(_cursorIndexOfNotificationId);
            _item.instanceId = _cursor.getString(_cursorIndexOfInstanceId);
            _item.instanceName = _cursor.getString(_cursorIndexOfInstanceName);
            _item.message = _cursor.getString(_cursorIndexOfMessage);
            final String _tmpRedirection;
            _tmpRedirection = _cursor.getString(_cursorIndexOfRedirection);
            _item.redirection = redirectionConverter.parseRedirection(_tmpRedirection);
            _item.link = _cursor.getString(_cursorIndexOfLink);
            _item.dateReceived = _cursor.getLong(_cursorIndexOfDateReceived);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsUnread);
            _item.isUnread = _tmp != 0;
            _item.layout = _tmpLayout;
            _result.add(_item);
          }
          // Returns an empty list when the table has no rows.
          return _result;
        } finally {
          // Closes the cursor after each run, whether mapping finished or threw.
          _cursor.close();
        }
      }

      // Returns the pooled query object once the callable is unreachable. A Single that is
      // subscribed again reuses it until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<PushNotificationEntity>> observeAllNotifications() {
    // The WHERE clause relies on the 1/0 encoding written by the insert binder. Re-inserting an
    // entity with isUnread false through the replace path removes it from this list on the next
    // refresh.
    final String _sql = "SELECT * FROM Notification WHERE isUnread = 1 ORDER BY notificationId desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches the whole Notification table, so writes to rows that are already read also trigger a
    // re-query, even when the list does not change.
    return database.getInvalidationTracker().createLiveData(new String[]{"Notification"}, false, new Callable<List<PushNotificationEntity>>() {
      @Override
      public List<PushNotificationEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
          final int _cursorIndexOfInstanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "instanceId");
          final int _cursorIndexOfInstanceName = CursorUtil.getColumnIndexOrThrow(_cursor, "instanceName");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfRedirection = CursorUtil.getColumnIndexOrThrow(_cursor, "redirection");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfDateReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "dateReceived");
          final int _cursorIndexOfIsUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnread");
          final int _cursorIndexOfStatusLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "status_label");
          final int _cursorIndexOfStatusStyleBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "status_backgroundColor");
          final int _cursorIndexOfStatusStyleFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "status_fontColor");
          final int _cursorIndexOfIdentifierLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "id_label");
          final int _cursorIndexOfIdentifierStyleBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "id_backgroundColor");
          final int _cursorIndexOfIdentifierStyleFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "id_fontColor");
          final int _cursorIndexOfDescriptionLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_label");
          final int _cursorIndexOfDescriptionStyleBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_backgroundColor");
          final int _cursorIndexOfDescriptionStyleFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "desc_fontColor");
          final int _cursorIndexOfAdditionalInfoLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalInfo_label");
          final int _cursorIndexOfAdditionalInfoStyleBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalInfo_backgroundColor");
          final int _cursorIndexOfAdditionalInfoStyleFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalInfo_fontColor");
          // The list is pre-sized to the number of unread rows. When nothing is unread the list is
          // empty.
          final List<PushNotificationEntity> _result = new ArrayList<PushNotificationEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PushNotificationEntity _item;
            final PushNotificationEntity.Layout _tmpLayout;
            // Same layout rebuild rules as the other two reads: twelve NULL columns give a null
            // Layout.
            if (!(_cursor.isNull(_cursorIndexOfStatusLabel) && _cursor.isNull(_cursorIndexOfStatusStyleBackgroundColor) && _cursor.isNull(_cursorIndexOfStatusStyleFontColor) && _cursor.isNull(_cursorIndexOfIdentifierLabel) && _cursor.isNull(_cursorIndexOfIdentifierStyleBackgroundColor) && _cursor.isNull(_cursorIndexOfIdentifierStyleFontColor) && _cursor.isNull(_cursorIndexOfDescriptionLabel) && _cursor.isNull(_cursorIndexOfDescriptionStyleBackgroundColor) && _cursor.isNull(_cursorIndexOfDescriptionStyleFontColor) && _cursor.isNull(_cursorIndexOfAdditionalInfoLabel) && _cursor.isNull(_cursorIndexOfAdditionalInfoStyleBackgroundColor) && _cursor.isNull(_cursorIndexOfAdditionalInfoStyleFontColor))) {
              final PushNotificationEntity.Layout.Details _tmpStatus;
              if (!(_cursor.isNull(_cursorIndexOfStatusLabel) && _cursor.isNull(_cursorIndexOfStatusStyleBackgroundColor) && _cursor.isNull(_cursorIndexOfStatusStyleFontColor))) {
                final PushNotificationEntity.Layout.Details.Style _tmpStyle;
                if (!(_cursor.isNull(_cursorIndexOfStatusStyleBackgroundColor) && _cursor.isNull(_cursorIndexOfStatusStyleFontColor))) {
                  _tmpStyle = new PushNotificationEntity.Layout.Details.Style();
                  _tmpStyle.backgroundColor = _cursor.getString(_cursorIndexOfStatusStyleBackgroundColor);
                  _tmpStyle.fontColor = _cursor.getString(_cursorIndexOfStatusStyleFontColor);
                }  else  {
                  _tmpStyle = null;
                }
                _tmpStatus = new PushNotificationEntity.Layout.Details();
                _tmpStatus.label = _cursor.getString(_cursorIndexOfStatusLabel);
                _tmpStatus.style = _tmpStyle;
              }  else  {
                _tmpStatus = null;
              }
              final PushNotificationEntity.Layout.Details _tmpIdentifier;
              if (!(_cursor.isNull(_cursorIndexOfIdentifierLabel) && _cursor.isNull(_cursorIndexOfIdentifierStyleBackgroundColor) && _cursor.isNull(_cursorIndexOfIdentifierStyleFontColor))) {
                final PushNotificationEntity.Layout.Details.Style _tmpStyle_1;
                if (!(_cursor.isNull(_cursorIndexOfIdentifierStyleBackgroundColor) && _cursor.isNull(_cursorIndexOfIdentifierStyleFontColor))) {
                  _tmpStyle_1 = new PushNotificationEntity.Layout.Details.Style();
                  _tmpStyle_1.backgroundColor = _cursor.getString(_cursorIndexOfIdentifierStyleBackgroundColor);
                  _tmpStyle_1.fontColor = _cursor.getString(_cursorIndexOfIdentifierStyleFontColor);
                }  else  {
                  _tmpStyle_1 = null;
                }
                _tmpIdentifier = new PushNotificationEntity.Layout.Details();
                _tmpIdentifier.label = _cursor.getString(_cursorIndexOfIdentifierLabel);
                _tmpIdentifier.style = _tmpStyle_1;
              }  else  {
                _tmpIdentifier = null;
              }
              final PushNotificationEntity.Layout.Details _tmpDescription;
              if (!(_cursor.isNull(_cursorIndexOfDescriptionLabel) && _cursor.isNull(_cursorIndexOfDescriptionStyleBackgroundColor) && _cursor.isNull(_cursorIndexOfDescriptionStyleFontColor))) {
                final PushNotificationEntity.Layout.Details.Style _tmpStyle_2;
                if (!(_cursor.isNull(_cursorIndexOfDescriptionStyleBackgroundColor) && _cursor.isNull(_cursorIndexOfDescriptionStyleFontColor))) {
                  _tmpStyle_2 = new PushNotificationEntity.Layout.Details.Style();
                  _tmpStyle_2.backgroundColor = _cursor.getString(_cursorIndexOfDescriptionStyleBackgroundColor);
                  _tmpStyle_2.fontColor = _cursor.getString(_cursorIndexOfDescriptionStyleFontColor);
                }  else  {
                  _tmpStyle_2 = null;
                }
                _tmpDescription = new PushNotificationEntity.Layout.Details();
                _tmpDescription.label = _cursor.getString(_cursorIndexOfDescriptionLabel);
                _tmpDescription.style = _tmpStyle_2;
              }  else  {
                _tmpDescription = null;
              }
              final PushNotificationEntity.Layout.Details _tmpAdditionalInfo;
              if (!(_cursor.isNull(_cursorIndexOfAdditionalInfoLabel) && _cursor.isNull(_cursorIndexOfAdditionalInfoStyleBackgroundColor) && _cursor.isNull(_cursorIndexOfAdditionalInfoStyleFontColor))) {
                final PushNotificationEntity.Layout.Details.Style _tmpStyle_3;
                if (!(_cursor.isNull(_cursorIndexOfAdditionalInfoStyleBackgroundColor) && _cursor.isNull(_cursorIndexOfAdditionalInfoStyleFontColor))) {
                  _tmpStyle_3 = new PushNotificationEntity.Layout.Details.Style();
                  _tmpStyle_3.backgroundColor = _cursor.getString(_cursorIndexOfAdditionalInfoStyleBackgroundColor);
                  _tmpStyle_3.fontColor = _cursor.getString(_cursorIndexOfAdditionalInfoStyleFontColor);
                }  else  {
                  _tmpStyle_3 = null;
                }
                _tmpAdditionalInfo = new PushNotificationEntity.Layout.Details();
                _tmpAdditionalInfo.label = _cursor.getString(_cursorIndexOfAdditionalInfoLabel);
                _tmpAdditionalInfo.style = _tmpStyle_3;
              }  else  {
                _tmpAdditionalInfo = null;
              }
              _tmpLayout = new PushNotificationEntity.Layout();
              _tmpLayout.status = _tmpStatus;
              _tmpLayout.identifier = _tmpIdentifier;
              _tmpLayout.description = _tmpDescription;
              _tmpLayout.additionalInfo = _tmpAdditionalInfo;
            }  else  {
              _tmpLayout = null;
            }
            _item = new PushNotificationEntity();
            _item.notificationId = _cursor.getInt(_cursorIndexOfNotificationId);
            _item.instanceId = _cursor.getString(_cursorIndexOfInstanceId);
            _item.instanceName = _cursor.getString(_cursorIndexOfInstanceName);
            _item.message = _cursor.getString(_cursorIndexOfMessage);
            final String _tmpRedirection;
            _tmpRedirection = _cursor.getString(_cursorIndexOfRedirection);
            // The redirection text goes through the same converter the insert binder used to write
            // it.
            _item.redirection = redirectionConverter.parseRedirection(_tmpRedirection);
            _item.link = _cursor.getString(_cursorIndexOfLink);
            _item.dateReceived = _cursor.getLong(_cursorIndexOfDateReceived);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsUnread);
            // Every row here passed isUnread = 1, so this is always true in this query.
            _item.isUnread = _tmp != 0;
            _item.layout = _tmpLayout;
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor regardless of how mapping ended.
          _cursor.close();
        }
      }

      // Keeps the query object alive across LiveData refreshes and releases it only when the
      // callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
    // Acquired before the transaction begins, and released in the finally block after it ends, so
    // the statement returns to the holder even when the delete throws.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      // Returns the number of rows deleted. That count is discarded, so an empty table is not
      // distinguished from a full one.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Release follows endTransaction so the statement is not handed out again while this
      // transaction is still open.
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public long insertAndGetId(final PushNotificationEntity notificationEntity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // insertAndReturnId binds through the adapter above and executes the insert. The resulting
      // id is -1 if the insert reports failure without throwing.
      long _result = insertionAdapter.insertAndReturnId(notificationEntity);
      database.setTransactionSuccessful();
      // Returning inside try still runs the finally block, so the transaction is committed before
      // the caller receives the id.
      return _result;
    } finally {
      database.endTransaction();
    }
  }
}
