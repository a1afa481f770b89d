/*
 * Shows a searchable, paged list of users and starts impersonation when one is tapped. Typing runs
 * a delayed search through a timer, while submitting a query searches at once. Each search swaps
 * the observed LiveData from the view model, so only the newest result feeds the adapter. A tapped
 * row passes its user name to the view model, whose result either signs the session out or shows
 * an error snackbar. onCreateView must build the binding and view model before onViewCreated wires
 * the list and runs the first search with the default filter.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.impersonate

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.mobilesky.ResourceIds
import com.zennetec.mobilesky.databinding.SearchBindingBase
import com.zennetec.mobilesky.ui.DynamicMenuHost
import com.zennetec.mobilesky.ui.dynamic_menu.SettingsFragment
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabBackStack
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.StaticDestinationScreen
import com.zennetec.mobilesky.ui.theming.ThemeColors
import com.zennetec.mobilesky.utils.KeyboardUtils
import com.zennetec.mobilesky.utils.SnackbarBuilder.makeWithResId
import com.zennetec.requestor.R
import com.zennetec.sdk.ServiceNowSdk
import com.zennetec.sdk.rest.models.impersonate.UsersItem
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class ImpersonateSearchListFragment : DaggerFragment() {

    companion object {
        fun createScreen(): StaticDestinationScreen = DestinationScreen.create(StaticDestinationScreen.StaticScreenType.IMPERSONATE_LIST, null)
    }

    @Inject lateinit var themeManager: ThemeColors
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var serviceNow: ServiceNowSdk

    private lateinit var impersonateSearchViewModel: ImpersonateSearchViewModel
    /**
     * Looked up on each read; null when the host activity is missing or is not a DynamicMenuHost.
     */
    private val fragmentStackManager: TabBackStack?
        get() = (activity as? DynamicMenuHost)?.let { it.getBackStackProvider().get() }

    private val adapter = UsersAdapter()
    private lateinit var binding: SearchBindingBase

    private val defaultFilter = ""

    /**
     * Last list requested; its observers are removed before a new search replaces it, so pages for
     * an older filter cannot overwrite newer results.
     */
    private var usersLiveData: LiveData<PagedList<UsersItem>>? = null
    /**
     * Pending search timer; at most one is live, because each search cancels the previous one.
     */
    private var searchDelayTimer: CountDownTimer? = null

    private fun setupListeners() {
        setHasOptionsMenu(true)

        binding.searchToolbar.setup(null)

        // Hides the keyboard before moving to settings, so it doesn't stay open over the next
        // screen.
        binding.searchToolbar.setHardOnLogoClickListener(View.OnClickListener {
            activity?.let { KeyboardUtils.hideKeyboard(it) }
            openSettingsScreen()
        })

        binding.searchToolbar.setOnQueryTextListener(object : com.lapism.searchview.Search.OnQueryTextListener {
            override fun onQueryTextSubmit(query: CharSequence): Boolean {
                // Basically forcing an update (no delay)
                searchUsers(query.toString(), false)
                // Focus is cleared after a submit, and returning true marks the event as handled.
                binding.searchToolbar.clearQueryFocus()
                return true
            }

            override fun onQueryTextChange(query: CharSequence) {
                // Every keystroke restarts the delayed search, so a query runs only once typing
                // pauses for the configured delay.
                searchUsers(query.toString(), true)
            }
        })
    }

    private fun setupRecyclerView() {
        requireView().findViewById<RecyclerView>(ResourceIds.impersonateRecyclerView).run {
            layoutManager = LinearLayoutManager(this@ImpersonateSearchListFragment.context, RecyclerView.VERTICAL, false)
        }
        requireView().findViewById<RecyclerView>(ResourceIds.impersonateRecyclerView).run {

            // Rows whose user name is null are ignored on click.
            adapter = this@ImpersonateSearchListFragment.adapter.apply {
                onUserClick = {
                    it.userName?.let { userName ->
                        impersonateSearchViewModel.impersonate(userName)
                    }
                }
            }
        }
    }

    /**
     * Without a back stack from the host, nothing opens and only a debug log is written.
     */
    private fun openSettingsScreen() {
        val stackManager = fragmentStackManager
        if (stackManager != null) {
            stackManager.pushDestination(SettingsFragment.createDestination())
        } else {
            timber.log.Timber.d("fragment stack manager is null when opening attempting to open ImpseronizationSearchList fragment")
        }
    }

    private fun clearList() {
        KeyboardUtils.hideKeyboard(activity)
        adapter.submitList(null)
    }

    /**
     * Each call cancels any pending search, and the view model is asked for users only when the
     * new timer finishes.
     */
    fun searchUsers(
        filter: String = defaultFilter,
        delayed: Boolean = false
    ) {
        val delay = if (delayed) resources.getInteger(R.integer.search_update_delay_ms) else 0
        searchDelayTimer?.cancel()
        // The interval equals the total, so onTick does no work; with a delay of 0, start runs
        // onFinish right away. For example, typing "ab" within the delay cancels the search for
        // "a", and only "ab" is loaded.
        searchDelayTimer = object : CountDownTimer(delay.toLong(), delay.toLong()) {
            override fun onFinish() {
                usersLiveData?.removeObservers(viewLifecycleOwner)
                usersLiveData = impersonateSearchViewModel.loadUsers(filter).apply {
                    observe(viewLifecycleOwner, Observer { list ->
                        if (list.size > 0) {
                            adapter.submitList(list)
                        } else {
                            clearList()
                        }
                    })
                }
            }

            override fun onTick(millisUntilFinished: Long) {
            }
        }.start()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Binding and view model must exist before setupListeners runs and before onViewCreated
        // starts searching.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_impersonate_list_users, container, false)
        impersonateSearchViewModel = ViewModelProvider(this, viewModelFactory).get(ImpersonateSearchViewModel::class.java)
        setupListeners()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        // The initial search uses the default filter with no delay.
        searchUsers()
        impersonateSearchViewModel.result.observe(viewLifecycleOwner, Observer {
            if (it.isSuccess) {
                // A successful impersonation signs out through the SDK; any failure only shows the
                // impersonate error snackbar.
                serviceNow.revokeAndSignOut(null, true)
            } else {
                makeWithResId(R.string.impersonate_error, 0).show(binding.root)
            }
        })
    }

    override fun onDestroyView() {
        // Cancelled here because onFinish reads viewLifecycleOwner, which throws once the view is
        // destroyed.
        searchDelayTimer?.cancel()
        searchDelayTimer = null
        super.onDestroyView()
    }
}
