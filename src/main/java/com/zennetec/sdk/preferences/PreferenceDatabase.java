package com.zennetec.sdk.preferences;

import androidx.room.RoomDatabase;

/**
 * Database class for preference entities.
 */
public abstract class PreferenceDatabase extends RoomDatabase {

    /**
     * Access object shared by all preference tables of this database.
     */
    public abstract PreferenceDao getPreferenceDao();

}
