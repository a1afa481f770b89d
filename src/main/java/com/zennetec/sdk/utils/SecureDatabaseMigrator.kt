/*
 * Converts a plain SQLite file into a SQLCipher-encrypted one at the same path. It reads the
 * schema version from the plain file, exports all contents into a new encrypted temp file in the
 * cache directory, restores the version, and then swaps the temp file in for the original. If the
 * export fails, the temp file is deleted and the exception rethrown, so the original file is left
 * as it was.
 */
package com.zennetec.sdk.utils

import android.content.Context
import java.io.File
import net.sqlcipher.database.SQLiteDatabase

/**
 * Encrypts a plain text database using the provided key, writing through a temporary file
 * that replaces the original once the export is done.
 */
class SecureDatabaseMigrator(private val key: String, private val context: Context) {
    private fun encryptDatabaseFile(filename: String) {
        val databaseFile = File(filename)

        // The native SQLCipher libraries must be loaded before any openDatabase call.
        SQLiteDatabase.loadLibs(context)

        val database = SQLiteDatabase.openDatabase(
            databaseFile.absolutePath, "", null,
            SQLiteDatabase.OPEN_READWRITE
        )
        database.disableWriteAheadLogging()
        val version = database.version
        database.close()

        val tempDatabaseFile =
            File.createTempFile("temp-encrypted-database", "tmp", context.cacheDir)
        val encrypted =
            SQLiteDatabase.openDatabase(tempDatabaseFile.absolutePath, key, null, SQLiteDatabase.OPEN_READWRITE)
        encrypted.rawExecSQL("PRAGMA kdf_iter = 1;")

        val statement = encrypted.compileStatement("ATTACH DATABASE ? AS plaintext KEY ''")
        try {
            statement.bindString(1, databaseFile.absolutePath)
            statement.execute()
            encrypted.rawExecSQL("SELECT sqlcipher_export('main', 'plaintext')")
            encrypted.rawExecSQL("DETACH DATABASE plaintext")
            // Reapplies the version read from the plain file, so Room sees the same schema version
            // on the encrypted copy.
            encrypted.version = version
        } catch (e: Exception) {
            statement.close()
            encrypted.close()
            tempDatabaseFile.delete()
            throw e
        }
        statement.close()
        encrypted.close()
        databaseFile.delete()
        tempDatabaseFile.renameTo(databaseFile)

        timber.log.Timber.w("Encrypted database: %s", databaseFile)
    }

    fun migrateDatabase(path: String) {
        this.encryptDatabaseFile(path)
    }
}
