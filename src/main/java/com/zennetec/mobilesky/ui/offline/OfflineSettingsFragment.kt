/*
 * Runs the offline settings screen. It binds an OfflineViewModel and theme colors into a
 * data-bound layout, and it watches the model's live data to refresh the cache description and to
 * warn when background downloads fail. Button taps go to cache updates, cache clearing, manual
 * outbox sync and the offline-mode row, and each action is gated first on offline mode,
 * connectivity or cache state. As the sync controller, it starts outbox syncs through
 * OfflineSyncManager and answers their outcome with snackbars or an outbox item count. Every
 * dialog goes into the activity's fragment manager under the tag "dialog", which dismissDialog
 * looks up.
 */
package com.zennetec.mobilesky.ui.offline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.snackbar.Snackbar
import com.zennetec.mobilesky.OfflineModeController
import com.zennetec.mobilesky.databinding.OfflineSettingsBindingBase
import com.zennetec.mobilesky.ui.DynamicMenuHost
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabBackStack
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.StaticDestinationScreen
import com.zennetec.mobilesky.ui.theming.ThemeColors
import com.zennetec.mobilesky.utils.SnackbarBuilder
import com.zennetec.requestor.R
import com.zennetec.sdk.SecurityPolicy
import com.zennetec.sdk.agentschedule.ScheduleLookup
import com.zennetec.sdk.properties.AppProperties
import com.zennetec.sdk.utils.NetworkMonitor
import dagger.android.support.DaggerFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Provider

class OfflineSettingsFragment : DaggerFragment(), SyncDialog.SyncController {

    /**
     * Assigned in onCreateView, so it must not be touched before the view is created.
     */
    private lateinit var binding: OfflineSettingsBindingBase
    private lateinit var viewModel: OfflineViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var themeColors: ThemeColors

    @Inject
    lateinit var securityPolicy: SecurityPolicy

    @Inject
    lateinit var offlineModeTracker: OfflineModeController

    /**
     * Read through get() at each use rather than stored, so each check asks the provider for the
     * properties again.
     */
    @Inject
    lateinit var serverPropertiesRepo: Provider<AppProperties>

    @Inject
    lateinit var connectivityHelper: NetworkMonitor

    @Inject
    lateinit var outboxSyncManager: OfflineSyncManager

    @Inject
    lateinit var cacheManagerProvider: Provider<ScheduleLookup>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Scoped to this fragment, so the same model instance is handed back while the fragment
        // lives.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(OfflineViewModel::class.java)
        // Window security is applied to the host activity's window before any content is inflated.
        requireActivity().let { activity -> securityPolicy.applyWindowSecurity(activity.window) }

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_offline_settings, container, false)
        binding.viewModel = viewModel
        binding.themeColors = themeColors
        // Without a lifecycle owner, binding expressions that read the view model's live data
        // would not update.
        binding.lifecycleOwner = this

        // Both this feed and the next ignore the emitted value and rebuild the text from
        // viewModel.getCacheDescription.
        viewModel.cacheDescriptionLiveData.observe(viewLifecycleOwner, Observer { updateCacheDescription() })

        viewModel.cacheStatusLiveData.observe(viewLifecycleOwner, Observer { updateCacheDescription() })

        // Only a true value shows the warning; false emissions are ignored.
        viewModel.backgroundErrorLiveData.observe(viewLifecycleOwner, Observer { failed ->
            if (failed) {
                showBackgroundDownloadError()
            }
        })

        // The expiry check runs last because it may show a dialog, and the views and listeners are
        // already set up by then.
        updateBackgroundDownloadViews()
        setupToolbar()
        setupClickListeners()
        checkCacheExpired()

        // retainInstance keeps this fragment instance across configuration changes.
        retainInstance = true
        return binding.root
    }

    /**
     * Show and hide transactions do not recreate the view, so when the screen becomes visible
     * again it takes back the activity's action bar and re-reads the download permissions.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        //update fragment when we return to it
        if (!hidden) {
            setupToolbar()
            updateBackgroundDownloadViews()
        }

        super.onHiddenChanged(hidden)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Runs once per view creation, from onCreateView.
     */
    private fun checkCacheExpired() {
        if (viewModel.isCacheExpired()) {
            showCacheExpiredDialog()
        }
    }

    /**
     * With 3 pending items the formatted count message is shown; with 0, or after a count error,
     * the generic message appears instead. The snackbar stays until acted on and offers a jump to
     * the outbox.
     */
    private fun showOutboxCountMessage(outboxItems: Int, activity: AppCompatActivity?) {
        val description =
            if (outboxItems > 0) resources.getString(R.string.outbox_number_error_message, outboxItems)
            else resources.getString(R.string.outbox_no_number_error_message)
        val b = SnackbarBuilder.makeIndefiniteText(description)
        b.setTextColor(R.color.alert_fail_text)
        b.setActionRes(R.string.go_to_outbox) { openOutbox() }
        b.setBackgroundRes(R.drawable.shape_alert_fail_background)
        b.show(activity?.findViewById(com.zennetec.snowchat.R.id.snackbar_container))
    }

    /**
     * The count is read on the io scheduler and shown on the main thread, and a failure falls back
     * to 0, which gives the generic message.
     */
    private fun subscribeOutboxCount(activity: AppCompatActivity?) {
        outboxSyncManager.pendingCount
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ showOutboxCountMessage(it, activity) }, { showOutboxCountMessage(0, activity) })
    }

    private fun setupClickListeners() {
        binding.updateCacheButton.setOnClickListener { onUpdateCacheClicked() }
        binding.syncButton.setOnClickListener { onSyncClicked() }
        binding.offlineModeRow.setOnClickListener { handleOfflineModeToggle() }
        binding.goToOutboxButton.setOnClickListener { openOutbox() }
        binding.clearCacheButton.setOnClickListener { onClearCacheClicked() }
        binding.enableBackgroundDownloadingConstraintLayout.setOnClickListener { toggleBackgroundDownloading() }
        binding.backgroundDownloadOverWifiOnlyConstraintLayout.setOnClickListener { toggleWifiOnlyDownloading() }
    }

    /**
     * When no back stack is available the tap is only logged and nothing opens.
     */
    private fun openOutbox() {
        val outboxFragment = getFragmentStackManager()
        if (outboxFragment != null) {
            outboxFragment.pushDestination(OutboxFragment.createOutboxDestination())
        } else {
            timber.log.Timber.d("fragment stack manager is null when opening attempting to open outbox fragment")
        }
    }

    /**
     * The row is clicked rather than the switch, so the new value is the inverse of the switch's
     * current state. If background download is not allowed the value is set directly; if it is
     * allowed but wifi-only is not, it is requested; if both are allowed it is enabled.
     */
    private fun toggleBackgroundDownloading() {
        val enable = !binding.enableBackgroundDownloadingSwitch.isChecked
        when {
            !serverPropertiesRepo.get()
                .isBackgroundDownloadAllowed() -> viewModel.setBackgroundDownloading(enable)
            !serverPropertiesRepo.get().isWifiOnlyDownloadAllowed() -> viewModel.requestBackgroundDownloading(enable)
            else -> viewModel.enableBackgroundDownloading(enable)
        }
        // The hint about updating the cache appears only when enabling, and only if the state is
        // not NO_CACHE (a null state counts).
        if (enable) {
            if (viewModel.getCacheState() != OfflineViewModel.CacheState.NO_CACHE) {
                showBackgroundUpdateSnackbar()
            }
        }
    }

    /**
     * Same inversion as above: the switch has not flipped yet when the row is clicked.
     */
    private fun toggleWifiOnlyDownloading() {
        viewModel.setWifiOnlyDownloading(!binding.backgroundDownloadOverWifiOnlySwitch.isChecked)
    }

    /**
     * Clearing is refused in offline mode; otherwise a confirmation dialog gets this fragment as
     * its callback target.
     */
    private fun onClearCacheClicked() {
        if (viewModel.isOfflineMode()) {
            val message = resources.getString(R.string.clear_cache_not_available_in_offline_mode)
            showInfoSnackbar(message)
            return
        }

        val clearCacheConfirmationDialog = ClearCacheConfirmationDialogFragment(
            this, getString(R.string.offline_clear_cache),
            getString(R.string.are_you_sure_you_want_to_clear_your_cache), getString(R.string.clear),
            getString(com.zennetec.snowchat.R.string.cancel)
        )
        clearCacheConfirmationDialog.show(requireActivity().supportFragmentManager, "dialog")
    }

    private fun getFragmentStackManager(): TabBackStack? {
        val activity = activity
        // Null when detached or when the host activity is not a DynamicMenuHost.
        return if (activity is DynamicMenuHost) activity.getBackStackProvider().get() else null
    }

    /**
     * Public entry point; the sync button's handler also goes through here.
     */
    fun syncNow() {
        viewModel.startSync()
    }

    private fun onSyncClicked() {
        syncNow()
    }

    /**
     * Offline mode is checked before connectivity, and the update needs an unmetered connection,
     * not just any network. prepareCacheUpdate runs before startCacheUpdate(false).
     */
    private fun onUpdateCacheClicked() {
        if (viewModel.isOfflineMode()) {
            showInfoSnackbar(resources.getString(R.string.update_cache_not_available_in_offline_mode))
            return
        }

        if (!connectivityHelper.isUnmetered()) {
            showInfoSnackbar(resources.getString(R.string.update_cache_not_available_without_internet))
            return
        }
        viewModel.prepareCacheUpdate()
        startCacheUpdate(false)
    }

    /**
     * When already offline, the row starts an outbox sync instead of changing the mode. Otherwise
     * NO_CACHE refuses and resets the switch, STALE_CACHE opens the stale-cache dialog, and any
     * other state, or a null state through the elvis branch, calls setOffline(false).
     */
    private fun handleOfflineModeToggle() {
        if (viewModel.isOfflineMode()) {
            startOutboxSync()
            return
        }

        viewModel.getCacheState()?.let { cacheState ->
            when (cacheState) {
                OfflineViewModel.CacheState.NO_CACHE -> {
                    //revert offline mode switch
                    binding.offlineModeSwitch.isChecked = false

                    val b = SnackbarBuilder.makeLongRes(R.string.offline_download_cache_required)
                    b.setTextColor(R.color.alert_info_text)
                    b.setBackgroundRes(R.drawable.shape_alert_warning_background)
                    b.show(binding.root)
                }
                OfflineViewModel.CacheState.STALE_CACHE -> {
                    //if cache is stale but not empty give the user option to update cache
                    showStaleCacheDialog()
                }
                else -> {
                    offlineModeTracker.setOffline(false)
                }
            }
        } ?: offlineModeTracker.setOffline(false)
    }

    /**
     * Exposes the sync manager's results so the sync dialog can observe them.
     */
    override fun getSyncResultLiveData() = outboxSyncManager.syncResults

    /**
     * Passes this fragment as the controller, so sync outcomes come back through the callbacks
     * below.
     */
    override fun startOutboxSync() {
        outboxSyncManager.syncManually(this, requireActivity())
    }

    /**
     * The empty error consumer in subscribe keeps RxJava from raising an unhandled-error exception
     * once doOnError has run.
     */
    override fun onSyncError(activity: AppCompatActivity?) {
        // if going offline fails, tell the user how many items are waiting in the outbox
        offlineModeTracker
            .goOffline()
            .doOnError{ subscribeOutboxCount(activity) }
            .subscribe({}, { })
    }

    /**
     * The snackbar is placed in the snackbar_container of the activity passed in, not in this
     * fragment's view.
     */
    override fun onSyncSuccess(activity: AppCompatActivity?) {
        val b = SnackbarBuilder.makeLongRes(R.string.offline_sync_successful)
        b.setTextColor(R.color.alert_success_text)
        b.setBackgroundRes(R.drawable.shape_alert_success_background)
        b.setActionRes(R.string.action_close, CloseActionCallback)
        b.show(activity?.findViewById(com.zennetec.snowchat.R.id.snackbar_container))
    }

    override fun onSyncDialogDismissed() {
        viewModel.dismissSync()
    }

    override fun onSyncRetry() {
        viewModel.retrySync()
    }

    override fun onSyncCanceled() {
        viewModel.cancelSync()
    }

    /**
     * The boolean named activity is passed straight to runCacheUpdate along with the host
     * activity; the update button passes false.
     */
    override fun startCacheUpdate(activity: Boolean) {
        viewModel.runCacheUpdate(requireActivity(), activity)
    }

    private fun showBackgroundDownloadError() {
        val b = SnackbarBuilder.makeLongRes(R.string.background_download_error_message)
        b.setTextColor(R.color.alert_info_text)
        b.setBackgroundRes(R.drawable.shape_alert_warning_background)
        b.show(requireActivity().findViewById(com.zennetec.snowchat.R.id.snackbar_container))
    }

    /**
     * Any existing "dialog" is dismissed first, so only one dialog holds that tag. If showing
     * fails with IllegalStateException after the state was saved, the method returns early and
     * onCacheExpiredShown is skipped, so the model is told only after a successful show.
     */
    private fun showCacheExpiredDialog() {
        val dialog = CacheExpiredDialogFragment(
            this,
            getString(R.string.offline_data_expired_title),
            getString(R.string.offline_date_expired_message), getString(com.zennetec.snowchat.R.string.ok)
        )
        try {
            dismissDialog()
            dialog.show(requireActivity().supportFragmentManager, "dialog")
        } catch (e: IllegalStateException) {
            timber.log.Timber.d("Cache expired dialog fragment couldn't be shown - can not perform this action after onSaveInstanceState()")
            return
        }
        viewModel.onCacheExpiredShown()
    }

    /**
     * The message is formatted with the cache age from the view model, and the two button labels
     * offer updating before going offline or going offline now.
     */
    private fun showStaleCacheDialog() {
        val title = getString(R.string.update_cache)
        val message = getString(R.string.cache_is_stale, viewModel.getCacheAge())
        val saveAndClose = getString(R.string.update_and_go_offline)
        val close = getString(R.string.go_offline_now)
        val dialog = StaleCacheDialogFragment(this, title, message, saveAndClose, close)
        dialog.show(requireActivity().supportFragmentManager, "dialog")
    }

    /**
     * The snackbar stays until the user taps dismiss.
     */
    private fun showBackgroundUpdateSnackbar() {
        val b = SnackbarBuilder.makeIndefiniteText(resources.getString(R.string.update_cache_to_receive_background_cache_updates))
        b.setTextColor(R.color.alert_info_text)
        b.setBackgroundRes(R.drawable.shape_alert_info_background)
        b.setActionText(resources.getString(R.string.dismiss), DismissActionCallback)
        b.show(binding.root)
    }

    private fun showInfoSnackbar(message: String) {
        val b = SnackbarBuilder.makeLongText(message)
        b.setTextColor(R.color.alert_info_text)
        b.setBackgroundRes(R.drawable.shape_alert_info_background)
        b.show(binding.root)
    }

    private fun updateCacheDescription() {
        binding.offlineCacheDescription.setText(viewModel.getCacheDescription(resources))
    }

    private object DismissActionCallback : SnackbarBuilder.ActionCallback {
        override fun onAction(snackbar: Snackbar) {
            //no action
        }
    }

    private object CloseActionCallback : SnackbarBuilder.ActionCallback {
        override fun onAction(snackbar: Snackbar) {
            //no action
        }
    }

    /**
     * The cast is nullable, so dismissing does nothing when no fragment holds the tag.
     */
    private fun dismissDialog() {
        val dialog = requireActivity().supportFragmentManager.findFragmentByTag("dialog") as DialogFragment?
        dialog?.dismiss()
    }

    /**
     * toolbarLayout is nullable in the binding, so layouts without it skip toolbar setup. The
     * setup is also skipped when the fragment has no activity.
     */
    private fun setupToolbar() {
        if (binding.toolbarLayout == null) {
            return
        }

        val activity = activity as AppCompatActivity?
        if (activity != null) {
            setHasOptionsMenu(true)
            activity.setSupportActionBar(binding.toolbarLayout.toolbar)
            binding.toolbarLayout.toolbarTitle.setText(R.string.offline_title)

            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * Both preference rows are shown if either download permission is granted, and both are hidden
     * only when neither is.
     */
    private fun updateBackgroundDownloadViews() {
        //adjust background download preference
        if (serverPropertiesRepo.get().isWifiOnlyDownloadAllowed() || serverPropertiesRepo.get().isBackgroundDownloadAllowed()) {
            binding.enableBackgroundDownloadingConstraintLayout.visibility = View.VISIBLE
            binding.backgroundDownloadOverWifiOnlyConstraintLayout.visibility = View.VISIBLE
        } else {
            binding.enableBackgroundDownloadingConstraintLayout.visibility = View.GONE
            binding.backgroundDownloadOverWifiOnlyConstraintLayout.visibility = View.GONE
        }
    }

    /**
     * The action bar's up arrow (home) is handled as a back press.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.getItemId()) {
            android.R.id.home -> {
                activity?.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        @JvmStatic
        val destinationScreen: StaticDestinationScreen
            get() = DestinationScreen.create(StaticDestinationScreen.StaticScreenType.OFFLINE_SETTINGS, null)
    }
}
