/*
 * Implements the Room database for two tables, FavoriteApplications and Notification, at schema
 * version 2. createOpenHelper supplies the callbacks the SQLite open helper runs: creating the
 * tables in a new file, checking an existing file against the expected columns, and dropping
 * tables with listener notification on destructive migration. The two DAO getters each create
 * their DAO lazily, and both DAOs share this database instance. clearAllTables empties both tables
 * in one transaction and then reclaims file space. The invalidation tracker built here watches the
 * same two tables, so LiveData queries refresh after writes.
 */
package com.zennetec.mobilesky.database.app;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Written under the lock and read without it; volatile lets the unlocked check see a fully
   * constructed DAO published by another thread.
   */
  private volatile FavoriteApplicationDao _favoriteApplicationDao;

  private volatile PushNotificationDao _pushNotificationDao;

  @Override
  public FavoriteApplicationDao favoriteApplicationDao() {
    // Double-checked locking: the unlocked read covers the usual case, and the second check inside
    // the lock stops two threads that both saw null from creating two DAOs.
    if (_favoriteApplicationDao != null) {
      return _favoriteApplicationDao;
    } else {
      synchronized(this) {
        if(_favoriteApplicationDao == null) {
          _favoriteApplicationDao = new FavoriteApplicationDaoImpl(this);
        }
        return _favoriteApplicationDao;
      }
    }
  }

  @Override
  public PushNotificationDao pushNotificationDao() {
    if (_pushNotificationDao != null) {
      return _pushNotificationDao;
    } else {
      synchronized(this) {
        if(_pushNotificationDao == null) {
          // Uses the same lazy pattern as the favorites DAO, building NotificationDaoImpl around
          // this database.
          _pushNotificationDao = new NotificationDaoImpl(this);
        }
        return _pushNotificationDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Fails when called on the main thread unless the database was configured to allow main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so if the second one throws, the first table keeps its
      // rows as well.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `FavoriteApplications`");
      _db.execSQL("DELETE FROM `Notification`");
      super.setTransactionSuccessful();
    } finally {
      // The checkpoint and VACUUM are in finally, so they run even when a delete threw; the FULL
      // checkpoint copies the write-ahead log into the main file first.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite does not allow VACUUM inside a transaction, so it is skipped when an outer
      // transaction is still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views are registered; the two names are the tables whose writes notify
    // observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "FavoriteApplications","Notification");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration _configuration) {
    // Delegate(2) ties these callbacks to schema version 2, and RoomOpenHelper compares the hash
    // strings passed after the delegate with the one stored in the file to detect a schema that
    // does not match this code.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(_configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS makes re-running harmless. In Notification, the status, id, desc and
        // additionalInfo groups are each flattened into label, backgroundColor and fontColor
        // columns, and only the key, dateReceived and isUnread are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteApplications` (`FavoriteApplications_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `applicationId` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Notification` (`notificationId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `instanceId` TEXT, `instanceName` TEXT, `message` TEXT, `redirection` TEXT, `link` TEXT, `dateReceived` INTEGER NOT NULL, `isUnread` INTEGER NOT NULL, `status_label` TEXT, `status_backgroundColor` TEXT, `status_fontColor` TEXT, `id_label` TEXT, `id_backgroundColor` TEXT, `id_fontColor` TEXT, `desc_label` TEXT, `desc_backgroundColor` TEXT, `desc_fontColor` TEXT, `additionalInfo_label` TEXT, `additionalInfo_backgroundColor` TEXT, `additionalInfo_fontColor` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash that later opens compare against; INSERT OR REPLACE keeps
        // it a single row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bfe3973e146e77808041082c01954e44')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `FavoriteApplications`");
        _db.execSQL("DROP TABLE IF EXISTS `Notification`");
        // Registered listeners learn of the wipe only after both tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database reference and invalidation tracker are set before any listener's onOpen
        // runs, so listeners receive an initialized database.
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
        // Removes any FTS sync triggers before the migration steps run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each column records its name, type, NOT NULL flag and primary-key position, where 1
        // marks the single key column and 0 marks the rest.
        final HashMap<String, TableInfo.Column> _columnsFavoriteApplications = new HashMap<String, TableInfo.Column>(2);
        _columnsFavoriteApplications.put("FavoriteApplications_id", new TableInfo.Column("FavoriteApplications_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteApplications.put("applicationId", new TableInfo.Column("applicationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteApplications = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoriteApplications = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoriteApplications = new TableInfo("FavoriteApplications", _columnsFavoriteApplications, _foreignKeysFavoriteApplications, _indicesFavoriteApplications);
        // TableInfo.read inspects the table as it exists in the file; any difference in columns,
        // foreign keys or indices makes the comparison fail.
        final TableInfo _existingFavoriteApplications = TableInfo.read(_db, "FavoriteApplications");
        if (! _infoFavoriteApplications.equals(_existingFavoriteApplications)) {
          // Validation stops at the first table that does not match and reports both layouts, so
          // Notification is not checked when FavoriteApplications fails.
          return new RoomOpenHelper.ValidationResult(false, "FavoriteApplications(com.zennetec.mobilesky.database.app.FavoriteApplicationEntity).\n"
                  + " Expected:\n" + _infoFavoriteApplications + "\n"
                  + " Found:\n" + _existingFavoriteApplications);
        }
        // A capacity of 20 matches the 20 columns in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsNotification = new HashMap<String, TableInfo.Column>(20);
        _columnsNotification.put("notificationId", new TableInfo.Column("notificationId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("instanceId", new TableInfo.Column("instanceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("instanceName", new TableInfo.Column("instanceName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("redirection", new TableInfo.Column("redirection", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("dateReceived", new TableInfo.Column("dateReceived", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("isUnread", new TableInfo.Column("isUnread", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("status_label", new TableInfo.Column("status_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("status_backgroundColor", new TableInfo.Column("status_backgroundColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("status_fontColor", new TableInfo.Column("status_fontColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("id_label", new TableInfo.Column("id_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("id_backgroundColor", new TableInfo.Column("id_backgroundColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("id_fontColor", new TableInfo.Column("id_fontColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("desc_label", new TableInfo.Column("desc_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("desc_backgroundColor", new TableInfo.Column("desc_backgroundColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("desc_fontColor", new TableInfo.Column("desc_fontColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("additionalInfo_label", new TableInfo.Column("additionalInfo_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("additionalInfo_backgroundColor", new TableInfo.Column("additionalInfo_backgroundColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("additionalInfo_fontColor", new TableInfo.Column("additionalInfo_fontColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotification = new TableInfo("Notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);
        final TableInfo _existingNotification = TableInfo.read(_db, "Notification");
        if (! _infoNotification.equals(_existingNotification)) {
          return new RoomOpenHelper.ValidationResult(false, "Notification(com.zennetec.mobilesky.database.app.PushNotificationEntity).\n"
                  + " Expected:\n" + _infoNotification + "\n"
                  + " Found:\n" + _existingNotification);
        }
        // Reached only when both tables match exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "bfe3973e146e77808041082c01954e44", "d2df59b031e592a4bd020612e65ca04d");
    // The open helper is given the context, file name and callback above, and the configured
    // factory builds it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_configuration.context)
        .name(_configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = _configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }
}
