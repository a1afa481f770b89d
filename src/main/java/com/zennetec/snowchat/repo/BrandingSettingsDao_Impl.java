/*
 * Stores and reads the branding settings in the Room table BrandingSettings through prepared
 * statements held by Room's adapter objects. insert replaces any row with the same singleton key,
 * update and delete match on that key, and deleteAll empties the table. get runs a one-row query
 * once and returns null for an empty table. getFlowable re-runs the same query whenever Room
 * reports a write to the table. Both readers look up the 33 columns by name and pass them in a
 * fixed order to the BrandingSettings constructor.
 */
package com.zennetec.snowchat.repo;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zennetec.snowchat.network.BrandingSettings;

import io.reactivex.Flowable;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * The one BrandingSettings row (keyed by singleton). Each write runs in its own transaction; each
 * read closes its cursor in finally.
 */
public final class BrandingSettingsDao_Impl extends BrandingSettingsDao {
  /**
   * The database that every adapter and query here is bound to; transactions begin and end on it.
   */
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE means a row whose singleton equals an existing one replaces that row, so
   * insert acts as insert-or-overwrite. For example, inserting settings with singleton 1 twice
   * leaves one row holding the second settings.
   */
  private final EntityInsertionAdapter<BrandingSettings> __insertionAdapterOfBrandingSettings;

  /**
   * Builds a DELETE matched on singleton alone, so the other 32 fields of the passed object have
   * no effect.
   */
  private final EntityDeletionOrUpdateAdapter<BrandingSettings> __deletionAdapterOfBrandingSettings;

  /**
   * UPDATE OR ABORT is matched on singleton. When no row has that key, nothing changes and no row
   * is added, unlike insert.
   */
  private final EntityDeletionOrUpdateAdapter<BrandingSettings> __updateAdapterOfBrandingSettings;

  /**
   * A single statement shared by deleteAll calls; it is acquired for each call and handed back
   * afterwards so it can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BrandingSettingsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapters are created once per DAO instance and reused by every write.
    this.__insertionAdapterOfBrandingSettings = new EntityInsertionAdapter<BrandingSettings>(__db) {
      @Override
      public String createQuery() {
        // The 33 columns named here are bound by position in bind below: column k takes index k,
        // from singleton at 1 to textLinkColor at 33. Adding a column needs a new name, a new ?
        // and a new bind index, all at the matching position.
        return "INSERT OR REPLACE INTO `BrandingSettings` (`singleton`,`supportHoursLabel`,`supportHours`,`supportPhoneLabel`,`supportPhone`,`supportEmail`,`supportEmailLabel`,`backgroundColor`,`headerBackgroundColor`,`headerFontColor`,`headerLabel`,`subHeaderLabel`,`menuIconColor`,`buttonBackgroundColor`,`buttonLinkColor`,`buttonDisabledLinkColor`,`secondaryButtonTextColor`,`botBubbleBackgroundColor`,`botBubbleFontColor`,`bubbleBackgroundColor`,`bubbleFontColor`,`agentBubbleBackgroundColor`,`agentBubbleFontColor`,`systemMessageColor`,`topicPickerHeaderBackgroundColor`,`topicPickerHeaderFontColor`,`seperatorColor`,`inputBackgroundColor`,`vaLogo`,`loadingAnimationColor`,`timestampColor`,`networkBannerColor`,`textLinkColor`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BrandingSettings value) {
        // singleton is the key that the DELETE and UPDATE statements match on.
        stmt.bindLong(1, value.getSingleton());
        // Each nullable String column gets bindNull when its value is null, so bindString is never
        // given null. The 32 blocks that follow differ only in index and getter.
        if (value.getSupportHoursLabel() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSupportHoursLabel());
        }
        // supportHours is stored as the text given, with no check of its form.
        if (value.getSupportHours() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSupportHours());
        }
        if (value.getSupportPhoneLabel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSupportPhoneLabel());
        }
        if (value.getSupportPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSupportPhone());
        }
        // supportEmail comes before its label here (6, then 7), while the phone pair has the label
        // first (4, then 5). Indexes follow the column list, so neither side can be reordered
        // alone.
        if (value.getSupportEmail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSupportEmail());
        }
        if (value.getSupportEmailLabel() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSupportEmailLabel());
        }
        // From index 8 on, the columns mostly hold colour strings, stored as raw text and not
        // parsed on write.
        if (value.getBackgroundColor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBackgroundColor());
        }
        if (value.getHeaderBackgroundColor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getHeaderBackgroundColor());
        }
        if (value.getHeaderFontColor() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getHeaderFontColor());
        }
        // headerLabel (11) and subHeaderLabel (12) are text labels between colour columns; their
        // index follows the column list, not the kind of value.
        if (value.getHeaderLabel() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getHeaderLabel());
        }
        if (value.getSubHeaderLabel() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSubHeaderLabel());
        }
        if (value.getMenuIconColor() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMenuIconColor());
        }
        if (value.getButtonBackgroundColor() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getButtonBackgroundColor());
        }
        if (value.getButtonLinkColor() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getButtonLinkColor());
        }
        if (value.getButtonDisabledLinkColor() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getButtonDisabledLinkColor());
        }
        if (value.getSecondaryButtonTextColor() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSecondaryButtonTextColor());
        }
        if (value.getBotBubbleBackgroundColor() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getBotBubbleBackgroundColor());
        }
        if (value.getBotBubbleFontColor() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getBotBubbleFontColor());
        }
        if (value.getBubbleBackgroundColor() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getBubbleBackgroundColor());
        }
        if (value.getBubbleFontColor() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getBubbleFontColor());
        }
        if (value.getAgentBubbleBackgroundColor() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getAgentBubbleBackgroundColor());
        }
        if (value.getAgentBubbleFontColor() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getAgentBubbleFontColor());
        }
        if (value.getSystemMessageColor() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getSystemMessageColor());
        }
        if (value.getTopicPickerHeaderBackgroundColor() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getTopicPickerHeaderBackgroundColor());
        }
        if (value.getTopicPickerHeaderFontColor() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getTopicPickerHeaderFontColor());
        }
        if (value.getSeperatorColor() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getSeperatorColor());
        }
        if (value.getInputBackgroundColor() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getInputBackgroundColor());
        }
        // vaLogo at index 29 is stored as plain text like the colours.
        if (value.getVaLogo() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getVaLogo());
        }
        if (value.getLoadingAnimationColor() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getLoadingAnimationColor());
        }
        if (value.getTimestampColor() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getTimestampColor());
        }
        if (value.getNetworkBannerColor() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getNetworkBannerColor());
        }
        // Index 33 is the last ? of the VALUES list, so textLinkColor closes the binding.
        if (value.getTextLinkColor() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getTextLinkColor());
        }
      }
    };
    this.__deletionAdapterOfBrandingSettings = new EntityDeletionOrUpdateAdapter<BrandingSettings>(__db) {
      @Override
      public String createQuery() {
        // Deleting an object whose singleton matches no row removes nothing and raises no error.
        return "DELETE FROM `BrandingSettings` WHERE `singleton` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BrandingSettings value) {
        stmt.bindLong(1, value.getSingleton());
      }
    };
    this.__updateAdapterOfBrandingSettings = new EntityDeletionOrUpdateAdapter<BrandingSettings>(__db) {
      @Override
      public String createQuery() {
        // SET rewrites every column, singleton included, and the 34th ? is the WHERE key.
        return "UPDATE OR ABORT `BrandingSettings` SET `singleton` = ?,`supportHoursLabel` = ?,`supportHours` = ?,`supportPhoneLabel` = ?,`supportPhone` = ?,`supportEmail` = ?,`supportEmailLabel` = ?,`backgroundColor` = ?,`headerBackgroundColor` = ?,`headerFontColor` = ?,`headerLabel` = ?,`subHeaderLabel` = ?,`menuIconColor` = ?,`buttonBackgroundColor` = ?,`buttonLinkColor` = ?,`buttonDisabledLinkColor` = ?,`secondaryButtonTextColor` = ?,`botBubbleBackgroundColor` = ?,`botBubbleFontColor` = ?,`bubbleBackgroundColor` = ?,`bubbleFontColor` = ?,`agentBubbleBackgroundColor` = ?,`agentBubbleFontColor` = ?,`systemMessageColor` = ?,`topicPickerHeaderBackgroundColor` = ?,`topicPickerHeaderFontColor` = ?,`seperatorColor` = ?,`inputBackgroundColor` = ?,`vaLogo` = ?,`loadingAnimationColor` = ?,`timestampColor` = ?,`networkBannerColor` = ?,`textLinkColor` = ? WHERE `singleton` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BrandingSettings value) {
        // Index 1 sets the new singleton and index 34 selects the row, both from the same getter,
        // so update can never move a row to another key.
        stmt.bindLong(1, value.getSingleton());
        // The null-to-bindNull rule is the same as in the insert binding. Both bind methods must
        // stay in step with their queries, which list the same 33 columns in the same order.
        if (value.getSupportHoursLabel() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSupportHoursLabel());
        }
        if (value.getSupportHours() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSupportHours());
        }
        if (value.getSupportPhoneLabel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSupportPhoneLabel());
        }
        if (value.getSupportPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSupportPhone());
        }
        if (value.getSupportEmail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSupportEmail());
        }
        if (value.getSupportEmailLabel() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSupportEmailLabel());
        }
        if (value.getBackgroundColor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBackgroundColor());
        }
        if (value.getHeaderBackgroundColor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getHeaderBackgroundColor());
        }
        if (value.getHeaderFontColor() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getHeaderFontColor());
        }
        if (value.getHeaderLabel() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getHeaderLabel());
        }
        if (value.getSubHeaderLabel() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSubHeaderLabel());
        }
        if (value.getMenuIconColor() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMenuIconColor());
        }
        if (value.getButtonBackgroundColor() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getButtonBackgroundColor());
        }
        if (value.getButtonLinkColor() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getButtonLinkColor());
        }
        if (value.getButtonDisabledLinkColor() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getButtonDisabledLinkColor());
        }
        if (value.getSecondaryButtonTextColor() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSecondaryButtonTextColor());
        }
        if (value.getBotBubbleBackgroundColor() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getBotBubbleBackgroundColor());
        }
        if (value.getBotBubbleFontColor() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getBotBubbleFontColor());
        }
        if (value.getBubbleBackgroundColor() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getBubbleBackgroundColor());
        }
        if (value.getBubbleFontColor() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getBubbleFontColor());
        }
        if (value.getAgentBubbleBackgroundColor() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getAgentBubbleBackgroundColor());
        }
        if (value.getAgentBubbleFontColor() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getAgentBubbleFontColor());
        }
        if (value.getSystemMessageColor() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getSystemMessageColor());
        }
        if (value.getTopicPickerHeaderBackgroundColor() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getTopicPickerHeaderBackgroundColor());
        }
        if (value.getTopicPickerHeaderFontColor() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getTopicPickerHeaderFontColor());
        }
        if (value.getSeperatorColor() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getSeperatorColor());
        }
        if (value.getInputBackgroundColor() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getInputBackgroundColor());
        }
        if (value.getVaLogo() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getVaLogo());
        }
        if (value.getLoadingAnimationColor() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getLoadingAnimationColor());
        }
        if (value.getTimestampColor() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getTimestampColor());
        }
        if (value.getNetworkBannerColor() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getNetworkBannerColor());
        }
        if (value.getTextLinkColor() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getTextLinkColor());
        }
        // The WHERE key is bound last, after the 33 SET values.
        stmt.bindLong(34, value.getSingleton());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row is removed whatever its key.
        final String _query = "DELETE FROM BrandingSettings";
        return _query;
      }
    };
  }

  @Override
  public void insert(final BrandingSettings brandingSettings) {
    // Room throws here if this blocking call is made inside a coroutine-based transaction on this
    // database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // setTransactionSuccessful is reached only if the insert did not throw. endTransaction in
    // finally then commits, or rolls back after an exception, which still propagates to the
    // caller.
    try {
      __insertionAdapterOfBrandingSettings.insert(brandingSettings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final BrandingSettings... brandingSettings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in one transaction, so if one fails, none stay. Because of INSERT OR REPLACE,
      // two objects sharing a singleton leave only the later one in the table.
      __insertionAdapterOfBrandingSettings.insert(brandingSettings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<BrandingSettings> brandingSettingsList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An empty list inserts nothing and commits an empty transaction.
      __insertionAdapterOfBrandingSettings.insert(brandingSettingsList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final BrandingSettings brandingSettings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows returned by handle is dropped, so callers cannot tell whether a
      // row matched.
      __deletionAdapterOfBrandingSettings.handle(brandingSettings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final BrandingSettings... brandingSettings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each object updates the row with its own key. An object matching no row is passed over
      // without error, and a call with no arguments changes nothing.
      __updateAdapterOfBrandingSettings.handleMultiple(brandingSettings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction begins and given back in finally after it
    // ends, so a failed delete still returns it for reuse.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The number of rows removed is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public BrandingSettings get() {
    // LIMIT 1 reads at most one row. There is no ORDER BY, so if the table held several keys,
    // which row comes back is not fixed by this query.
    final String _sql = "SELECT * FROM BrandingSettings LIMIT 1";
    // The query has no ?, hence zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The query runs outside any transaction begun here, and the cursor is closed in the finally
    // below whatever happens.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name, and a missing column throws
      // IllegalArgumentException before any row is read. All 33 lookups happen even when the table
      // is empty.
      final int _cursorIndexOfSingleton = CursorUtil.getColumnIndexOrThrow(_cursor, "singleton");
      final int _cursorIndexOfSupportHoursLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "supportHoursLabel");
      final int _cursorIndexOfSupportHours = CursorUtil.getColumnIndexOrThrow(_cursor, "supportHours");
      final int _cursorIndexOfSupportPhoneLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "supportPhoneLabel");
      final int _cursorIndexOfSupportPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "supportPhone");
      final int _cursorIndexOfSupportEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "supportEmail");
      final int _cursorIndexOfSupportEmailLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "supportEmailLabel");
      final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
      final int _cursorIndexOfHeaderBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "headerBackgroundColor");
      final int _cursorIndexOfHeaderFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "headerFontColor");
      final int _cursorIndexOfHeaderLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "headerLabel");
      final int _cursorIndexOfSubHeaderLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "subHeaderLabel");
      final int _cursorIndexOfMenuIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "menuIconColor");
      final int _cursorIndexOfButtonBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonBackgroundColor");
      final int _cursorIndexOfButtonLinkColor = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonLinkColor");
      final int _cursorIndexOfButtonDisabledLinkColor = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonDisabledLinkColor");
      final int _cursorIndexOfSecondaryButtonTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryButtonTextColor");
      final int _cursorIndexOfBotBubbleBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "botBubbleBackgroundColor");
      final int _cursorIndexOfBotBubbleFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "botBubbleFontColor");
      final int _cursorIndexOfBubbleBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bubbleBackgroundColor");
      final int _cursorIndexOfBubbleFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bubbleFontColor");
      final int _cursorIndexOfAgentBubbleBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "agentBubbleBackgroundColor");
      final int _cursorIndexOfAgentBubbleFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "agentBubbleFontColor");
      final int _cursorIndexOfSystemMessageColor = CursorUtil.getColumnIndexOrThrow(_cursor, "systemMessageColor");
      final int _cursorIndexOfTopicPickerHeaderBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "topicPickerHeaderBackgroundColor");
      final int _cursorIndexOfTopicPickerHeaderFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "topicPickerHeaderFontColor");
      final int _cursorIndexOfSeperatorColor = CursorUtil.getColumnIndexOrThrow(_cursor, "seperatorColor");
      final int _cursorIndexOfInputBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "inputBackgroundColor");
      final int _cursorIndexOfVaLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "vaLogo");
      final int _cursorIndexOfLoadingAnimationColor = CursorUtil.getColumnIndexOrThrow(_cursor, "loadingAnimationColor");
      final int _cursorIndexOfTimestampColor = CursorUtil.getColumnIndexOrThrow(_cursor, "timestampColor");
      final int _cursorIndexOfNetworkBannerColor = CursorUtil.getColumnIndexOrThrow(_cursor, "networkBannerColor");
      final int _cursorIndexOfTextLinkColor = CursorUtil.getColumnIndexOrThrow(_cursor, "textLinkColor");
      final BrandingSettings _result;
      // An empty table leaves moveToFirst false, and get returns null.
      if (_cursor.moveToFirst()) {
        final int _tmpSingleton;
        // singleton is read as an int with no null check.
        _tmpSingleton = _cursor.getInt(_cursorIndexOfSingleton);
        final String _tmpSupportHoursLabel;
        // A NULL column gives a null field rather than an empty string. Each of the 32 text
        // columns below follows this pattern.
        if (_cursor.isNull(_cursorIndexOfSupportHoursLabel)) {
          _tmpSupportHoursLabel = null;
        } else {
          _tmpSupportHoursLabel = _cursor.getString(_cursorIndexOfSupportHoursLabel);
        }
        final String _tmpSupportHours;
        if (_cursor.isNull(_cursorIndexOfSupportHours)) {
          _tmpSupportHours = null;
        } else {
          _tmpSupportHours = _cursor.getString(_cursorIndexOfSupportHours);
        }
        final String _tmpSupportPhoneLabel;
        if (_cursor.isNull(_cursorIndexOfSupportPhoneLabel)) {
          _tmpSupportPhoneLabel = null;
        } else {
          _tmpSupportPhoneLabel = _cursor.getString(_cursorIndexOfSupportPhoneLabel);
        }
        final String _tmpSupportPhone;
        if (_cursor.isNull(_cursorIndexOfSupportPhone)) {
          _tmpSupportPhone = null;
        } else {
          _tmpSupportPhone = _cursor.getString(_cursorIndexOfSupportPhone);
        }
        // supportEmail is read before supportEmailLabel, as in the column list; where each value
        // lands is decided by the constructor call below.
        final String _tmpSupportEmail;
        if (_cursor.isNull(_cursorIndexOfSupportEmail)) {
          _tmpSupportEmail = null;
        } else {
          _tmpSupportEmail = _cursor.getString(_cursorIndexOfSupportEmail);
        }
        final String _tmpSupportEmailLabel;
        if (_cursor.isNull(_cursorIndexOfSupportEmailLabel)) {
          _tmpSupportEmailLabel = null;
        } else {
          _tmpSupportEmailLabel = _cursor.getString(_cursorIndexOfSupportEmailLabel);
        }
        // Colour columns come back as the stored text, unparsed.
        final String _tmpBackgroundColor;
        if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
          _tmpBackgroundColor = null;
        } else {
          _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
        }
        final String _tmpHeaderBackgroundColor;
        if (_cursor.isNull(_cursorIndexOfHeaderBackgroundColor)) {
          _tmpHeaderBackgroundColor = null;
        } else {
          _tmpHeaderBackgroundColor = _cursor.getString(_cursorIndexOfHeaderBackgroundColor);
        }
        final String _tmpHeaderFontColor;
        if (_cursor.isNull(_cursorIndexOfHeaderFontColor)) {
          _tmpHeaderFontColor = null;
        } else {
          _tmpHeaderFontColor = _cursor.getString(_cursorIndexOfHeaderFontColor);
        }
        final String _tmpHeaderLabel;
        if (_cursor.isNull(_cursorIndexOfHeaderLabel)) {
          _tmpHeaderLabel = null;
        } else {
          _tmpHeaderLabel = _cursor.getString(_cursorIndexOfHeaderLabel);
        }
        final String _tmpSubHeaderLabel;
        if (_cursor.isNull(_cursorIndexOfSubHeaderLabel)) {
          _tmpSubHeaderLabel = null;
        } else {
          _tmpSubHeaderLabel = _cursor.getString(_cursorIndexOfSubHeaderLabel);
        }
        final String _tmpMenuIconColor;
        if (_cursor.isNull(_cursorIndexOfMenuIconColor)) {
          _tmpMenuIconColor = null;
        } else {
          _tmpMenuIconColor = _cursor.getString(_cursorIndexOfMenuIconColor);
        }
        final String _tmpButtonBackgroundColor;
        if (_cursor.isNull(_cursorIndexOfButtonBackgroundColor)) {
          _tmpButtonBackgroundColor = null;
        } else {
          _tmpButtonBackgroundColor = _cursor.getString(_cursorIndexOfButtonBackgroundColor);
        }
        final String _tmpButtonLinkColor;
        if (_cursor.isNull(_cursorIndexOfButtonLinkColor)) {
          _tmpButtonLinkColor = null;
        } else {
          _tmpButtonLinkColor = _cursor.getString(_cursorIndexOfButtonLinkColor);
        }
        final String _tmpButtonDisabledLinkColor;
        if (_cursor.isNull(_cursorIndexOfButtonDisabledLinkColor)) {
          _tmpButtonDisabledLinkColor = null;
        } else {
          _tmpButtonDisabledLinkColor = _cursor.getString(_cursorIndexOfButtonDisabledLinkColor);
        }
        final String _tmpSecondaryButtonTextColor;
        if (_cursor.isNull(_cursorIndexOfSecondaryButtonTextColor)) {
          _tmpSecondaryButtonTextColor = null;
        } else {
          _tmpSecondaryButtonTextColor = _cursor.getString(_cursorIndexOfSecondaryButtonTextColor);
        }
        final String _tmpBotBubbleBackgroundColor;
        if (_cursor.isNull(_cursorIndexOfBotBubbleBackgroundColor)) {
          _tmpBotBubbleBackgroundColor = null;
        } else {
          _tmpBotBubbleBackgroundColor = _cursor.getString(_cursorIndexOfBotBubbleBackgroundColor);
        }
        final String _tmpBotBubbleFontColor;
        if (_cursor.isNull(_cursorIndexOfBotBubbleFontColor)) {
          _tmpBotBubbleFontColor = null;
        } else {
          _tmpBotBubbleFontColor = _cursor.getString(_cursorIndexOfBotBubbleFontColor);
        }
        final String _tmpBubbleBackgroundColor;
        if (_cursor.isNull(_cursorIndexOfBubbleBackgroundColor)) {
          _tmpBubbleBackgroundColor = null;
        } else {
          _tmpBubbleBackgroundColor = _cursor.getString(_cursorIndexOfBubbleBackgroundColor);
        }
        final String _tmpBubbleFontColor;
        if (_cursor.isNull(_cursorIndexOfBubbleFontColor)) {
          _tmpBubbleFontColor = null;
        } else {
          _tmpBubbleFontColor = _cursor.getString(_cursorIndexOfBubbleFontColor);
        }
        final String _tmpAgentBubbleBackgroundColor;
        if (_cursor.isNull(_cursorIndexOfAgentBubbleBackgroundColor)) {
          _tmpAgentBubbleBackgroundColor = null;
        } else {
          _tmpAgentBubbleBackgroundColor = _cursor.getString(_cursorIndexOfAgentBubbleBackgroundColor);
        }
        final String _tmpAgentBubbleFontColor;
        if (_cursor.isNull(_cursorIndexOfAgentBubbleFontColor)) {
          _tmpAgentBubbleFontColor = null;
        } else {
          _tmpAgentBubbleFontColor = _cursor.getString(_cursorIndexOfAgentBubbleFontColor);
        }
        final String _tmpSystemMessageColor;
        if (_cursor.isNull(_cursorIndexOfSystemMessageColor)) {
          _tmpSystemMessageColor = null;
        } else {
          _tmpSystemMessageColor = _cursor.getString(_cursorIndexOfSystemMessageColor);
        }
        final String _tmpTopicPickerHeaderBackgroundColor;
        if (_cursor.isNull(_cursorIndexOfTopicPickerHeaderBackgroundColor)) {
          _tmpTopicPickerHeaderBackgroundColor = null;
        } else {
          _tmpTopicPickerHeaderBackgroundColor = _cursor.getString(_cursorIndexOfTopicPickerHeaderBackgroundColor);
        }
        final String _tmpTopicPickerHeaderFontColor;
        if (_cursor.isNull(_cursorIndexOfTopicPickerHeaderFontColor)) {
          _tmpTopicPickerHeaderFontColor = null;
        } else {
          _tmpTopicPickerHeaderFontColor = _cursor.getString(_cursorIndexOfTopicPickerHeaderFontColor);
        }
        final String _tmpSeperatorColor;
        if (_cursor.isNull(_cursorIndexOfSeperatorColor)) {
          _tmpSeperatorColor = null;
        } else {
          _tmpSeperatorColor = _cursor.getString(_cursorIndexOfSeperatorColor);
        }
        final String _tmpInputBackgroundColor;
        if (_cursor.isNull(_cursorIndexOfInputBackgroundColor)) {
          _tmpInputBackgroundColor = null;
        } else {
          _tmpInputBackgroundColor = _cursor.getString(_cursorIndexOfInputBackgroundColor);
        }
        // vaLogo is read back as plain text, like the colours.
        final String _tmpVaLogo;
        if (_cursor.isNull(_cursorIndexOfVaLogo)) {
          _tmpVaLogo = null;
        } else {
          _tmpVaLogo = _cursor.getString(_cursorIndexOfVaLogo);
        }
        final String _tmpLoadingAnimationColor;
        if (_cursor.isNull(_cursorIndexOfLoadingAnimationColor)) {
          _tmpLoadingAnimationColor = null;
        } else {
          _tmpLoadingAnimationColor = _cursor.getString(_cursorIndexOfLoadingAnimationColor);
        }
        final String _tmpTimestampColor;
        if (_cursor.isNull(_cursorIndexOfTimestampColor)) {
          _tmpTimestampColor = null;
        } else {
          _tmpTimestampColor = _cursor.getString(_cursorIndexOfTimestampColor);
        }
        final String _tmpNetworkBannerColor;
        if (_cursor.isNull(_cursorIndexOfNetworkBannerColor)) {
          _tmpNetworkBannerColor = null;
        } else {
          _tmpNetworkBannerColor = _cursor.getString(_cursorIndexOfNetworkBannerColor);
        }
        final String _tmpTextLinkColor;
        if (_cursor.isNull(_cursorIndexOfTextLinkColor)) {
          _tmpTextLinkColor = null;
        } else {
          _tmpTextLinkColor = _cursor.getString(_cursorIndexOfTextLinkColor);
        }
        // Arguments are positional and must follow the constructor's parameter order. Two String
        // columns swapped here would still compile but put each value in the other's field.
        _result = new BrandingSettings(_tmpSingleton,_tmpSupportHoursLabel,_tmpSupportHours,_tmpSupportPhoneLabel,_tmpSupportPhone,_tmpSupportEmail,_tmpSupportEmailLabel,_tmpBackgroundColor,_tmpHeaderBackgroundColor,_tmpHeaderFontColor,_tmpHeaderLabel,_tmpSubHeaderLabel,_tmpMenuIconColor,_tmpButtonBackgroundColor,_tmpButtonLinkColor,_tmpButtonDisabledLinkColor,_tmpSecondaryButtonTextColor,_tmpBotBubbleBackgroundColor,_tmpBotBubbleFontColor,_tmpBubbleBackgroundColor,_tmpBubbleFontColor,_tmpAgentBubbleBackgroundColor,_tmpAgentBubbleFontColor,_tmpSystemMessageColor,_tmpTopicPickerHeaderBackgroundColor,_tmpTopicPickerHeaderFontColor,_tmpSeperatorColor,_tmpInputBackgroundColor,_tmpVaLogo,_tmpLoadingAnimationColor,_tmpTimestampColor,_tmpNetworkBannerColor,_tmpTextLinkColor);
      } else {
        _result = null;
      }
      // The result is null when the table is empty, and callers must handle that.
      return _result;
    } finally {
      // The cursor is closed and the query object handed back to Room's pool in finally, including
      // when a column lookup throws; _statement must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a Flowable that yields the current row and yields it again after each write to the
   * table.
   */
  @Override
  public Flowable<BrandingSettings> getFlowable() {
    // The query object is acquired once, outside the callable, because the callable runs again on
    // each change and reuses it.
    final String _sql = "SELECT * FROM BrandingSettings LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room runs call once on subscription and again whenever the BrandingSettings table is written
    // through this database; false means the query is not wrapped in a transaction. A null from
    // call is not emitted, because RxJava carries no nulls, so while the table is empty
    // subscribers receive nothing rather than null.
    return RxRoom.createFlowable(__db, false, new String[]{"BrandingSettings"}, new Callable<BrandingSettings>() {
      @Override
      public BrandingSettings call() throws Exception {
        // Each run opens a fresh cursor on the shared query object.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The columns are looked up by name as in get, and a missing column throws, which ends
          // the Flowable with an error.
          final int _cursorIndexOfSingleton = CursorUtil.getColumnIndexOrThrow(_cursor, "singleton");
          final int _cursorIndexOfSupportHoursLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "supportHoursLabel");
          final int _cursorIndexOfSupportHours = CursorUtil.getColumnIndexOrThrow(_cursor, "supportHours");
          final int _cursorIndexOfSupportPhoneLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "supportPhoneLabel");
          final int _cursorIndexOfSupportPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "supportPhone");
          final int _cursorIndexOfSupportEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "supportEmail");
          final int _cursorIndexOfSupportEmailLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "supportEmailLabel");
          final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
          final int _cursorIndexOfHeaderBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "headerBackgroundColor");
          final int _cursorIndexOfHeaderFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "headerFontColor");
          final int _cursorIndexOfHeaderLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "headerLabel");
          final int _cursorIndexOfSubHeaderLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "subHeaderLabel");
          final int _cursorIndexOfMenuIconColor = CursorUtil.getColumnIndexOrThrow(_cursor, "menuIconColor");
          final int _cursorIndexOfButtonBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonBackgroundColor");
          final int _cursorIndexOfButtonLinkColor = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonLinkColor");
          final int _cursorIndexOfButtonDisabledLinkColor = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonDisabledLinkColor");
          final int _cursorIndexOfSecondaryButtonTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryButtonTextColor");
          final int _cursorIndexOfBotBubbleBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "botBubbleBackgroundColor");
          final int _cursorIndexOfBotBubbleFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "botBubbleFontColor");
          final int _cursorIndexOfBubbleBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bubbleBackgroundColor");
          final int _cursorIndexOfBubbleFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bubbleFontColor");
          final int _cursorIndexOfAgentBubbleBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "agentBubbleBackgroundColor");
          final int _cursorIndexOfAgentBubbleFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "agentBubbleFontColor");
          final int _cursorIndexOfSystemMessageColor = CursorUtil.getColumnIndexOrThrow(_cursor, "systemMessageColor");
          final int _cursorIndexOfTopicPickerHeaderBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "topicPickerHeaderBackgroundColor");
          final int _cursorIndexOfTopicPickerHeaderFontColor = CursorUtil.getColumnIndexOrThrow(_cursor, "topicPickerHeaderFontColor");
          final int _cursorIndexOfSeperatorColor = CursorUtil.getColumnIndexOrThrow(_cursor, "seperatorColor");
          final int _cursorIndexOfInputBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "inputBackgroundColor");
          final int _cursorIndexOfVaLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "vaLogo");
          final int _cursorIndexOfLoadingAnimationColor = CursorUtil.getColumnIndexOrThrow(_cursor, "loadingAnimationColor");
          final int _cursorIndexOfTimestampColor = CursorUtil.getColumnIndexOrThrow(_cursor, "timestampColor");
          final int _cursorIndexOfNetworkBannerColor = CursorUtil.getColumnIndexOrThrow(_cursor, "networkBannerColor");
          final int _cursorIndexOfTextLinkColor = CursorUtil.getColumnIndexOrThrow(_cursor, "textLinkColor");
          final BrandingSettings _result;
          // The row mapping is the same as in get, with the same null and order rules.
          if (_cursor.moveToFirst()) {
            final int _tmpSingleton;
            // singleton is read without a null check.
            _tmpSingleton = _cursor.getInt(_cursorIndexOfSingleton);
            final String _tmpSupportHoursLabel;
            if (_cursor.isNull(_cursorIndexOfSupportHoursLabel)) {
              _tmpSupportHoursLabel = null;
            } else {
              _tmpSupportHoursLabel = _cursor.getString(_cursorIndexOfSupportHoursLabel);
            }
            final String _tmpSupportHours;
            if (_cursor.isNull(_cursorIndexOfSupportHours)) {
              _tmpSupportHours = null;
            } else {
              _tmpSupportHours = _cursor.getString(_cursorIndexOfSupportHours);
            }
            final String _tmpSupportPhoneLabel;
            if (_cursor.isNull(_cursorIndexOfSupportPhoneLabel)) {
              _tmpSupportPhoneLabel = null;
            } else {
              _tmpSupportPhoneLabel = _cursor.getString(_cursorIndexOfSupportPhoneLabel);
            }
            final String _tmpSupportPhone;
            if (_cursor.isNull(_cursorIndexOfSupportPhone)) {
              _tmpSupportPhone = null;
            } else {
              _tmpSupportPhone = _cursor.getString(_cursorIndexOfSupportPhone);
            }
            final String _tmpSupportEmail;
            if (_cursor.isNull(_cursorIndexOfSupportEmail)) {
              _tmpSupportEmail = null;
            } else {
              _tmpSupportEmail = _cursor.getString(_cursorIndexOfSupportEmail);
            }
            final String _tmpSupportEmailLabel;
            if (_cursor.isNull(_cursorIndexOfSupportEmailLabel)) {
              _tmpSupportEmailLabel = null;
            } else {
              _tmpSupportEmailLabel = _cursor.getString(_cursorIndexOfSupportEmailLabel);
            }
            // Colour columns come back as the stored text, unparsed.
            final String _tmpBackgroundColor;
            if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
              _tmpBackgroundColor = null;
            } else {
              _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor);
            }
            final String _tmpHeaderBackgroundColor;
            if (_cursor.isNull(_cursorIndexOfHeaderBackgroundColor)) {
              _tmpHeaderBackgroundColor = null;
            } else {
              _tmpHeaderBackgroundColor = _cursor.getString(_cursorIndexOfHeaderBackgroundColor);
            }
            final String _tmpHeaderFontColor;
            if (_cursor.isNull(_cursorIndexOfHeaderFontColor)) {
              _tmpHeaderFontColor = null;
            } else {
              _tmpHeaderFontColor = _cursor.getString(_cursorIndexOfHeaderFontColor);
            }
            final String _tmpHeaderLabel;
            if (_cursor.isNull(_cursorIndexOfHeaderLabel)) {
              _tmpHeaderLabel = null;
            } else {
              _tmpHeaderLabel = _cursor.getString(_cursorIndexOfHeaderLabel);
            }
            final String _tmpSubHeaderLabel;
            if (_cursor.isNull(_cursorIndexOfSubHeaderLabel)) {
              _tmpSubHeaderLabel = null;
            } else {
              _tmpSubHeaderLabel = _cursor.getString(_cursorIndexOfSubHeaderLabel);
            }
            final String _tmpMenuIconColor;
            if (_cursor.isNull(_cursorIndexOfMenuIconColor)) {
              _tmpMenuIconColor = null;
            } else {
              _tmpMenuIconColor = _cursor.getString(_cursorIndexOfMenuIconColor);
            }
            final String _tmpButtonBackgroundColor;
            if (_cursor.isNull(_cursorIndexOfButtonBackgroundColor)) {
              _tmpButtonBackgroundColor = null;
            } else {
              _tmpButtonBackgroundColor = _cursor.getString(_cursorIndexOfButtonBackgroundColor);
            }
            final String _tmpButtonLinkColor;
            if (_cursor.isNull(_cursorIndexOfButtonLinkColor)) {
              _tmpButtonLinkColor = null;
            } else {
              _tmpButtonLinkColor = _cursor.getString(_cursorIndexOfButtonLinkColor);
            }
            final String _tmpButtonDisabledLinkColor;
            if (_cursor.isNull(_cursorIndexOfButtonDisabledLinkColor)) {
              _tmpButtonDisabledLinkColor = null;
            } else {
              _tmpButtonDisabledLinkColor = _cursor.getString(_cursorIndexOfButtonDisabledLinkColor);
            }
            final String _tmpSecondaryButtonTextColor;
            if (_cursor.isNull(_cursorIndexOfSecondaryButtonTextColor)) {
              _tmpSecondaryButtonTextColor = null;
            } else {
              _tmpSecondaryButtonTextColor = _cursor.getString(_cursorIndexOfSecondaryButtonTextColor);
            }
            final String _tmpBotBubbleBackgroundColor;
            if (_cursor.isNull(_cursorIndexOfBotBubbleBackgroundColor)) {
              _tmpBotBubbleBackgroundColor = null;
            } else {
              _tmpBotBubbleBackgroundColor = _cursor.getString(_cursorIndexOfBotBubbleBackgroundColor);
            }
            final String _tmpBotBubbleFontColor;
            if (_cursor.isNull(_cursorIndexOfBotBubbleFontColor)) {
              _tmpBotBubbleFontColor = null;
            } else {
              _tmpBotBubbleFontColor = _cursor.getString(_cursorIndexOfBotBubbleFontColor);
            }
            final String _tmpBubbleBackgroundColor;
            if (_cursor.isNull(_cursorIndexOfBubbleBackgroundColor)) {
              _tmpBubbleBackgroundColor = null;
            } else {
              _tmpBubbleBackgroundColor = _cursor.getString(_cursorIndexOfBubbleBackgroundColor);
            }
            final String _tmpBubbleFontColor;
            if (_cursor.isNull(_cursorIndexOfBubbleFontColor)) {
              _tmpBubbleFontColor = null;
            } else {
              _tmpBubbleFontColor = _cursor.getString(_cursorIndexOfBubbleFontColor);
            }
            final String _tmpAgentBubbleBackgroundColor;
            if (_cursor.isNull(_cursorIndexOfAgentBubbleBackgroundColor)) {
              _tmpAgentBubbleBackgroundColor = null;
            } else {
              _tmpAgentBubbleBackgroundColor = _cursor.getString(_cursorIndexOfAgentBubbleBackgroundColor);
            }
            final String _tmpAgentBubbleFontColor;
            if (_cursor.isNull(_cursorIndexOfAgentBubbleFontColor)) {
              _tmpAgentBubbleFontColor = null;
            } else {
              _tmpAgentBubbleFontColor = _cursor.getString(_cursorIndexOfAgentBubbleFontColor);
            }
            final String _tmpSystemMessageColor;
            if (_cursor.isNull(_cursorIndexOfSystemMessageColor)) {
              _tmpSystemMessageColor = null;
            } else {
              _tmpSystemMessageColor = _cursor.getString(_cursorIndexOfSystemMessageColor);
            }
            final String _tmpTopicPickerHeaderBackgroundColor;
            if (_cursor.isNull(_cursorIndexOfTopicPickerHeaderBackgroundColor)) {
              _tmpTopicPickerHeaderBackgroundColor = null;
            } else {
              _tmpTopicPickerHeaderBackgroundColor = _cursor.getString(_cursorIndexOfTopicPickerHeaderBackgroundColor);
            }
            final String _tmpTopicPickerHeaderFontColor;
            if (_cursor.isNull(_cursorIndexOfTopicPickerHeaderFontColor)) {
              _tmpTopicPickerHeaderFontColor = null;
            } else {
              _tmpTopicPickerHeaderFontColor = _cursor.getString(_cursorIndexOfTopicPickerHeaderFontColor);
            }
            final String _tmpSeperatorColor;
            if (_cursor.isNull(_cursorIndexOfSeperatorColor)) {
              _tmpSeperatorColor = null;
            } else {
              _tmpSeperatorColor = _cursor.getString(_cursorIndexOfSeperatorColor);
            }
            final String _tmpInputBackgroundColor;
            if (_cursor.isNull(_cursorIndexOfInputBackgroundColor)) {
              _tmpInputBackgroundColor = null;
            } else {
              _tmpInputBackgroundColor = _cursor.getString(_cursorIndexOfInputBackgroundColor);
            }
            final String _tmpVaLogo;
            if (_cursor.isNull(_cursorIndexOfVaLogo)) {
              _tmpVaLogo = null;
            } else {
              _tmpVaLogo = _cursor.getString(_cursorIndexOfVaLogo);
            }
            final String _tmpLoadingAnimationColor;
            if (_cursor.isNull(_cursorIndexOfLoadingAnimationColor)) {
              _tmpLoadingAnimationColor = null;
            } else {
              _tmpLoadingAnimationColor = _cursor.getString(_cursorIndexOfLoadingAnimationColor);
            }
            final String _tmpTimestampColor;
            if (_cursor.isNull(_cursorIndexOfTimestampColor)) {
              _tmpTimestampColor = null;
            } else {
              _tmpTimestampColor = _cursor.getString(_cursorIndexOfTimestampColor);
            }
            final String _tmpNetworkBannerColor;
            if (_cursor.isNull(_cursorIndexOfNetworkBannerColor)) {
              _tmpNetworkBannerColor = null;
            } else {
              _tmpNetworkBannerColor = _cursor.getString(_cursorIndexOfNetworkBannerColor);
            }
            final String _tmpTextLinkColor;
            if (_cursor.isNull(_cursorIndexOfTextLinkColor)) {
              _tmpTextLinkColor = null;
            } else {
              _tmpTextLinkColor = _cursor.getString(_cursorIndexOfTextLinkColor);
            }
            // The positional rule of get applies here too, so a change to the BrandingSettings
            // constructor needs both calls updated.
            _result = new BrandingSettings(_tmpSingleton,_tmpSupportHoursLabel,_tmpSupportHours,_tmpSupportPhoneLabel,_tmpSupportPhone,_tmpSupportEmail,_tmpSupportEmailLabel,_tmpBackgroundColor,_tmpHeaderBackgroundColor,_tmpHeaderFontColor,_tmpHeaderLabel,_tmpSubHeaderLabel,_tmpMenuIconColor,_tmpButtonBackgroundColor,_tmpButtonLinkColor,_tmpButtonDisabledLinkColor,_tmpSecondaryButtonTextColor,_tmpBotBubbleBackgroundColor,_tmpBotBubbleFontColor,_tmpBubbleBackgroundColor,_tmpBubbleFontColor,_tmpAgentBubbleBackgroundColor,_tmpAgentBubbleFontColor,_tmpSystemMessageColor,_tmpTopicPickerHeaderBackgroundColor,_tmpTopicPickerHeaderFontColor,_tmpSeperatorColor,_tmpInputBackgroundColor,_tmpVaLogo,_tmpLoadingAnimationColor,_tmpTimestampColor,_tmpNetworkBannerColor,_tmpTextLinkColor);
          } else {
            _result = null;
          }
          // A null here ends this run without an emission.
          return _result;
        } finally {
          // Only the cursor is closed; the query object stays acquired for the next run.
          _cursor.close();
        }
      }

      // Releasing in finalize ties the query object's lifetime to the callable rather than to any
      // single run.
      @Override
      protected void finalize() {
        // The query object goes back to Room's pool only when the garbage collector finalizes this
        // callable, after nothing references the Flowable. Disposing a subscription alone does not
        // release it at once.
        _statement.release();
      }
    });
  }
}
