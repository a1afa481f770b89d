package com.zennetec.sdk.utils

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import java.io.File
import net.sqlcipher.database.SupportFactory

class EncryptedDatabaseFactory(private val context: Context,
                                        private val factory: SupportFactory,
                                        private val secureDatabaseMigrator: SecureDatabaseMigrator) {
    companion object {
        /**
         * Prefix of the standard SQLite file header; SQLCipher-encrypted files do not start with
         * it.
         */
        private val SQLITE_HEADER = "SQLite format ".toByteArray()
    }

    // Check that a file is a plain sqlite database file
    private fun isPlainSqliteFile(file: File): Boolean {
        val header = ByteArray(SQLITE_HEADER.size)
        file.inputStream().use {
            // A file shorter than the header leaves trailing zero bytes in the buffer, so it does
            // not match.
            it.read(header)
        }
        return header.contentEquals(SQLITE_HEADER)
    }

    fun <E : RoomDatabase> createDatabaseBuilder(
        clazz: Class<E>,
        name: String
    ): RoomDatabase.Builder<E> {
        val builder = Room.databaseBuilder(context, clazz, name)

        builder.allowMainThreadQueries()

        // If file exists but is not an encrypted database, run migrations to encrypt it the file
        val realFile = context.getDatabasePath(name);
        // Migration runs before Room opens the file, so the SupportFactory is only handed
        // encrypted databases.
        if (realFile.exists() && isPlainSqliteFile(realFile)) {
            secureDatabaseMigrator.migrateDatabase(realFile.absolutePath);
        }
        builder.openHelperFactory(factory)
        return builder
    }
}
