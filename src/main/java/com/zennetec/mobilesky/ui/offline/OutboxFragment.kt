/*
 * Shows the outbox list of pending offline items, with a toolbar whose sync menu appears only
 * while the pending count is above zero. The view model supplies the items and the pending count.
 * The items go to the adapter, and each count change triggers a menu rebuild through
 * invalidateOptionsMenu. Sync requests from the menu or the sync dialogs go to
 * outboxSyncManager.syncManually with this fragment as controller. Results come back through the
 * manager's syncResults and callbacks such as showSyncSuccessMessage and
 * checkOfflineModeAndObserve.
 */
package com.zennetec.mobilesky.ui.offline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.zennetec.mobilesky.OfflineModeController
import com.zennetec.mobilesky.databinding.OfflineBannerBinding
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.StaticDestinationScreen
import com.zennetec.mobilesky.ui.theming.ThemeColors
import com.zennetec.mobilesky.ui.theming.ThemedActivityHelper
import com.zennetec.mobilesky.utils.SnackbarBuilder
import com.zennetec.requestor.R
import com.zennetec.sdk.SecurityPolicy
import com.zennetec.sdk.offline.OutboxItem
import com.zennetec.sdk.utils.lifecycle.SingleEventLiveData
import dagger.android.support.DaggerFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class OutboxFragment : DaggerFragment(), SyncDialog.SyncController, OutboxAdapter.OutboxActionListener {
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var securityPolicy: SecurityPolicy

    @Inject
    internal lateinit var themedActivityHelper: ThemedActivityHelper

    @Inject
    internal lateinit var themeColors: ThemeColors

    @Inject
    internal lateinit var offlineModeTracker: OfflineModeController

    @Inject
    internal lateinit var outboxSyncManager: OfflineSyncManager

    private lateinit var viewModel: OfflineOutboxViewModel
    private lateinit var binding: OfflineBannerBinding
    /**
     * The adapter is created with the fragment and uses it as the item action listener.
     */
    private val adapter = OutboxAdapter(this)

    /**
     * The last pending count seen, which decides whether the sync menu is inflated. It starts at
     * 0, so the menu stays hidden until a count arrives.
     */
    private var outboxItemCount: Int = 0

    /**
     * Example: 3 pending items give the message with the number, and 0 gives the message without
     * one. The snackbar stays up indefinitely, in the fail colours, inside the activity's snackbar
     * container.
     */
    private fun showOutboxErrorSnackbar(outboxItems: Int, activity: AppCompatActivity?) {
        val errorText = if (outboxItems > 0) {
            resources.getString(R.string.outbox_number_error_message, outboxItems)
        } else {
            resources.getString(R.string.outbox_no_number_error_message)
        }
        val snackbarBuilder = SnackbarBuilder.makeIndefiniteText(errorText)
        snackbarBuilder.setTextColorRes(R.color.alert_fail_text)
        snackbarBuilder.setActionRes(R.string.go_to_outbox, OutboxSnackbarDismissAction)
        snackbarBuilder.setBackgroundRes(R.drawable.shape_alert_fail_background)
        snackbarBuilder.show(activity?.findViewById(com.zennetec.snowchat.R.id.snackbar_container))
    }

    private fun setupToolbar() {
        val activity = this.activity as AppCompatActivity?
        if (activity != null) {
            // The options menu is enabled before the toolbar becomes the support action bar, so
            // the home and sync items are shown on it.
            setHasOptionsMenu(true)
            activity.setSupportActionBar(binding.toolbarBinding.toolbar)
            binding.toolbarBinding.title.setText(R.string.outbox)
            activity.getSupportActionBar()?.setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun observeOutboxCount(activity: AppCompatActivity?) {
        // The count is read on the IO scheduler and shown on the main thread. A read error also
        // shows the snackbar, but with 0, which gives the message without a number.
        outboxSyncManager.getPendingCount().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ numOutboxItem ->
                showOutboxErrorSnackbar(numOutboxItem, activity)
            }, {
                showOutboxErrorSnackbar(0, activity)
            })
    }

    override fun checkOfflineModeAndObserve(activity: AppCompatActivity?) {
        // The outbox snackbar appears only when going offline fails, and success does nothing. The
        // empty error handler in subscribe keeps that error from reaching RxJava's global error
        // handler.
        offlineModeTracker.goOffline()
            .doOnError {
                activity?.let { currentActivity ->
                    observeOutboxCount(
                        currentActivity
                    )
                }
            }
            .subscribe({}, {})
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            android.R.id.home -> {
                requireActivity().onBackPressed()
                return true
            }
            R.id.sync_actions -> {
                // The menu sync action starts a manual outbox sync, the same as a sync confirmed
                // from a dialog.
                onSyncTriggered(false)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Example: when the count goes from 2 to 0, the menu is rebuilt without the sync item.
        if (outboxItemCount > 0) {
            inflater.inflate(R.menu.menu_outbox_list_activity, menu)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view model must exist before the binding, because the binding receives it as its
        // offline status source.
        viewModel =
            ViewModelProviders.of(this, viewModelFactory).get(
                OfflineOutboxViewModel::class.java
            )
        securityPolicy.applyWindowSecurity(requireActivity().window)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_outbox, container, false)
        binding.setOfflineStatus(viewModel)
        binding.setTheme(themeColors)
        // Giving the binding a lifecycle owner lets the LiveData used in the layout update the
        // views.
        binding.setLifecycleOwner(this)
        binding.recyclerView.setAdapter(adapter)
        val layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.setLayoutManager(layoutManager)
        val itemDecoration =
            DividerItemDecoration(requireActivity(), layoutManager.orientation)
        val drawableDivider = resources.getDrawable(R.drawable.shape_simple_line_divider)
        itemDecoration.setDrawable(drawableDivider)
        binding.recyclerView.addItemDecoration(itemDecoration)
        // Observers are tied to the view lifecycle, so they are removed when the view is destroyed
        // and added again on the next onCreateView.
        viewModel.getOutboxItems().observe(getViewLifecycleOwner(), object : Observer<List<OutboxItem>> {
            override fun onChanged(items: List<OutboxItem>) {
                adapter.submitList(items)
            }
        })
        setupToolbar()
        viewModel.getPendingCount().observe(getViewLifecycleOwner(), object : Observer<Int?> {
            override fun onChanged(count: Int?) {
                // A null count is treated as 0. The menu is rebuilt only when the value changes:
                // for example, 0 to 3 rebuilds it, and 3 to 3 does not.
                val pendingCount = if (count != null) count else 0
                if (pendingCount != outboxItemCount) {
                    outboxItemCount = pendingCount
                    requireActivity().invalidateOptionsMenu()
                }
            }
        })

        // The fragment instance, including its adapter and count, is kept across configuration
        // changes.
        setRetainInstance(true)

        return binding.getRoot()
    }

    override fun getSyncResultLiveData(): SingleEventLiveData<OfflineSyncResult> {
        // Sync dialogs get their results from the manager's shared single-event LiveData.
        return outboxSyncManager.syncResults
    }

    override fun onRetry(outboxItem: OutboxItem) {
    }

    override fun onCancel(outboxItem: OutboxItem) {
        viewModel.retryItem(outboxItem)
    }

    override fun startOutboxSync() {
        // This fragment is passed as the sync controller, so the manager calls back into it with
        // dialogs and results.
        outboxSyncManager.syncManually(
            this,
            requireActivity()
        )
    }

    override fun onSyncRequested() {
        viewModel.syncOutbox()
    }

    override fun showSyncSuccessMessage(activity: AppCompatActivity?) {
        // The success snackbar uses the long duration. Its close action only closes it.
        val snackbarBuilder = SnackbarBuilder.makeLongRes(R.string.offline_sync_successful)
        snackbarBuilder.setTextColorRes(R.color.alert_success_text)
        snackbarBuilder.setBackgroundRes(R.drawable.shape_alert_success_background)
        snackbarBuilder.setActionRes(R.string.action_close, OutboxSyncSnackbarDismissAction)
        snackbarBuilder.show(activity?.findViewById(com.zennetec.snowchat.R.id.snackbar_container))
    }

    override fun onSyncTriggered(isFinalSyncAttempt: Boolean) {
        // isFinalSyncAttempt is not used, so the menu action and a confirmed dialog both run the
        // same sync.
        startOutboxSync()
    }

    override fun onSyncDeclined() {
    }

    override fun onSyncDismissed() {
    }

    companion object {
        /**
         * Creates a destination screen object for launching this fragment.
         *
         * @return the static outbox destination screen, with no parameters.
         */
        fun createOutboxDestination(): StaticDestinationScreen {
            return DestinationScreen.create(StaticDestinationScreen.StaticScreenType.OUTBOX, null)
        }
    }

    private object OutboxSyncSnackbarDismissAction : SnackbarBuilder.ActionCallback {
        override fun onAction(snackbar: Snackbar) {
        } // do nothing, just close successful snackbar
    }

    private object OutboxSnackbarDismissAction : SnackbarBuilder.ActionCallback {
        override fun onAction(snackbar: Snackbar) {
        }
    }
}
