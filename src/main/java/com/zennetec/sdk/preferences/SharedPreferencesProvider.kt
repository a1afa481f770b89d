/*
 * Hands out SharedPreferences views over one lazily built Room preference database named
 * sharedPrefs, one view per requested name, optionally wrapped in a timing layer.
 */
package com.zennetec.sdk.preferences

import android.content.SharedPreferences
import com.zennetec.sdk.utils.EncryptedDatabaseFactory
import com.zennetec.sdk.utils.PreferencesProvider

class SharedPreferencesProvider(val baseRoomBuilder: EncryptedDatabaseFactory) : PreferencesProvider {
    val database: PreferenceDao by lazy {
        baseRoomBuilder.createDatabaseBuilder(PreferenceDatabase::class.java, "sharedPrefs").build().preferenceDao
    }

    override fun getPreferences(name: String): SharedPreferences {
        // encryptionEnabled is a constant false, so as written the timing wrapper branch is never
        // taken.
        return if (encryptionEnabled) {
            TimingSharedPreferences(PreferenceDaoSharedPreferences(database, name))
        } else {
            PreferenceDaoSharedPreferences(database, name)
        }
    }

    companion object {
        private const val encryptionEnabled = false
    }
}
