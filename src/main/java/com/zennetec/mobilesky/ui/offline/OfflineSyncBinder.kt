package com.zennetec.mobilesky.ui.offline

import android.annotation.SuppressLint
import com.zennetec.sdk.offline.OfflinePreferences
import com.zennetec.sdk.offline.OfflineSyncManager
import e.b.b0.f_2

class OfflineSyncBinder(private val offlineUserPreferencesProvider: f.a.a<OfflinePreferences>,
                        private val offlineRepositoryProvider: f.a.a<OfflineSyncManager>) {

    @SuppressLint("CheckResult")
    fun bindOfflineStatus() {
        // Each call takes a fresh preferences instance from the provider. Every connection-check
        // result is then written into that instance as the background-downloading flag.
        val offlinePreferences = offlineUserPreferencesProvider.get()
        offlineRepositoryProvider.get().checkConnection()
            .J(OfflineStatusConsumer(offlinePreferences))
            { l.a.a.d(it) }
    }

    private class OfflineStatusConsumer(private val offlinePreferences: OfflinePreferences) : f_2<Boolean> {
        override fun accept(offlineStatus: Boolean?) {
            offlinePreferences.setOfflineBackgroundDownloadingEnabled(offlineStatus!!)
        }
    }
}
