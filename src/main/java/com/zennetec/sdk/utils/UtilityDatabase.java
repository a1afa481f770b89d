/*
 * Abstract Room database declaring no DAOs. UtilityDatabase_Impl supplies its schema.
 */
package com.zennetec.sdk.utils;

import androidx.room.RoomDatabase;

public abstract class UtilityDatabase extends RoomDatabase {

}
