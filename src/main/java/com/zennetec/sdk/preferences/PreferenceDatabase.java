/*
 * Declares the Room database, at schema version 1, that holds the preference entity tables listed
 * below and hands out a PreferenceDao through getPreferenceDao.
 */
package com.zennetec.sdk.preferences;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * Database class for preference entities.
 */
@Database(entities = {BooleanPreferenceEntity.class, IntPreferenceEntity.class, NamespacedPreferenceEntry.class,
        LongPreferenceEntity.class, FloatPreferenceEntity.class, StringSetPreferenceEntity.class}, version = 1)
public abstract class PreferenceDatabase extends RoomDatabase {

    public abstract PreferenceDao getPreferenceDao();

}
