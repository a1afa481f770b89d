package com.zennetec.mobilesky.migrations;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Schema steps for the app's own Room databases. Each must leave the tables as the matching
 * *_Impl creates them, or Room's schema check fails on open.
 */
public class DatabaseMigrations {

  /**
   * AppDatabase version 2 holds FavoriteApplications and Notification; a version 1 file gets
   * whichever of them it lacks.
   */
  public static final Migration APP_MIGRATION_1_2 = new Migration(1, 2) {
    @Override
    public void migrate(SupportSQLiteDatabase database) {
      database.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteApplications` (`FavoriteApplications_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `applicationId` TEXT)");
      database.execSQL("CREATE TABLE IF NOT EXISTS `Notification` (`notificationId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `instanceId` TEXT, `instanceName` TEXT, `message` TEXT, `redirection` TEXT, `link` TEXT, `dateReceived` INTEGER NOT NULL, `isUnread` INTEGER NOT NULL, `status_label` TEXT, `status_backgroundColor` TEXT, `status_fontColor` TEXT, `id_label` TEXT, `id_backgroundColor` TEXT, `id_fontColor` TEXT, `desc_label` TEXT, `desc_backgroundColor` TEXT, `desc_fontColor` TEXT, `additionalInfo_label` TEXT, `additionalInfo_backgroundColor` TEXT, `additionalInfo_fontColor` TEXT)");
    }
  };

  public static final Migration[] APP_MIGRATIONS = {APP_MIGRATION_1_2};

  /**
   * EnvironmentsDatabase is still at version 1.
   */
  public static final Migration[] ENVIRONMENT_MIGRATIONS = {};
}
