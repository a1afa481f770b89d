/*
 * Runs a single connection check and stores its result as the preference that turns background
 * downloading on or off. Both providers are resolved on each bindOfflineStatus call, not when the
 * binder is built.
 */
package com.zennetec.mobilesky.ui.offline

import android.annotation.SuppressLint
import com.zennetec.sdk.offline.OfflinePreferences
import com.zennetec.sdk.offline.OfflineSyncManager
import io.reactivex.functions.Consumer

class OfflineSyncBinder(private val offlineUserPreferencesProvider: javax.inject.Provider<OfflinePreferences>,
                        private val offlineRepositoryProvider: javax.inject.Provider<OfflineSyncManager>) {

    /**
     * The subscription is not kept and cannot be cancelled; a failed check is logged through
     * Timber and leaves the preference unchanged.
     */
    @SuppressLint("CheckResult")
    fun bindOfflineStatus() {
        val offlinePreferences = offlineUserPreferencesProvider.get()
        offlineRepositoryProvider.get().checkConnection()
            .subscribe(OfflineStatusConsumer(offlinePreferences))
            { timber.log.Timber.e(it) }
    }

    /**
     * Writes each emitted status straight into the background-downloading preference.
     */
    private class OfflineStatusConsumer(private val offlinePreferences: OfflinePreferences) : Consumer<Boolean> {
        override fun accept(offlineStatus: Boolean?) {
            offlinePreferences.setOfflineBackgroundDownloadingEnabled(offlineStatus!!)
        }
    }
}
