package com.zennetec.mobilesky.utils;

import androidx.room.RoomDatabase;

/**
 * Room database with the single table SNBlobEntity. DatabaseModule opens it twice, as "bundles-db"
 * and "parcels-db".
 */
public abstract class BlobDatabase extends RoomDatabase {
    // DAO for the SNBlobEntity table
    public abstract BlobStorage getBlobStorage();
}
