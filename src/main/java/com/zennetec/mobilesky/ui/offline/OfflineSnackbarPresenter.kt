/*
 * Shows the Material snackbars for offline work: internet found or lost, background download
 * progress, outbox errors and sync success. The internet and outbox snackbar references are set by
 * onShown callbacks and cleared on dismissal. The download snackbar reference is replaced on each
 * progress update, which lets the dismiss methods close whichever one is on screen. Action buttons
 * start or stop background sync, switch to offline mode, or reset the tab stacks through
 * DynamicMenuManager before opening the outbox or offline settings. As a SyncController it passes
 * on the outbox sync manager's result stream and shows the success message inside the activity's
 * snackbar_container view.
 */
package com.zennetec.mobilesky.ui.offline

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.zennetec.mobilesky.OfflineModeController
import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuManager
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.StaticDestinationScreen
import com.zennetec.mobilesky.ui.offline.SyncDialog.SyncController
import com.zennetec.mobilesky.utils.SnackbarBuilder
import com.zennetec.mobilesky.utils.SnackbarBuilder.ActionCallback
import com.zennetec.requestor.R
import com.zennetec.sdk.offline.Failure
import com.zennetec.sdk.offline.LoadingAttachments
import com.zennetec.sdk.offline.Success
import com.zennetec.sdk.offline.OfflineSyncManager
import com.zennetec.sdk.offline.Loading
import com.zennetec.sdk.offline.OfflineSyncState
import com.zennetec.sdk.utils.lifecycle.SingleEventLiveData
import io.reactivex.android.schedulers.AndroidSchedulers

class OfflineSnackbarPresenter(private val offlineController: BackgroundSyncCallbacks,
                               private val offlineModeTracker: OfflineModeController,
                               private val offlineRepository: OfflineSyncManager?,
                               private val bottomTabsController: DynamicMenuManager,
                               private val outboxSyncManager: com.zennetec.mobilesky.ui.offline.OfflineSyncManager,
                               private val snackbarManager: OfflineSnackbarState) : SyncController {

    /**
     * Set in onShown and cleared in onDismissed by the outbox callback, which the
     * internet-not-detected snackbar uses.
     */
    private var outboxSnackbar: Snackbar? = null
    private var internetSnackbar: Snackbar? = null
    /**
     * Holds the value returned by show; null when the last progress state produced no snackbar.
     */
    private var downloadSnackbar: Snackbar? = null

    override fun getSyncResultLiveData(): SingleEventLiveData<OfflineSyncResult> =
        outboxSyncManager.syncResults

    /**
     * Reads the pending count on the io scheduler and shows it on the main thread; an error is
     * shown as 0, which selects the message without a number.
     */
    private fun showOutboxItemCount(view: View) {
        outboxSyncManager.pendingCount
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({outboxItem: Int -> showOutboxError(outboxItem, view)}
                , { throwable: Throwable -> showOutboxError(0, view)})
    }

    /**
     * When goOffline finishes, whether it completes or fails, the outbox error snackbar is shown;
     * the final subscribe discards any error.
     */
    override fun checkOfflineModeAndObserve(appCompatActivity: AppCompatActivity) {
        offlineModeTracker.goOffline()
            .doOnEvent(
                { throwable: Throwable -> showOutboxItemCount(appCompatActivity.findViewById(com.zennetec.snowchat.R.id.snackbar_container)) })
            .subscribe({ }, { _: Throwable -> })
    }

    override fun startOutboxSync() {

    }

    override fun onSyncTriggered(openActivity: Boolean) {

    }

    override fun onSyncRequested() {

    }

    override fun onSyncDeclined() {

    }

    override fun onSyncDismissed() {

    }

    /**
     * A long-duration success message whose close action has no handler of its own.
     */
    private fun showSyncSuccess(view: View) {
        val snackbarBuilder = SnackbarBuilder.makeLongRes(R.string.offline_sync_successful)
        snackbarBuilder.setTextColorRes(R.color.alert_success_text)
        snackbarBuilder.setBackgroundRes(R.drawable.shape_alert_success_background)
        snackbarBuilder.setActionRes(R.string.action_close, NoOpSnackbarAction())
        snackbarBuilder.show(view)
    }

    /**
     * Does nothing when no internet snackbar is on screen.
     */
    fun dismissInternetSnackbar() {
        if (internetSnackbar != null) {
            internetSnackbar!!.dismiss()
        }
    }

    fun dismissOutboxSnackbar() {
        if (outboxSnackbar != null) {
            outboxSnackbar!!.dismiss()
        }
    }

    fun dismissDownloadSnackbar() {
        if (downloadSnackbar != null) {
            downloadSnackbar!!.dismiss()
        }
    }

    /**
     * snackbarManager decides first whether to show anything at all. The state then picks the
     * builder: Success shows the complete message, Failure shows a retry prompt, and
     * LoadingAttachments or Loading shows a cancelable progress message. Any other state, null
     * included, builds nothing.
     */
    fun showDownloadProgress(progress: OfflineSyncState?, view: View) {
        if (!snackbarManager.shouldShowSnackbar(progress)) {
            return
        }
        val callback = createDownloadCallback(progress)
        val snackbarBuilder: SnackbarBuilder?
        when (progress) {
            is Success -> snackbarBuilder = createDownloadCompleteSnackbar(callback)
            is Failure -> snackbarBuilder = createDownloadErrorSnackbar(callback)
            is LoadingAttachments -> snackbarBuilder = createCancelableDownloadSnackbar(R.string.downloading_attachments, callback)
            is Loading -> snackbarBuilder = createCancelableDownloadSnackbar(R.string.downloading_application, callback)
            else -> snackbarBuilder = null
        }

        // Runs even when no builder was made, so at most one download snackbar is visible, and an
        // unknown state clears the old one and leaves the reference null.
        dismissDownloadSnackbar()

        downloadSnackbar = snackbarBuilder?.show(view)
    }

    private fun createDownloadCompleteSnackbar(callback: Snackbar.Callback?): SnackbarBuilder {
        val snackbarBuilder = SnackbarBuilder.makeLongRes(R.string.downloading_complete)
        snackbarBuilder.setTextColorRes(R.color.alert_success_text)
        snackbarBuilder.setBackgroundRes(R.drawable.shape_alert_success_background)
        snackbarBuilder.setActionRes(R.string.action_close, NoOpSnackbarCallback())
        snackbarBuilder.setSnackbarCallback(callback)
        return snackbarBuilder
    }

    /**
     * Indefinite, so it stays until the user retries or dismisses it; Try again restarts
     * background sync.
     */
    private fun createDownloadErrorSnackbar(callback: Snackbar.Callback?): SnackbarBuilder {
        val snackbarBuilder = SnackbarBuilder.makeIndefiniteRes(R.string.error_downloading_cache)
        snackbarBuilder.setTextColorRes(R.color.alert_fail_text)
        snackbarBuilder.setBackgroundRes(R.drawable.shape_alert_fail_background)
        snackbarBuilder.setActionRes(R.string.try_again, ActionCallback { offlineController.startBackgroundSync() })
        snackbarBuilder.setSnackbarCallback(callback)
        return snackbarBuilder
    }

    // Records in the snackbar state whether the user dismissed it and whether a final result was shown
    private fun createDownloadCallback(progress: OfflineSyncState?): Snackbar.Callback {
        // progress is captured when the callback is made. A swipe or an action tap on any download
        // snackbar turns user updates off. A final state (Success, Failure or null) marks the end
        // result as shown however it was dismissed, including replacement by
        // dismissDownloadSnackbar. For example, swiping a Loading snackbar only calls
        // setUpdateUser(false).
        return object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?,
                                     event: Int) {
                if (event == DISMISS_EVENT_SWIPE || event == DISMISS_EVENT_ACTION) {
                    snackbarManager.setUpdateUser(false)
                }
                if (progress is Success || progress is Failure || progress == null) {
                    snackbarManager.setUserShownEndResult(true)
                }
            }
        }
    }

    /**
     * The reference is taken in onShown rather than from show, so dismissInternetSnackbar reaches
     * only a snackbar that actually appeared.
     */
    private fun createInternetSnackbarCallback(): Snackbar.Callback {
        return object : Snackbar.Callback() {
            override fun onShown(snackbar: Snackbar?) {
                super.onShown(snackbar)
                internetSnackbar = snackbar
            }

            override fun onDismissed(transientBottomBar: Snackbar?,
                                     event: Int) {
                internetSnackbar = null
            }
        }
    }

    private fun createOutboxSnackbarCallback(): Snackbar.Callback {
        return object : Snackbar.Callback() {
            override fun onShown(snackbar: Snackbar?) {
                super.onShown(snackbar)
                outboxSnackbar = snackbar
            }

            override fun onDismissed(transientBottomBar: Snackbar?,
                                     event: Int) {
                outboxSnackbar = null
            }
        }
    }

    /**
     * The action first resets navigation, then reads the outbox pending count. syncOnRegainService
     * runs only if that read succeeds, with the presenter itself as this, since a lambda has no
     * this of its own. The count value itself is not used, and a failed read is only logged.
     */
    fun showInternetDetectedSnackbar(snackbarContainerView: View, appCompatActivity: AppCompatActivity) {
        val snackbarBuilder = SnackbarBuilder.makeIndefiniteRes(R.string.internet_service_detected)
        snackbarBuilder.setTextColorRes(R.color.alert_info_text)
        snackbarBuilder.setBackgroundRes(R.drawable.shape_alert_info_background)
        snackbarBuilder.setSnackbarCallback(createInternetSnackbarCallback())
        snackbarBuilder.setActionRes(R.string.go_online_sync,
            ActionCallback{
                navigateToOfflineSettings(appCompatActivity)
                outboxSyncManager.pendingCount
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnEvent(
                        { outboxCount: Int?, error: Throwable? ->
                            if (error == null) {
                                outboxSyncManager.syncOnRegainService(this,
                                    appCompatActivity)
                            } else {
                                timber.log.Timber.e(error.message)
                            }
                        })
                    .subscribe({ _: Int -> }, { _: Throwable -> })
            }
        )
        snackbarBuilder.show(snackbarContainerView)
    }

    /**
     * Registers the outbox callback, so dismissOutboxSnackbar closes this snackbar.
     */
    fun showInternetNotDetectedSnackbar(snackbarContainerView: View, appCompatActivity: AppCompatActivity) {
        val snackbarBuilder = SnackbarBuilder.makeIndefiniteRes(R.string.internet_service_not_detected)
        snackbarBuilder.setTextColorRes(R.color.alert_warning_text)
        snackbarBuilder.setBackgroundRes(R.drawable.shape_alert_warning_background)
        snackbarBuilder.setSnackbarCallback(createOutboxSnackbarCallback())
        // The switch action is offered only when an offline repository exists and reports offline
        // as available; it navigates first and then turns offline mode on.
        if (offlineRepository != null && offlineRepository.isOfflineAvailable) {
            snackbarBuilder.setActionRes(R.string.switch_to_offline_mode, ActionCallback{
                navigateToOfflineSettings(appCompatActivity)
                offlineModeTracker.setOffline(true)
            })
        }
        snackbarBuilder.show(snackbarContainerView)
    }

    /**
     * Three pending items give the formatted message with 3; zero, or a failed count, gives the
     * message without a number.
     */
    private fun showOutboxError(outboxItems: Int, view: View) {
        val message: String
        if (outboxItems > 0) {
            message = view.resources.getString(R.string.outbox_number_error_message,
                outboxItems)
        } else {
            message = view.resources.getString(R.string.outbox_no_number_error_message)
        }
        val snackbarBuilder = SnackbarBuilder.makeIndefiniteText(message)
        snackbarBuilder.setTextColorRes(R.color.alert_fail_text)
        // Go to outbox pushes the outbox destination onto the selected tab's stack, and does
        // nothing when no stack is selected.
        snackbarBuilder.setActionRes(R.string.go_to_outbox, ActionCallback{ openOutboxScreen() })
        snackbarBuilder.setBackgroundRes(R.drawable.shape_alert_fail_background)
        snackbarBuilder.show(view)
    }

    private fun createCancelableDownloadSnackbar(textRes: Int,
                                                 callback: Snackbar.Callback?): SnackbarBuilder {
        val snackbarBuilder = SnackbarBuilder.makeIndefiniteRes(textRes)
        snackbarBuilder.setTextColorRes(R.color.alert_info_text)
        snackbarBuilder.setBackgroundRes(R.drawable.shape_alert_info_background)
        // Cancel stops the background sync service, passing true.
        snackbarBuilder.setActionRes(R.string.cancel_download, ActionCallback{ offlineController.stopBackgroundSyncService(true) })
        snackbarBuilder.setSnackbarCallback(callback)
        return snackbarBuilder
    }

    private fun openOutboxScreen() {
        val stack = bottomTabsController.selectedStack
        stack?.pushDestination(OutboxFragment.createOutboxDestination())
    }

    // Closes non-tab activities and resets the tab stacks unless offline settings are already on screen
    private fun navigateToOfflineSettings(appCompatActivity: AppCompatActivity) {
        // Any activity other than TabsActivity is finished so the user lands back on the tabs.
        if (appCompatActivity !is TabsActivity) {
            appCompatActivity.finish()
        }

        val currentStack = bottomTabsController.selectedStack
        val currentScreen = currentStack?.topEntryLiveData?.value?.destination
        val rootHomeEntry = bottomTabsController.rootStack?.findDestination()

        val isCurrentScreenOfflineSettings = currentScreen is StaticDestinationScreen && currentScreen.staticScreenType == StaticDestinationScreen.StaticScreenType.OFFLINE_SETTINGS

        if (!isCurrentScreenOfflineSettings) {
            // When the root stack finds a destination, tab 0 is selected before clearing;
            // otherwise the currently selected tab is cleared to its root.
            if (rootHomeEntry != null) {
                bottomTabsController.selectTab(0)
                bottomTabsController.selectedStack?.clearToRoot()
            } else {
                bottomTabsController.selectedStack?.clearToRoot()
            }
        }

        // Other stacks are popped in every case, even when offline settings is already showing.
        bottomTabsController.popOtherStacks()
    }

    /**
     * Action with an empty body, used for the sync success close button.
     */
    private class NoOpSnackbarAction : ActionCallback {

        override fun onAction(snackbar: Snackbar) {

        }
    }

    /**
     * Action with an empty body, used for the download complete close button.
     */
    private class NoOpSnackbarCallback : ActionCallback {

        override fun onAction(snackbar: Snackbar) {

        }
    }

    override fun showSyncSuccessMessage(appCompatActivity: AppCompatActivity) {
        val activityView = appCompatActivity.findViewById<View>(com.zennetec.snowchat.R.id.snackbar_container)
        showSyncSuccess(activityView)
    }
}
