package com.zennetec.sdk.auth

import androidx.room.RoomDatabase

/**
 * Room database implementation for Secure Account storage.
 */
abstract class AccountManagerDatabase : RoomDatabase() {

    /**
     * AccountStore API implementation associated with this database.
     */
    abstract fun accountDao(): AccountStore

    companion object
}
