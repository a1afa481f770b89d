package com.zennetec.sdk.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import com.zennetec.sdk.utils.DataDirFiles
import com.zennetec.sdk.utils.SharedPreferencesProvider as PassthroughPreferenceProvider

/**
 * Moves preference values into the secure preference store. Values are taken from the shared
 * preference files of the passthrough provider and from legacy preference databases.
 *
 * @param context The Android context.
 * @param passthroughPreferenceProvider Provider for the preferences being migrated from.
 * @param securePreferenceProvider Provider for the preferences that receive the migrated values.
 * @param fileUtil Utility for file operations.
 */
class PreferenceMigrator(
    private val context: Context,
    private val passthroughPreferenceProvider: PassthroughPreferenceProvider,
    private val securePreferenceProvider: SharedPreferencesProvider,
    private val fileUtil: DataDirFiles,
    baseRoomBuilder: com.zennetec.sdk.utils.EncryptedDatabaseFactory
) {

    /**
     * A null value is written through putString. Any type not listed is skipped without notice.
     * Set elements are cast to String without checking.
     */
    private fun copyEntry(entry: Map.Entry<String, Any?>, editor: SharedPreferences.Editor) {
        val (key, value) = entry
        when (value) {
            null, is String? -> editor.putString(key, value as String?)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            is Set<*> -> editor.putStringSet(key, value as Set<String>?)
        }
    }

    /**
     * Migrates the named preference files and legacy preference databases into secure storage.
     *
     * @param preferenceNames The list of preference names to migrate.
     */
    fun migrate(preferenceNames: List<String>) {
        // Only names whose shared_prefs file exists are copied from the passthrough store. For
        // example, "settings" is checked as "shared_prefs/settings.xml".
        preferenceNames.filter {
            val prefFileName = String.format("shared_prefs/%s.xml", it)
            fileUtil.hasFile(context, prefFileName)
        }.forEach { preferenceFileName ->
            val editor = securePreferenceProvider.getPreferences(preferenceFileName).edit()
             //copy old values from passthrough
            passthroughPreferenceProvider.getPreferences(preferenceFileName).all.forEach { entry ->
                copyEntry(entry, editor)
            }
            // The values are handed to the secure editor before the source file is deleted.
            editor.apply()
            val file = String.format("shared_prefs/%s.xml", preferenceFileName)
            fileUtil.getFile(context, file).delete()
        }

        // This runs for every name, not only those that had a shared_prefs file.
        preferenceNames.forEach { name ->
            try {
                val editor = securePreferenceProvider.getPreferences(name).edit()
                // copy old values from sqlite storage
                val dbFile = context.getDatabasePath(name)
                // A name with no database file moves on to the next name.
                if (!dbFile.exists()) return@forEach
                timber.log.Timber.w("Starting to migrate db %s", name)
                // Main-thread queries are allowed because every read below blocks the calling
                // thread.
                val migrationDb = Room.databaseBuilder<PreferenceMigrationDatabase>(
                    context,
                    PreferenceMigrationDatabase::class.java,
                    name
                ).allowMainThreadQueries().build()
                migrationDb.migrationDao.apply {
                    LegacyPreferenceDao.allGetters.forEach { getter ->
                        val preferences: List<PreferenceMigrationEntity<Any?>> = getter(this)
                            .blockingFirst()
                        preferences.toMap().forEach { entry ->
                            timber.log.Timber.w("Migrating preference %s", entry)
                            copyEntry(entry, editor)
                        }
                    }
                }

                editor.apply()
                timber.log.Timber.w("Removing all db data %s", dbFile)
                // The tables are emptied and the database closed before its files are deleted.
                migrationDb.clearAllTables()
                migrationDb.close()

                // Only the database file and its SQLite companion files are deleted. For "prefs",
                // "prefs-wal" is deleted but "myprefs.db" is not.
                dbFile.parentFile?.listFiles().orEmpty().forEach { file ->
                    if (file.name in setOf(name, "$name-wal", "$name-shm", "$name-journal")) {
                        timber.log.Timber.w("Removing file: %s", file.name)
                        file.delete()
                    }
                }
            } catch (e: Throwable) {
                // A failure on one name does not stop the remaining names.
                timber.log.Timber.e("Error migrating %s", name)
            }
        }
    }
}
