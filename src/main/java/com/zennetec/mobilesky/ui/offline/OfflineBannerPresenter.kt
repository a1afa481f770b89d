/*
 * Combines two signals into a pair and renders it on an attached banner view. The first signal is
 * the tracker's manual offline state. The second is the impersonating flag from the connectivity
 * repository, used only when that repository is present and enabled is true. The pair passes
 * through a MediatorLiveData and a distinctUntilChanged copy before being drawn, so repeated
 * identical pairs do not redraw the banner. Callers pair attachBannerView with detachBannerView:
 * attaching registers the observer and draws the current state at once, and detaching removes the
 * observer and drops the view.
 */
package com.zennetec.mobilesky.ui.offline

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import com.zennetec.mobilesky.OfflineModeController
import com.zennetec.sdk.factory.ImpersonationManager
import com.zennetec.sdk.properties.UserRepository

class OfflineBannerPresenter(
    val tracker: OfflineModeController,
    private val connectivityRepository: ImpersonationManager?,
    private val userRepository: UserRepository,
    enabled: Boolean
) {

    /**
     * Null between detach and the next attach, so renderBanner calls made then change nothing.
     */
    private var bannerView: BannerMessageView? = null

    /**
     * Each value is (manual offline, connectivity lost); either source rebuilds the whole pair by
     * reading the other signal's current value.
     */
    private val stateLiveData = MediatorLiveData<Pair<Boolean, Boolean>>()

    private val stateObserver: Observer<Pair<Boolean, Boolean>> = Observer { pair ->
        renderBanner(pair.first, pair.second)
    }

    private val enabled = enabled

    // The distinct LiveData the observer is registered on, so it can be removed again
    private var distinctStateLiveData: LiveData<Pair<Boolean, Boolean>>? = null

    init {
        // Without a repository, or when disabled, only the tracker feeds the pair, so the second
        // element always comes from isConnectivityLost() and is false.
        if (connectivityRepository != null && enabled) {
            stateLiveData.addSource(connectivityRepository.impersonatingLiveData) {
                stateLiveData.postValue(tracker.isOffline to it)
            }
        }

        stateLiveData.addSource(tracker.offlineState) {
            stateLiveData.postValue(it to isConnectivityLost())
        }
    }

    fun attachBannerView(bannerMessageView: BannerMessageView) {
        this.bannerView = bannerMessageView

        // The observer sits on this derived LiveData rather than stateLiveData, so it can only be
        // removed through the stored reference.
        distinctStateLiveData = stateLiveData.distinctUntilChanged()
        distinctStateLiveData?.observeForever(stateObserver)

        // Draws immediately from current values, because posted values arrive later and only when
        // the pair changes.
        renderBanner(tracker.isOffline,
            isConnectivityLost())
    }

    fun detachBannerView() {
        distinctStateLiveData?.removeObserver(stateObserver)
        distinctStateLiveData = null
        bannerView = null
    }

    /**
     * Elvis binds tighter than &&, so this is enabled && (value ?: false): a missing repository or
     * an unset value counts as not lost.
     */
    private fun isConnectivityLost(): Boolean =
        enabled && connectivityRepository?.impersonatingLiveData?.value ?: false


    /**
     * Manual offline wins: (true, true) shows OfflineState, (false, true) shows the signed-in user
     * state, and (false, false) shows NotOfflineState.
     */
    private fun renderBanner(isManualOffline: Boolean, isAutoOffline: Boolean) {
        if (isManualOffline) {
            bannerView?.setBannerState(BannerState.OfflineState)
        } else if (isAutoOffline) {
            val userName = userRepository.userDisplayName ?: ""
            bannerView?.setBannerState(BannerState.SignedInUserState(userName))
        } else {
            bannerView?.setBannerState(BannerState.NotOfflineState)
        }
    }

    /**
     * SignedInUserState carries the display name, which is empty when the repository has none.
     */
    sealed class BannerState(shouldShowBanner: Boolean) {
        object NotOfflineState : BannerState(false)

        object OfflineState : BannerState(true)

        class SignedInUserState(val userDisplayName: String) : BannerState(true)
    }
}
