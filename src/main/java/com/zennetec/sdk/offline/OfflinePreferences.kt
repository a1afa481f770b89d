/*
 * Stores per-user offline download switches in the preferences set named offline_user_prefs. Each
 * key is a fixed prefix followed directly by the current server id and user sys id, so every
 * server and user pair keeps its own values. Setters and getters look up both ids at call time
 * through the injected repositories, and getters fall back to false when nothing is stored.
 */
package com.zennetec.sdk.offline

import com.zennetec.sdk.properties.AppProperties
import com.zennetec.sdk.properties.UserRepository
import com.zennetec.sdk.utils.BasePreferences
import com.zennetec.sdk.utils.PreferencesProvider
import timber.log.Timber

/**
 * An implementation of `BasePreferences` specifically for the needs of offline mode.
 */
open class OfflinePreferences(
    preferenceProvider: PreferencesProvider,
    private val userRepository: UserRepository,
    private val serverPropertiesRepo: javax.inject.Provider<AppProperties>
) : BasePreferences(preferenceProvider) {
    override fun getPreferencesName(): String {
        return PREFS_NAME
    }

    open fun setBackgroundDownloadOverWifiOnly(onWifiOnly: Boolean) {
        // The provider is queried on each call, so the id from the current server properties is
        // used.
        val serverId = serverPropertiesRepo.get().getServerId()
        // A null user id is treated as empty, and the write is then dropped after logging.
        val userId = userRepository.getUserSysId()?:""
        if(userId.isEmpty()) {
            Timber.e("Cannot save background download over wifi only preference due to missing userid")
            return
        }
        // For server id s1 and user u1, the key is offline_background_download_over_wifi_only
        // followed by s1u1.
        putBoolean(OFFLINE_BACKGROUND_DOWNLOAD_OVER_WIFI_ONLY_KEY + serverId + userId, onWifiOnly)
    }

    open fun setOfflineBackgroundDownloadingEnabled(enabled: Boolean) {
        val serverId = serverPropertiesRepo.get().getServerId()
        val userId = userRepository.getUserSysId()?:""
        if(userId.isEmpty()) {
            Timber.e("Cannot save offline background downloading preference due to missing userid")
            return
        }
        putBoolean(OFFLINE_BACKGROUND_DOWNLOADING_ENABLED_KEY + serverId + userId, enabled)
    }

    open fun isBackgroundDownloadOverWifiOnly(): Boolean {
        val serverId = serverPropertiesRepo.get().getServerId()
        val userId = userRepository.getUserSysId()?:""
        // A missing user id is only logged here; the read still runs, using a key that ends in the
        // server id alone.
        if(userId.isEmpty()) {
            Timber.e("Cannot get background download using wifi only preference due to missing missing userid")
        }
        return preferences.getBoolean(OFFLINE_BACKGROUND_DOWNLOAD_OVER_WIFI_ONLY_KEY + serverId + userId, false)
    }

    open fun isOfflineBackgroundDownloadingEnabled(): Boolean {
        val serverId = serverPropertiesRepo.get().getServerId()
        val userId = userRepository.getUserSysId()?:""
        if(userId.isEmpty()) {
            Timber.e("Cannot get offline background downloading preference due to missing userid")
        }
        return preferences.getBoolean(OFFLINE_BACKGROUND_DOWNLOADING_ENABLED_KEY + serverId + userId, false)
    }

    companion object {
        protected const val PREFS_NAME = "offline_user_prefs"
        private const val OFFLINE_BACKGROUND_DOWNLOAD_OVER_WIFI_ONLY_KEY = "offline_background_download_over_wifi_only"
        private const val OFFLINE_BACKGROUND_DOWNLOADING_ENABLED_KEY = "offline_background_downloading_enabled_key"
    }
}
