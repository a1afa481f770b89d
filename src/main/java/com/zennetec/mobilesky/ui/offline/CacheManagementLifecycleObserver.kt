package com.zennetec.mobilesky.ui.offline

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle

import com.zennetec.mobilesky.ui.utils.SGLifecycleObserver
import com.zennetec.sdk.offline.OfflineCacheManager

/**
 * Clears the offline cache once it has expired, each time the activity comes to the front. A cache
 * that has not expired, or has no expiration date, is left alone.
 */
class CacheManagementLifecycleObserver(
    activity: AppCompatActivity,
    private val cacheRepository: OfflineCacheManager
) : SGLifecycleObserver<AppCompatActivity>(activity) {

    init {
        addCallback(Lifecycle.Event.ON_RESUME, SGLifecycleObserver.LifecycleCallback { onResume() })
    }

    private fun onResume() {
        if (cacheRepository.isExpired) {
            cacheRepository.clearCacheIfExpired()
        }
    }
}
