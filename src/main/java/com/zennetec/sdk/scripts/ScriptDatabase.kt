/*
 * Room database at schema version 1, holding the script table and exposing it through
 * getScriptDao.
 */
package com.zennetec.sdk.scripts

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [ScriptEntity::class], version = 1, exportSchema = false)
internal abstract class ScriptDatabase : RoomDatabase() {

    companion object {}

    abstract fun getScriptDao(): ScriptDao
}
