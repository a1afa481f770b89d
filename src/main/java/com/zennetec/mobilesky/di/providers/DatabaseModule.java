/*
 * Builds the app's Room databases from the EncryptedDatabaseFactory held by the ServiceNowSdk;
 * each method takes a builder for a database class and file name, adds migrations for app-db and
 * environment-db, and builds. The factory classes call these static methods.
 */
package com.zennetec.mobilesky.di.providers;

import androidx.room.RoomDatabase;

import com.zennetec.mobilesky.database.app.AppDatabase;
import com.zennetec.mobilesky.database.environtments.EnvironmentsDatabase;
import com.zennetec.mobilesky.migrations.DatabaseMigrations;
import com.zennetec.mobilesky.utils.BlobDatabase;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.utils.EncryptedDatabaseFactory;

class DatabaseModule {

  static EncryptedDatabaseFactory provideDatabaseBuilder(ServiceNowSdk sdk) {
    return sdk.getAppState();
  }

  static AppDatabase provideAppDatabase(EncryptedDatabaseFactory factory) {
    RoomDatabase.Builder<AppDatabase> dbBuilder = factory
            .createDatabaseBuilder(AppDatabase.class, "app-db");
    // Registering APP_MIGRATIONS lets Room upgrade an existing app-db file across the version
    // steps those migrations cover.
    dbBuilder.addMigrations(DatabaseMigrations.APP_MIGRATIONS);
    return dbBuilder.build();
  }

  static BlobDatabase provideBundlesDatabase(EncryptedDatabaseFactory factory) {
    // Bundles and parcels share the BlobDatabase class but use separate file names, so they are
    // two independent stores; no migrations are added for either.
    return factory.createDatabaseBuilder(BlobDatabase.class, "bundles-db").build();
  }

  static BlobDatabase provideParcelsDatabase(EncryptedDatabaseFactory factory) {
    return factory.createDatabaseBuilder(BlobDatabase.class, "parcels-db").build();
  }

  static EnvironmentsDatabase provideEnvironmentsDatabase(EncryptedDatabaseFactory factory) {
        RoomDatabase.Builder<EnvironmentsDatabase> dbBuilder = factory
                .createDatabaseBuilder(EnvironmentsDatabase.class, "environment-db");
    dbBuilder.addMigrations(DatabaseMigrations.ENVIRONMENT_MIGRATIONS);
    return dbBuilder.build();
  }
}
