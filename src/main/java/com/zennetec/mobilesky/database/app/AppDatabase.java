package com.zennetec.mobilesky.database.app;

import androidx.room.RoomDatabase;

/**
 * Room database that holds the favorite applications table and the push notifications table.
 */
public abstract class AppDatabase extends RoomDatabase {
    // DAO for the favorite applications table
    public abstract FavoriteApplicationDao favoriteApplicationDao();

    // DAO for the push notifications table
    public abstract PushNotificationDao pushNotificationDao();
}
