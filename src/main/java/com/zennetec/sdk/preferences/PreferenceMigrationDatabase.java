package com.zennetec.sdk.preferences;

import androidx.room.RoomDatabase;

/**
 * Database class to migrate legacy preferences.
 */
public abstract class PreferenceMigrationDatabase extends RoomDatabase {

    /**
     * Access object for reading preferences kept in the legacy store.
     */
    public abstract LegacyPreferenceDao getMigrationDao();

}
