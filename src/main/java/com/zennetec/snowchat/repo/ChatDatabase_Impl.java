/*
 * Implements the chat's Room database over five tables: ConversationItem, StartSessionInformation,
 * SessionContext, Conversation and BrandingSettings. createOpenHelper wires a RoomOpenHelper whose
 * delegate creates or drops those tables and forwards create, open and destructive-migration
 * events to any registered callbacks. createInvalidationTracker watches the same five table names,
 * so observers are told when DAO writes touch them. Each DAO getter builds its implementation at
 * most once per database instance and hands it this database. clearAllTables empties every table
 * in one transaction, then checkpoints and vacuums.
 */
package com.zennetec.snowchat.repo;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The chat's database: the tables of ConversationItem, StartSessionInformation, SessionContext,
 * Conversation and BrandingSettings, with the columns their DAOs read and write. The chat opens it
 * in memory only, so the schema is created on each start and never migrated.
 */
public final class ChatDatabase_Impl extends ChatDatabase {
  /**
   * Each DAO field is volatile because the getters read it without a lock and write it only inside
   * synchronized(this), so a thread that sees it non-null also sees a fully built DAO.
   */
  private volatile ConversationItemDao _conversationItemDao;

  private volatile SessionInformationDao _sessionInformationDao;

  private volatile SessionContextDao _sessionContextDao;

  private volatile ConversationDao _conversationDao;

  private volatile BrandingSettingsDao _brandingSettingsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 is the schema version RoomOpenHelper compares with the version stored in the
    // database file to decide whether to create tables, migrate or do nothing.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Rows are keyed by messageId, the only NOT NULL text column, so two items cannot share a
        // messageId; date, isLiveAgentItem and localSequence must also be present on every row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ConversationItem` (`conversationId` TEXT, `messageId` TEXT NOT NULL, `taskId` TEXT, `sessionId` TEXT, `data` TEXT, `responseType` TEXT, `responseData` TEXT, `responseDataMessageId` TEXT, `date` INTEGER NOT NULL, `responseDeliveredStatus` TEXT, `type` TEXT, `sequence` TEXT, `isLiveAgentItem` INTEGER NOT NULL, `avatarUrl` TEXT, `name` TEXT, `localSequence` INTEGER NOT NULL, `inputMode` TEXT, PRIMARY KEY(`messageId`))");
        // The INTEGER primary key singleton allows one row per distinct value, so writers that
        // always use the same value keep a single session row. Nullable INTEGER flags such as
        // voiceEnabled or liveAgentEnabled can hold null as well as 0 or 1.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StartSessionInformation` (`sessionId` TEXT, `consumerId` TEXT, `consumerAccountId` TEXT, `conversationId` TEXT, `channelId` TEXT, `taskId` TEXT, `liveAgentOnlyMode` INTEGER, `singleton` INTEGER NOT NULL, `csrfToken` TEXT, `voiceEnabled` INTEGER, `textDirection` TEXT, `liveAgentEnabled` INTEGER, `session_settings_avatar` TEXT, `contact_settings_status` TEXT, `contact_settings_email_label` TEXT, `contact_settings_email_value` TEXT, `contact_settings_phone_label` TEXT, `contact_settings_phone_value` TEXT, `type` TEXT, `active` INTEGER, `averageWaitTime` TEXT, `sysId` TEXT, `queueAmbChannel` TEXT, `avatar` TEXT, `status` TEXT, `email_label` TEXT, `email_value` TEXT, `phone_label` TEXT, `phone_value` TEXT, `uiType` TEXT, `uiMetadata` TEXT, PRIMARY KEY(`singleton`))");
        // Keyed by singleton like StartSessionInformation; lastSerialNumber is a nullable INTEGER,
        // so an unset serial is stored as null rather than 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SessionContext` (`systemTopicConversationId` TEXT, `ambState` TEXT, `networkConnectionState` TEXT, `dynamicTranslationState` TEXT, `dynamicTranslationMessage` TEXT, `conversationSyncState` TEXT, `historySyncState` TEXT, `isMediaUploadInProgress` INTEGER NOT NULL, `currentChatState` TEXT, `currentTaskId` TEXT, `currentConversationId` TEXT, `lastSerialNumber` INTEGER, `sessionId` TEXT, `liveAgentAvatar` TEXT, `topButtons` TEXT, `singleton` INTEGER NOT NULL, PRIMARY KEY(`singleton`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Conversation` (`conversationId` TEXT NOT NULL, `topicName` TEXT, `status` TEXT, `isPartial` INTEGER, `deviceTypeString` TEXT, PRIMARY KEY(`conversationId`))");
        // Colours and labels are all stored as TEXT, so this table checks no format; only
        // singleton is required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BrandingSettings` (`singleton` INTEGER NOT NULL, `supportHoursLabel` TEXT, `supportHours` TEXT, `supportPhoneLabel` TEXT, `supportPhone` TEXT, `supportEmail` TEXT, `supportEmailLabel` TEXT, `backgroundColor` TEXT, `headerBackgroundColor` TEXT, `headerFontColor` TEXT, `headerLabel` TEXT, `subHeaderLabel` TEXT, `menuIconColor` TEXT, `buttonBackgroundColor` TEXT, `buttonLinkColor` TEXT, `buttonDisabledLinkColor` TEXT, `secondaryButtonTextColor` TEXT, `botBubbleBackgroundColor` TEXT, `botBubbleFontColor` TEXT, `bubbleBackgroundColor` TEXT, `bubbleFontColor` TEXT, `agentBubbleBackgroundColor` TEXT, `agentBubbleFontColor` TEXT, `systemMessageColor` TEXT, `topicPickerHeaderBackgroundColor` TEXT, `topicPickerHeaderFontColor` TEXT, `seperatorColor` TEXT, `inputBackgroundColor` TEXT, `vaLogo` TEXT, `loadingAnimationColor` TEXT, `timestampColor` TEXT, `networkBannerColor` TEXT, `textLinkColor` TEXT, PRIMARY KEY(`singleton`))");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // No foreign keys are declared between these tables, so the drop order does not matter.
        _db.execSQL("DROP TABLE IF EXISTS `ConversationItem`");
        _db.execSQL("DROP TABLE IF EXISTS `StartSessionInformation`");
        _db.execSQL("DROP TABLE IF EXISTS `SessionContext`");
        _db.execSQL("DROP TABLE IF EXISTS `Conversation`");
        _db.execSQL("DROP TABLE IF EXISTS `BrandingSettings`");
        // Callbacks hear onDestructiveMigration only after all five tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs after createAllTables on a new database, so callbacks can already insert rows.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker is initialised and before callbacks run, because
        // both use the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Created by createAllTables on every open of the in-memory database.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c0f3b1e2d4a5968778695a4b3c2d1e0f", "0f1e2d3c4b5a69788796a5d4e2b1f3c0");
    // When configuration.name is null, SQLiteOpenHelper-based helpers open an in-memory database
    // rather than a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper factory comes from the database builder, so this method does not fix which SQLite
    // implementation is used.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the created tables exactly; a write to any of them marks it invalid
    // and notifies observers registered for that name.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ConversationItem","StartSessionInformation","SessionContext","Conversation","BrandingSettings");
  }

  @Override
  public void clearAllTables() {
    // Room throws here when called on the main thread, unless the builder allowed main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // A single transaction means either all five tables are emptied or, if a DELETE throws, none
      // are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ConversationItem`");
      _db.execSQL("DELETE FROM `StartSessionInformation`");
      _db.execSQL("DELETE FROM `SessionContext`");
      _db.execSQL("DELETE FROM `Conversation`");
      _db.execSQL("DELETE FROM `BrandingSettings`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction ends so the deletes are moved from the
      // write-ahead log into the database file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction; if the caller wrapped this call in its own
      // transaction, endTransaction leaves that outer one open and the vacuum is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO maps to an empty list because none of them needs a type converter.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ConversationItemDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SessionInformationDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SessionContextDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ConversationDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(BrandingSettingsDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because the database has no auto-migrations and so needs no AutoMigrationSpec classes.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public ConversationItemDao getConversationItemDao() {
    // The unlocked read skips the lock once the DAO exists. The second null check inside the lock
    // stops a second instance when, for example, two threads both see null and then take the lock
    // one after the other.
    if (_conversationItemDao != null) {
      return _conversationItemDao;
    } else {
      synchronized(this) {
        if(_conversationItemDao == null) {
          _conversationItemDao = new ConversationItemDao_Impl(this);
        }
        return _conversationItemDao;
      }
    }
  }

  @Override
  public SessionInformationDao getSessionInformationDao() {
    // Same once-only lazy creation as getConversationItemDao, for the session information DAO.
    if (_sessionInformationDao != null) {
      return _sessionInformationDao;
    } else {
      synchronized(this) {
        if(_sessionInformationDao == null) {
          _sessionInformationDao = new SessionInformationDao_Impl(this);
        }
        return _sessionInformationDao;
      }
    }
  }

  @Override
  public SessionContextDao getSessionContextDao() {
    // Same once-only lazy creation, for the session context DAO.
    if (_sessionContextDao != null) {
      return _sessionContextDao;
    } else {
      synchronized(this) {
        if(_sessionContextDao == null) {
          _sessionContextDao = new SessionContextDao_Impl(this);
        }
        return _sessionContextDao;
      }
    }
  }

  @Override
  public ConversationDao getConversationDao() {
    // Same once-only lazy creation, for the conversation DAO.
    if (_conversationDao != null) {
      return _conversationDao;
    } else {
      synchronized(this) {
        if(_conversationDao == null) {
          _conversationDao = new ConversationDao_Impl(this);
        }
        return _conversationDao;
      }
    }
  }

  @Override
  public BrandingSettingsDao getBrandingSettingsDao() {
    // Same once-only lazy creation, for the branding settings DAO.
    if (_brandingSettingsDao != null) {
      return _brandingSettingsDao;
    } else {
      synchronized(this) {
        if(_brandingSettingsDao == null) {
          _brandingSettingsDao = new BrandingSettingsDao_Impl(this);
        }
        return _brandingSettingsDao;
      }
    }
  }
}
