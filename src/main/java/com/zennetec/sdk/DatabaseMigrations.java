/*
 * Holds Room schema migrations that move the local database from version 1 to version 4, one
 * Migration per version step. Room chains them, so a version-1 database runs 1 to 2, 2 to 3 and 3
 * to 4 in that order. The first two steps each add one table. The last step adds a NOT NULL
 * isPending column to five tables by rebuilding each one, because SQLite's ALTER TABLE cannot
 * change a table's primary key.
 */
package com.zennetec.sdk;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class DatabaseMigrations {

  public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      // IF NOT EXISTS lets this step run without error when the table is already present.
      database.execSQL("CREATE TABLE IF NOT EXISTS `OfflineUserClient` " +
          "(`id` INTEGER NOT NULL, `userClientJson` TEXT, " +
          "PRIMARY KEY(`id`))");
    }
  };
  public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      database.execSQL("CREATE TABLE IF NOT EXISTS `OfflineAlpFeed` " +
          "(`id` TEXT NOT NULL, `feedJson` TEXT NOT NULL, " +
          "PRIMARY KEY(`id`))");
    }
  };

  public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      // Rebuild pattern, repeated for each table: create a _tmp table with the new schema, copy
      // the rows with isPending fixed at 0, drop the old table, then rename. The drop must come
      // before the rename because the two names would otherwise collide.
      database.execSQL("CREATE TABLE OfflineSharedScript_tmp ( " +
          "filename TEXT NOT NULL, script TEXT NOT NULL, " +
          "isPending INTEGER NOT NULL, PRIMARY KEY( " +
          "filename , isPending ))");
      database.execSQL("INSERT INTO OfflineSharedScript_tmp " +
          "(filename, script, isPending) " +
          "SELECT filename, script, 0 from OfflineSharedScript");
      database.execSQL("DROP TABLE OfflineSharedScript");
      database.execSQL("ALTER TABLE OfflineSharedScript_tmp " +
          "RENAME TO OfflineSharedScript");

      // isPending becomes part of the key, so one id can later hold two rows, for example id x
      // with isPending 0 and with isPending 1. Every existing row is copied as the 0 variant.
      database.execSQL("CREATE TABLE OfflineAlpFeed_tmp (id TEXT NOT NULL, " +
          "feedJson TEXT NOT NULL, isPending INTEGER NOT NULL, " +
          "PRIMARY KEY(id, isPending));");
      database.execSQL("INSERT INTO OfflineAlpFeed_tmp (id, feedJson, " +
          "isPending) SELECT id, feedJson, 0 from OfflineAlpFeed");
      database.execSQL("DROP TABLE OfflineAlpFeed");
      database.execSQL("ALTER TABLE OfflineAlpFeed_tmp RENAME TO OfflineAlpFeed");

      // Here isPending stays outside the key and id becomes AUTOINCREMENT. Copied ids are kept, so
      // SQLite hands new rows ids above the largest one copied.
      database.execSQL("CREATE TABLE OfflineUserClient_tmp " +
          "(id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, userClientJson " +
          "TEXT, isPending INTEGER NOT NULL)");
      database.execSQL("INSERT INTO OfflineUserClient_tmp " +
          "(id, userClientJson, isPending) " +
          "SELECT id, userClientJson, 0 from OfflineUserClient");
      database.execSQL("DROP TABLE OfflineUserClient");
      database.execSQL("ALTER TABLE OfflineUserClient_tmp " +
          "RENAME TO OfflineUserClient");

      // Same composite key of id and isPending as OfflineAlpFeed, with documentJson NOT NULL.
      database.execSQL("CREATE TABLE `OfflineDocument_tmp` " +
          "(`id` TEXT NOT NULL, `documentJson` TEXT NOT NULL, `isPending` " +
          "INTEGER NOT NULL, PRIMARY KEY(`id`, `isPending`))");
      database.execSQL("INSERT INTO OfflineDocument_tmp (id, " +
          "documentJson, isPending) SELECT id, documentJson, 0 from " +
          "OfflineDocument");
      database.execSQL("DROP TABLE OfflineDocument");
      database.execSQL("ALTER TABLE OfflineDocument_tmp RENAME TO " +
          "OfflineDocument");

      // Same shape as OfflineUserClient, but applicationListJson is NOT NULL, so copying an old
      // row whose applicationListJson is null would fail the INSERT with a constraint error.
      database.execSQL("CREATE TABLE OfflineApplicationList_tmp " +
          "(id INTEGER PRIMARY KEY " +
          "AUTOINCREMENT NOT NULL, applicationListJson TEXT NOT NULL, " +
          "isPending INTEGER NOT NULL)");
      database.execSQL("INSERT INTO OfflineApplicationList_tmp " +
          "(id, applicationListJson, isPending) " +
          "SELECT id, applicationListJson, 0 from OfflineApplicationList");
      database.execSQL("DROP TABLE OfflineApplicationList");
      database.execSQL("ALTER TABLE OfflineApplicationList_tmp " +
          "RENAME TO OfflineApplicationList");
    }
  };
}
