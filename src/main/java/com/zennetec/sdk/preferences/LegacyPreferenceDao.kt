package com.zennetec.sdk.preferences

import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Flowable
import kotlin.reflect.KFunction1

/**
 * DAO [LegacyPreferenceDao] for fetching the contents of a preference store. This is used primarily
 * for migrating preferences from sqlite stores into android SharedPreferences
 */
@Dao
internal interface LegacyPreferenceDao {
    /**
     * Each query returns every row of its table with no filter, and the Flowable can emit again
     * when that table changes.
     */
    @Query("SELECT * FROM LongPreference")
    fun getAllLong(): Flowable<List<LongPreference>>

    @Query("SELECT * FROM BooleanPreference")
    fun getAllBoolean(): Flowable<List<BooleanPreference>>

    @Query("SELECT * FROM StringPreference")
    fun getAllString(): Flowable<List<StringPreference>>

    @Query("SELECT * FROM StringSetPreference")
    fun getAllStringSet(): Flowable<List<StringSetPreference>>

    @Query("SELECT * FROM IntPreference")
    fun getAllInt(): Flowable<List<IntPreference>>

    @Query("SELECT * FROM FloatPreference")
    fun getAllFloat(): Flowable<List<FloatPreference>>

    /**
     * A new list is built on each access. In the migration, later getters are applied after
     * earlier ones, so a key present in two tables ends with the later table's value.
     */
    companion object {
        /**
         * a list of methods for fetching values of all primitive legacy types. This is used to
         * iterate through preference records to port them into shared preferences
         */
        val allGetters: List<KFunction1<LegacyPreferenceDao, Flowable<out List<PreferenceMigrationEntity<Any>>>>>
            get() = listOf(
                LegacyPreferenceDao::getAllFloat,
                LegacyPreferenceDao::getAllInt,
                LegacyPreferenceDao::getAllString,
                LegacyPreferenceDao::getAllStringSet,
                LegacyPreferenceDao::getAllLong,
                LegacyPreferenceDao::getAllBoolean
            )
    }
}
