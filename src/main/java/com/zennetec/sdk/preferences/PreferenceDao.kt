/*
 * Declares the Room queries for namespaced preferences, with one table per value type and, for
 * each, an insert, a single read, a delete and a namespace-wide observable read. A row is
 * addressed by its namespace and key: inserting the same pair again overwrites it, reading a
 * missing pair yields null, and deleting a missing pair changes nothing. The companion gathers the
 * six getAll queries so a caller can read one namespace across every type.
 */
package com.zennetec.sdk.preferences

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Flowable
import kotlin.reflect.KFunction2

/**
 * Interface to define the database operations for the preference store
 */
@Dao
interface PreferenceDao {

    /**
     * REPLACE means a second insert for the same namespace and key drops the old row and writes
     * the new one; the returned Long is the SQLite row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertInt(entity: IntPreferenceEntity): Long

    /**
     * Gives null when no row matches; the lowercase namespace in the SQL still finds the nameSpace
     * column because SQLite ignores case in column names, and key is quoted as an SQL keyword.
     */
    @Query("SELECT value FROM IntPreferenceEntity WHERE namespace = :namespace AND `key` = :key")
    fun getInt(namespace: String, key: String): Int?

    @Query("DELETE FROM IntPreferenceEntity WHERE namespace = :namespace AND `key` = :key")
    fun removeInt(namespace: String, key: String)

    /**
     * Room emits the full list again each time this table changes, so the Flowable stays open
     * rather than completing after one read.
     */
    @Query("SELECT * FROM IntPreferenceEntity WHERE namespace = :namespace")
    fun getAllInt(namespace: String): Flowable<List<IntPreferenceEntity>>

    /**
     * Strings are stored as NamespacedPreferenceEntry rows in the StringPreferenceEntity table.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertString(entry: NamespacedPreferenceEntry): Long

    @Query("SELECT value FROM StringPreferenceEntity WHERE namespace = :namespace AND `key` = :key")
    fun getString(namespace: String, key: String): String?

    @Query("DELETE FROM StringPreferenceEntity WHERE namespace = :namespace AND `key` = :key")
    fun removeString(namespace: String, key: String)

    @Query("SELECT * FROM StringPreferenceEntity WHERE namespace = :namespace")
    fun getAllString(namespace: String): Flowable<List<NamespacedPreferenceEntry>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFloat(entity: FloatPreferenceEntity): Long

    @Query("SELECT value FROM FloatPreferenceEntity WHERE namespace = :namespace AND `key` = :key")
    fun getFloat(namespace: String, key: String): Float?

    @Query("DELETE FROM FloatPreferenceEntity WHERE namespace = :namespace AND `key` = :key")
    fun removeFloat(namespace: String, key: String)

    @Query("SELECT * FROM FloatPreferenceEntity WHERE namespace = :namespace")
    fun getAllFloat(namespace: String): Flowable<List<FloatPreferenceEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBoolean(entity: BooleanPreferenceEntity): Long

    @Query("SELECT value FROM BooleanPreferenceEntity WHERE namespace = :namespace AND `key` = :key")
    fun getBoolean(namespace: String, key: String): Boolean?

    @Query("DELETE FROM BooleanPreferenceEntity WHERE namespace = :namespace AND `key` = :key")
    fun removeBoolean(namespace: String, key: String)

    @Query("SELECT * FROM BooleanPreferenceEntity WHERE namespace = :namespace")
    fun getAllBoolean(namespace: String): Flowable<List<BooleanPreferenceEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertStringSet(entity: StringSetPreferenceEntity): Long

    /**
     * Unlike the other getters this returns the whole row, so a missing key gives null and the set
     * is read from its value.
     */
    @Query("SELECT * FROM StringSetPreferenceEntity WHERE namespace = :namespace AND `key` = :key")
    fun getStringSet(namespace: String, key: String): StringSetPreferenceEntity?

    @Query("DELETE FROM StringSetPreferenceEntity WHERE namespace = :namespace AND `key` = :key")
    fun removeStringSet(namespace: String, key: String)

    @Query("SELECT * FROM StringSetPreferenceEntity WHERE namespace = :namespace")
    fun getAllStringSet(namespace: String): Flowable<List<StringSetPreferenceEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLong(entity: LongPreferenceEntity): Long

    @Query("SELECT value FROM LongPreferenceEntity WHERE namespace = :namespace AND `key` = :key")
    fun getLong(namespace: String, key: String): Long?

    @Query("DELETE FROM LongPreferenceEntity WHERE namespace = :namespace AND `key` = :key")
    fun removeLong(namespace: String, key: String)

    @Query("SELECT * FROM LongPreferenceEntity WHERE namespace = :namespace")
    fun getAllLong(namespace: String): Flowable<List<LongPreferenceEntity>>

    /**
     * readers is a getter, so each access builds a new list; every entry is called as reader(dao,
     * namespace), and toMap turns its rows into a key-to-value map.
     */
    companion object {
        /**
         * Read functions declared in this DAO
         */
        internal val readers: List<KFunction2<PreferenceDao, String, Flowable<out List<PreferenceEntity<Any>>>>>
            get() = listOf(
                PreferenceDao::getAllFloat,
                PreferenceDao::getAllInt,
                PreferenceDao::getAllString,
                PreferenceDao::getAllStringSet,
                PreferenceDao::getAllLong,
                PreferenceDao::getAllBoolean,
            )
    }
}
