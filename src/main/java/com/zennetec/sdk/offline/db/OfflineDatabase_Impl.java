/*
 * Concrete Room database for the offline store. It declares eight tables and one index, creates
 * them in a new file, drops them on destructive migration, and on open checks that each existing
 * table has the expected columns, keys and indices. clearAllTables empties every table and then
 * compacts the file. createOpenHelper connects a RoomOpenHelper delegate to the SQLite open helper
 * factory from Room's configuration, and the delegate's hooks handle create, open, migrate and
 * validate. The one OfflineDocumentDao is built lazily and shared across threads through a
 * volatile field with double-checked locking.
 */
package com.zennetec.sdk.offline.db;

import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class OfflineDatabase_Impl
  extends OfflineDatabase
{
  /**
   * Volatile, so a thread that reads it as non-null also sees a fully built OfflineDaoImpl without
   * taking the lock.
   */
  private volatile OfflineDocumentDao offlineDao;
  
  /**
   * Deletes every row from all eight tables in one transaction and then reclaims disk space; the
   * tables and the index themselves are kept.
   */
  @Override
  public void clearAllTables()
  {
    // Room's check makes this call fail on the main thread unless main-thread queries were allowed
    // when the database was built, because the deletes and VACUUM block.
    super.assertNotMainThread();
    // Uses the same writable handle for the deletes and for the checkpoint and VACUUM in the
    // finally block.
    SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
    try
    {
      // The transaction goes through Room's methods, so all eight deletes commit or roll back
      // together.
      super.beginTransaction();
      db.execSQL("DELETE FROM `OfflineApplicationList`");
      db.execSQL("DELETE FROM `OfflineDocument`");
      db.execSQL("DELETE FROM `OfflineSharedScript`");
      db.execSQL("DELETE FROM `OfflineAttachment`");
      db.execSQL("DELETE FROM `SerializedTemplate`");
      db.execSQL("DELETE FROM `PendingOfflineAttachment`");
      db.execSQL("DELETE FROM `OfflineUserClient`");
      db.execSQL("DELETE FROM `OfflineAlpFeed`");
      // Success is marked only after all eight deletes. If any execSQL throws, endTransaction
      // rolls back, so no table is left half cleared.
      super.setTransactionSuccessful();
      return;
    }
    finally
    {
      // Runs whether the deletes succeeded or failed, so the transaction is always closed before
      // the cleanup steps.
      super.endTransaction();
      Cursor _cursor = db.query("PRAGMA wal_checkpoint(FULL)");
      _cursor.close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open, for example when clearAllTables is itself called inside one.
      if (!db.inTransaction()) {
        db.execSQL("VACUUM");
      }
    }
  }
  
  @Override
  protected InvalidationTracker createInvalidationTracker()
  {
    // No shadow tables and no views are declared, so both maps stay empty.
    HashMap<String, String> shadowTablesMap = new HashMap(0);
    HashMap<String, Set<String>> _viewTables = new HashMap(0);
    // Observers are told about changes to these eight tables; the list has to name the same tables
    // that createAllTables builds.
    return new InvalidationTracker(this, shadowTablesMap, _viewTables, new String[] { "OfflineApplicationList", "OfflineDocument", "OfflineSharedScript", "OfflineAttachment", "SerializedTemplate", "PendingOfflineAttachment", "OfflineUserClient", "OfflineAlpFeed" });
  }
  
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration)
  {
    // The 4 is the schema version Room compares with the file's. On a mismatch Room runs
    // migrations or, if destructive migration is allowed, dropAllTables and then createAllTables.
    // Of the two hash strings after the delegate, the first is the identity hash that
    // createAllTables writes into room_master_table.
    RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4)
    {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db)
      {
        // Application list rows get autoincrement ids, so isPending is not part of the key and the
        // schema does not limit how many rows share one isPending value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OfflineApplicationList` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `applicationListJson` TEXT NOT NULL, `isPending` INTEGER NOT NULL)");
        // The key is id together with isPending, so one pending and one non-pending row with the
        // same id can coexist; OfflineSharedScript and OfflineAlpFeed follow the same pattern.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OfflineDocument` (`id` TEXT NOT NULL, `documentJson` TEXT NOT NULL, `isPending` INTEGER NOT NULL, PRIMARY KEY(`id`, `isPending`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OfflineSharedScript` (`filename` TEXT NOT NULL, `script` TEXT NOT NULL, `isPending` INTEGER NOT NULL, PRIMARY KEY(`filename`, `isPending`))");
        // Attachments are keyed by key alone and have no pending flag.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OfflineAttachment` (`key` TEXT NOT NULL, `localFilename` TEXT NOT NULL, `mimeType` TEXT NOT NULL, PRIMARY KEY(`key`))");
        // The key is the pair itemId and embeddedTemplateId, so one item can hold several embedded
        // templates.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SerializedTemplate` (`itemId` TEXT NOT NULL, `embeddedTemplateId` TEXT NOT NULL, `templateJson` TEXT NOT NULL, PRIMARY KEY(`itemId`, `embeddedTemplateId`))");
        // syncMessage is this table's only nullable column, syncStatus is stored as text and date
        // as an integer.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PendingOfflineAttachment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `offlineAttachmentEntityKey` TEXT NOT NULL, `uploadUrlModel` TEXT NOT NULL, `date` INTEGER NOT NULL, `label` TEXT NOT NULL, `originalFilename` TEXT NOT NULL, `syncStatus` TEXT NOT NULL, `syncMessage` TEXT)");
        // Non-unique index, so several rows may share one offlineAttachmentEntityKey while lookups
        // by that column stay indexed.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_PendingOfflineAttachment_offlineAttachmentEntityKey` ON `PendingOfflineAttachment` (`offlineAttachmentEntityKey`)");
        // userClientJson has no NOT NULL, unlike the JSON columns of the other tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OfflineUserClient` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userClientJson` TEXT, `isPending` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OfflineAlpFeed` (`id` TEXT NOT NULL, `feedJson` TEXT NOT NULL, `isPending` INTEGER NOT NULL, PRIMARY KEY(`id`, `isPending`))");
        // Room's bookkeeping table; its single fixed-id row holds the identity hash that Room
        // checks on each open to detect a schema that changed without a version bump.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a193bfa337824936ce1d3f858a3d034b')");
      }
      
      // Used on destructive migration: removes all eight tables with their data and then notifies
      // each registered callback.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db)
      {
        _db.execSQL("DROP TABLE IF EXISTS `OfflineApplicationList`");
        _db.execSQL("DROP TABLE IF EXISTS `OfflineDocument`");
        _db.execSQL("DROP TABLE IF EXISTS `OfflineSharedScript`");
        _db.execSQL("DROP TABLE IF EXISTS `OfflineAttachment`");
        _db.execSQL("DROP TABLE IF EXISTS `SerializedTemplate`");
        _db.execSQL("DROP TABLE IF EXISTS `PendingOfflineAttachment`");
        _db.execSQL("DROP TABLE IF EXISTS `OfflineUserClient`");
        _db.execSQL("DROP TABLE IF EXISTS `OfflineAlpFeed`");
        // The callback list is null-checked because it may be unset.
        if (OfflineDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0; _i < OfflineDatabase_Impl.this.mCallbacks.size(); _i++) {
            ((RoomDatabase.Callback)OfflineDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
          }
        }
      }
      
      // Runs after createAllTables on a new file and passes the event to each callback.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db)
      {
        if (OfflineDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0; _i < OfflineDatabase_Impl.this.mCallbacks.size(); _i++) {
            ((RoomDatabase.Callback)OfflineDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }
      
      @Override
      public void onOpen(SupportSQLiteDatabase _db)
      {
        // Records the open handle and installs change tracking on it before the user callbacks
        // run.
        OfflineDatabase_Impl.this.mDatabase = _db;
        OfflineDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (OfflineDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0; _i < OfflineDatabase_Impl.this.mCallbacks.size(); _i++) {
            ((RoomDatabase.Callback)OfflineDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }
      
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db)
      {
        // Drops Room's FTS content sync triggers before a migration runs; no FTS table is declared
        // in this schema.
        DBUtil.dropFtsSyncTriggers(_db);
      }
      
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {}
      
      // Reads each table's live schema from SQLite and compares it with the expected columns,
      // foreign keys and indices, table by table in declaration order. The first mismatch returns
      // a failure that names the entity and prints both descriptions, and Room then raises an
      // error instead of using the file.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db)
      {
        HashMap<String, TableInfo.Column> _columnsOfflineApplicationList = new HashMap(3);
        // Column arguments are the name, the SQLite type, the NOT NULL flag and the position in
        // the primary key, where 0 means not part of it; here id is the only key column.
        _columnsOfflineApplicationList.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsOfflineApplicationList.put("applicationListJson", new TableInfo.Column("applicationListJson", "TEXT", true, 0, null, 1));
        _columnsOfflineApplicationList.put("isPending", new TableInfo.Column("isPending", "INTEGER", true, 0, null, 1));
        HashSet<TableInfo.ForeignKey> _foreignKeysOfflineApplicationList = new HashSet(0);
        HashSet<TableInfo.Index> _indicesOfflineApplicationList = new HashSet(0);
        TableInfo _infoOfflineApplicationList = new TableInfo("OfflineApplicationList", _columnsOfflineApplicationList, _foreignKeysOfflineApplicationList, _indicesOfflineApplicationList);
        TableInfo _existingOfflineApplicationList = TableInfo.read(_db, "OfflineApplicationList");
        // TableInfo equality covers the name, columns, foreign keys and indices, so an extra,
        // missing or retyped column fails validation.
        if (!_infoOfflineApplicationList.equals(_existingOfflineApplicationList)) {
          return new RoomOpenHelper.ValidationResult(false, "OfflineApplicationList(com.zennetec.sdk.offline.db.entity.OfflineApplicationListEntity).\n Expected:\n" + _infoOfflineApplicationList + "\n" + " Found:\n" + _existingOfflineApplicationList);
        }
        HashMap<String, TableInfo.Column> _columnsOfflineDocument = new HashMap(3);
        _columnsOfflineDocument.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsOfflineDocument.put("documentJson", new TableInfo.Column("documentJson", "TEXT", true, 0, null, 1));
        // Key position 2 makes (id, isPending) the composite key, matching the CREATE TABLE above;
        // changing only one of the two breaks validation.
        _columnsOfflineDocument.put("isPending", new TableInfo.Column("isPending", "INTEGER", true, 2, null, 1));
        HashSet<TableInfo.ForeignKey> _foreignKeysOfflineDocument = new HashSet(0);
        HashSet<TableInfo.Index> _indicesOfflineDocument = new HashSet(0);
        TableInfo _infoOfflineDocument = new TableInfo("OfflineDocument", _columnsOfflineDocument, _foreignKeysOfflineDocument, _indicesOfflineDocument);
        TableInfo _existingOfflineDocument = TableInfo.read(_db, "OfflineDocument");
        if (!_infoOfflineDocument.equals(_existingOfflineDocument)) {
          return new RoomOpenHelper.ValidationResult(false, "OfflineDocument(com.zennetec.sdk.offline.db.entity.OfflineDocumentEntity).\n Expected:\n" + _infoOfflineDocument + "\n" + " Found:\n" + _existingOfflineDocument);
        }
        HashMap<String, TableInfo.Column> _columnsOfflineSharedScript = new HashMap(3);
        _columnsOfflineSharedScript.put("filename", new TableInfo.Column("filename", "TEXT", true, 1, null, 1));
        _columnsOfflineSharedScript.put("script", new TableInfo.Column("script", "TEXT", true, 0, null, 1));
        _columnsOfflineSharedScript.put("isPending", new TableInfo.Column("isPending", "INTEGER", true, 2, null, 1));
        HashSet<TableInfo.ForeignKey> _foreignKeysOfflineSharedScript = new HashSet(0);
        HashSet<TableInfo.Index> _indicesOfflineSharedScript = new HashSet(0);
        TableInfo _infoOfflineSharedScript = new TableInfo("OfflineSharedScript", _columnsOfflineSharedScript, _foreignKeysOfflineSharedScript, _indicesOfflineSharedScript);
        TableInfo _existingOfflineSharedScript = TableInfo.read(_db, "OfflineSharedScript");
        if (!_infoOfflineSharedScript.equals(_existingOfflineSharedScript)) {
          return new RoomOpenHelper.ValidationResult(false, "OfflineSharedScript(com.zennetec.sdk.offline.db.entity.OfflineSharedScriptEntity).\n Expected:\n" + _infoOfflineSharedScript + "\n" + " Found:\n" + _existingOfflineSharedScript);
        }
        HashMap<String, TableInfo.Column> _columnsOfflineAttachment = new HashMap(3);
        _columnsOfflineAttachment.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
        _columnsOfflineAttachment.put("localFilename", new TableInfo.Column("localFilename", "TEXT", true, 0, null, 1));
        _columnsOfflineAttachment.put("mimeType", new TableInfo.Column("mimeType", "TEXT", true, 0, null, 1));
        HashSet<TableInfo.ForeignKey> _foreignKeysOfflineAttachment = new HashSet(0);
        HashSet<TableInfo.Index> _indicesOfflineAttachment = new HashSet(0);
        TableInfo _infoOfflineAttachment = new TableInfo("OfflineAttachment", _columnsOfflineAttachment, _foreignKeysOfflineAttachment, _indicesOfflineAttachment);
        TableInfo _existingOfflineAttachment = TableInfo.read(_db, "OfflineAttachment");
        if (!_infoOfflineAttachment.equals(_existingOfflineAttachment)) {
          return new RoomOpenHelper.ValidationResult(false, "OfflineAttachment(com.zennetec.sdk.offline.db.entity.OfflineAttachmentEntity).\n Expected:\n" + _infoOfflineAttachment + "\n" + " Found:\n" + _existingOfflineAttachment);
        }
        HashMap<String, TableInfo.Column> _columnsSerializedTemplate = new HashMap(3);
        _columnsSerializedTemplate.put("itemId", new TableInfo.Column("itemId", "TEXT", true, 1, null, 1));
        // itemId at position 1 and embeddedTemplateId at position 2 form the composite key, in the
        // same order as the CREATE TABLE.
        _columnsSerializedTemplate.put("embeddedTemplateId", new TableInfo.Column("embeddedTemplateId", "TEXT", true, 2, null, 1));
        _columnsSerializedTemplate.put("templateJson", new TableInfo.Column("templateJson", "TEXT", true, 0, null, 1));
        HashSet<TableInfo.ForeignKey> _foreignKeysSerializedTemplate = new HashSet(0);
        HashSet<TableInfo.Index> _indicesSerializedTemplate = new HashSet(0);
        TableInfo _infoSerializedTemplate = new TableInfo("SerializedTemplate", _columnsSerializedTemplate, _foreignKeysSerializedTemplate, _indicesSerializedTemplate);
        TableInfo _existingSerializedTemplate = TableInfo.read(_db, "SerializedTemplate");
        if (!_infoSerializedTemplate.equals(_existingSerializedTemplate)) {
          return new RoomOpenHelper.ValidationResult(false, "SerializedTemplate(com.zennetec.sdk.offline.SerializedTemplate).\n Expected:\n" + _infoSerializedTemplate + "\n" + " Found:\n" + _existingSerializedTemplate);
        }
        // Sized for the table's eight columns.
        HashMap<String, TableInfo.Column> _columnsPendingOfflineAttachment = new HashMap(8);
        _columnsPendingOfflineAttachment.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPendingOfflineAttachment.put("offlineAttachmentEntityKey", new TableInfo.Column("offlineAttachmentEntityKey", "TEXT", true, 0, null, 1));
        _columnsPendingOfflineAttachment.put("uploadUrlModel", new TableInfo.Column("uploadUrlModel", "TEXT", true, 0, null, 1));
        _columnsPendingOfflineAttachment.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        _columnsPendingOfflineAttachment.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, 1));
        _columnsPendingOfflineAttachment.put("originalFilename", new TableInfo.Column("originalFilename", "TEXT", true, 0, null, 1));
        _columnsPendingOfflineAttachment.put("syncStatus", new TableInfo.Column("syncStatus", "TEXT", true, 0, null, 1));
        // NOT NULL is false here to match syncMessage, the only nullable column of this table.
        _columnsPendingOfflineAttachment.put("syncMessage", new TableInfo.Column("syncMessage", "TEXT", false, 0, null, 1));
        HashSet<TableInfo.ForeignKey> _foreignKeysPendingOfflineAttachment = new HashSet(0);
        HashSet<TableInfo.Index> _indicesPendingOfflineAttachment = new HashSet(1);
        // The expected index must have the same name, uniqueness (false) and column list as the
        // CREATE INDEX statement, or validation fails.
        _indicesPendingOfflineAttachment.add(new TableInfo.Index("index_PendingOfflineAttachment_offlineAttachmentEntityKey", false, Arrays.asList(new String[] { "offlineAttachmentEntityKey" })));
        TableInfo _infoPendingOfflineAttachment = new TableInfo("PendingOfflineAttachment", _columnsPendingOfflineAttachment, _foreignKeysPendingOfflineAttachment, _indicesPendingOfflineAttachment);
        TableInfo _existingPendingOfflineAttachment = TableInfo.read(_db, "PendingOfflineAttachment");
        if (!_infoPendingOfflineAttachment.equals(_existingPendingOfflineAttachment)) {
          return new RoomOpenHelper.ValidationResult(false, "PendingOfflineAttachment(com.zennetec.sdk.offline.db.entity.PendingOfflineAttachmentEntity).\n Expected:\n" + _infoPendingOfflineAttachment + "\n" + " Found:\n" + _existingPendingOfflineAttachment);
        }
        HashMap<String, TableInfo.Column> _columnsOfflineUserClient = new HashMap(3);
        _columnsOfflineUserClient.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        // Nullable, matching userClientJson, which has no NOT NULL in its CREATE TABLE.
        _columnsOfflineUserClient.put("userClientJson", new TableInfo.Column("userClientJson", "TEXT", false, 0, null, 1));
        _columnsOfflineUserClient.put("isPending", new TableInfo.Column("isPending", "INTEGER", true, 0, null, 1));
        HashSet<TableInfo.ForeignKey> _foreignKeysOfflineUserClient = new HashSet(0);
        HashSet<TableInfo.Index> _indicesOfflineUserClient = new HashSet(0);
        TableInfo _infoOfflineUserClient = new TableInfo("OfflineUserClient", _columnsOfflineUserClient, _foreignKeysOfflineUserClient, _indicesOfflineUserClient);
        TableInfo _existingOfflineUserClient = TableInfo.read(_db, "OfflineUserClient");
        if (!_infoOfflineUserClient.equals(_existingOfflineUserClient)) {
          return new RoomOpenHelper.ValidationResult(false, "OfflineUserClient(com.zennetec.sdk.offline.db.entity.OfflineUserClientEntity).\n Expected:\n" + _infoOfflineUserClient + "\n" + " Found:\n" + _existingOfflineUserClient);
        }
        HashMap<String, TableInfo.Column> _columnsOfflineAlpFeed = new HashMap(3);
        _columnsOfflineAlpFeed.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsOfflineAlpFeed.put("feedJson", new TableInfo.Column("feedJson", "TEXT", true, 0, null, 1));
        _columnsOfflineAlpFeed.put("isPending", new TableInfo.Column("isPending", "INTEGER", true, 2, null, 1));
        HashSet<TableInfo.ForeignKey> _foreignKeysOfflineAlpFeed = new HashSet(0);
        HashSet<TableInfo.Index> _indicesOfflineAlpFeed = new HashSet(0);
        TableInfo _infoOfflineAlpFeed = new TableInfo("OfflineAlpFeed", _columnsOfflineAlpFeed, _foreignKeysOfflineAlpFeed, _indicesOfflineAlpFeed);
        TableInfo _existingOfflineAlpFeed = TableInfo.read(_db, "OfflineAlpFeed");
        if (!_infoOfflineAlpFeed.equals(_existingOfflineAlpFeed)) {
          return new RoomOpenHelper.ValidationResult(false, "OfflineAlpFeed(com.zennetec.sdk.offline.db.entity.OfflineAlpFeedEntity).\n Expected:\n" + _infoOfflineAlpFeed + "\n" + " Found:\n" + _existingOfflineAlpFeed);
        }
        // Reached only when all eight tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a193bfa337824936ce1d3f858a3d034b", "d2fd77bec519ddaaa5657a44fe0008cf");
    
    // The SQLite configuration takes its database name from Room's configuration and uses the
    // RoomOpenHelper as callback, so SQLite's create, upgrade and open events reach the delegate
    // above.
    SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
    // The factory set in Room's configuration decides which concrete open helper is used.
    SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    
    return _helper;
  }
  
  /**
   * Double-checked locking: the unlocked read covers the usual case, and the second check inside
   * the lock makes sure only one OfflineDaoImpl is built even if two threads pass the first check
   * together.
   */
  @Override
  public OfflineDocumentDao getOfflineDao()
  {
    if (this.offlineDao != null) {
      return this.offlineDao;
    }
    synchronized (this)
    {
      if (this.offlineDao == null) {
        this.offlineDao = new OfflineDaoImpl(this);
      }
      return this.offlineDao;
    }
  }
}
