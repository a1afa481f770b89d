package com.zennetec.mobilesky.ui.homepage

import com.zennetec.sdk.SdkListener
import com.zennetec.sdk.utils.lifecycle.SingleEventLiveData
import io.reactivex.Completable

/**
 * This class observes to events for bottom sheet open/close events and reflects them in its
 * own toggle state holder object.
 */
class ToggleStateHolder {

    /**
     * Only open and close events change this value; the other callbacks leave it untouched.
     */
    val toggleState = SingleEventLiveData<Boolean>()

    val listener: SdkListener = object : SdkListener {
        override fun onOnlineStatusChanged(isOnLine: Boolean) {
        }

        override fun onBottomSheetOpened() {
            // BottomSheet was opened
            toggleState.postValue(true)
        }

        override fun onBottomSheetClosed(excludeCurrentFocusedView: Boolean): Completable {
            // BottomSheet was closed
            toggleState.postValue(false)
            // The close is reported complete at once; nothing waits on observers.
            return Completable.complete()
        }

        override fun onBottomSheetCloseComplete() {
            // BottomSheet close-complete - no implementation needed at this time
        }

        override fun onBottomSheetOpenComplete() {
            // BottomSheet open-complete - no implementation needed at this time
        }

        override fun onFormOpened(formUri: String?, existingDraft: Boolean) {
            // Form opened - no implementation needed at this time
        }
    }
}
