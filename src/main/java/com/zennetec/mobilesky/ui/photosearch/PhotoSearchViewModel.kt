/*
 * Holds whether photo search is active as LiveData that starts false. Each new instance sends one
 * photo-search-start analytics event when it is constructed.
 */
package com.zennetec.mobilesky.ui.photosearch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import javax.inject.Provider

class PhotoSearchViewModel(
    appseeAnalyticsTrackerProvider: Provider<AppseeAnalyticsTracker>
) : ViewModel() {
    init {
        appseeAnalyticsTrackerProvider.get().trackEvent(AppseeAnalyticsTracker.AppseeEvent.PHOTO_SEARCH_START.getEventString())
    }

    private val searchActive: MutableLiveData<Boolean> = MutableLiveData(false)

    fun getSearchActive(): LiveData<Boolean> {
        return searchActive
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun setSearchActive(active: Boolean) {
        searchActive.value = active
    }
}
