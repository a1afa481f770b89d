package com.zennetec.mobilesky.ui.offline

/**
 * What the offline snackbar may ask of the background sync: start a user sync (also the retry)
 * and stop a running one.
 */
interface BackgroundSyncCallbacks {
    fun startBackgroundSync()

    fun stopBackgroundSyncService(cancelDownload: Boolean)
}
