/*
 * Declares a separate Room database, at schema version 1, whose six legacy preference entity
 * tables are reached through the LegacyPreferenceDao from getMigrationDao.
 */
package com.zennetec.sdk.preferences;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * Database class to migrate legacy preferences.
 */
@Database(entities = {LongPreference.class, BooleanPreference.class, StringPreference.class,
        StringSetPreference.class, IntPreference.class, FloatPreference.class}, version = 1)
public abstract class PreferenceMigrationDatabase extends RoomDatabase {

    public abstract LegacyPreferenceDao getMigrationDao();

}
