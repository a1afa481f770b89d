package com.zennetec.mobilesky.database.environtments;

import androidx.room.RoomDatabase;

/**
 * Room database that holds the environments the user added ("environment-db").
 */
public abstract class EnvironmentsDatabase extends RoomDatabase {
    // DAO for the Environment table
    public abstract EnvironmentDao environmentDao();
}
