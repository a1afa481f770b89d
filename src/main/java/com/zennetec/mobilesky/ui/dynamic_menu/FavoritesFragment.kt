/*
 * Shows the user's favorites in a vertical RecyclerView inside a swipe-to-refresh layout, backed
 * by FavoritesViewModel. The view model's LiveData drive the list, the empty state, the sort
 * label, the refresh spinner and the error snackbars. Adapter callbacks and two bottom sheets send
 * renames, deletions, opens and sort changes back to the view model. Offline state from
 * OfflineModeController turns off pull-to-refresh and is passed to the adapter. The adapter is
 * built in onCreate, the binding and view model in onCreateView, and the observers attach in
 * onViewCreated, so these steps must run in that order.
 */
package com.zennetec.mobilesky.ui.dynamic_menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.android.support.DaggerFragment
import com.zennetec.mobilesky.OfflineModeController
import com.zennetec.mobilesky.databinding.FragmentFavoritesBinding
import com.zennetec.mobilesky.performance.PerformanceTraceRecorder
import com.zennetec.mobilesky.ui.DynamicMenuHost
import com.zennetec.mobilesky.ui.documents.EditFavoriteTitleBottomSheetFragment
import com.zennetec.mobilesky.ui.documents.FavoritesSortTypeBottomSheetDialogFragment
import com.zennetec.mobilesky.ui.dynamic_menu.FavoritesViewModel.SortType
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.StaticDestinationScreen
import com.zennetec.mobilesky.ui.theming.ThemeColors
import com.zennetec.mobilesky.utils.SnackbarBuilder
import com.zennetec.requestor.R
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel
import com.zennetec.sdk.utils.makeGone
import com.zennetec.sdk.utils.makeVisible
import javax.inject.Inject
import javax.inject.Provider

class FavoritesFragment : DaggerFragment(),
    FavoritesAdapter.FavoriteActionListener,
    EditFavoriteTitleBottomSheetFragment.FavoriteTitleListener,
    FavoritesSortTypeBottomSheetDialogFragment.SortTypeListener {

    private lateinit var favoritesAdapter: FavoritesAdapter
    lateinit var binding: FragmentFavoritesBinding
    lateinit var viewModel: FavoritesViewModel
    private val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    /**
     * Set by the empty-state event. While it is true, the next list update scrolls to position 0
     * instead of the saved index, and scrollToTop then clears it.
     */
    private var scrollToTopPending = false
    /**
     * True until a load finishes or the user pulls to refresh. Only while it is true does a
     * running load hide the empty-state view.
     */
    private var initialLoad = true

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var offlineModeTracker: OfflineModeController

    @Inject
    lateinit var appseeAnalyticsTracker: Provider<AppseeAnalyticsTracker>

    @Inject
    lateinit var performanceTraceRepository: PerformanceTraceRecorder

    @Inject
    lateinit var themeColors: ThemeColors

    private fun showSortType(sortType: SortType) {
        binding.tvSortType.text = getString(sortType.getStringRes())
    }

    /**
     * Looked up on every access. It is null when the activity is not a DynamicMenuHost or has no
     * back stack, and then opening a favorite only marks it as used.
     */
    private val navigationController
        get() = (activity as? DynamicMenuHost)?.getBackStackProvider()?.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injected fields are already set here because DaggerFragment injects in onAttach. The
        // adapter's offline flag is a snapshot taken now; setLoadingState keeps it current
        // afterwards.
        favoritesAdapter = FavoritesAdapter(appseeAnalyticsTracker.get(), performanceTraceRepository, themeColors, offlineModeTracker.isOffline)
        favoritesAdapter.setFavoriteActionListener(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_favorites, container, false)
        // Uses the current offline value so the layout starts in the right state before the
        // offline observer first fires.
        binding.swipeRefreshLayout.isEnabled = !offlineModeTracker.isOffline

        binding.tvSortType.setOnClickListener {
            showSortTypeDialog()
        }

        binding.swipeRefreshLayout.setOnRefreshListener { refreshFavorites() }
        binding.themeColors = themeColors

        // Scoped to the fragment, not its view, so the selected index and sort type survive when
        // the view is recreated.
        viewModel = ViewModelProvider(this, viewModelFactory)[FavoritesViewModel::class.java]

        viewModel.endPerformanceTrace()

        binding.viewModel = viewModel
        binding.rvFavorites.adapter = favoritesAdapter
        binding.rvFavorites.layoutManager = layoutManager

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every observer is bound to viewLifecycleOwner, so registering here drops them when the
        // view is destroyed and avoids duplicate observers after it is recreated.
        observeViewModel()
    }

    override fun onSortTypeSelected(sortType: SortType) {
        viewModel.setSortType(sortType)
    }

    override fun onEditClicked(favoriteModel: FavoriteModel) {
        timber.log.Timber.d("Favorites Flow: onEditFavorite: favorite renamed. favoriteId = ${favoriteModel.getFavoriteId()} | title = ${favoriteModel.getTitle()}")
        EditFavoriteTitleBottomSheetFragment.newInstanceForEdit(favoriteModel.getTitle(), favoriteModel.getFavoriteId())
                .show(childFragmentManager, "FavoriteTitleNameDialog")
    }

    override fun onFavoriteOpened(favoriteModel: FavoriteModel) {
        viewModel.markAsUsed(favoriteModel)
        // The favorite is marked as used before the navigation check, so this happens even when no
        // navigation controller is found.
        navigationController?.let { navigationController ->
            val screen = DestinationScreen.create(viewModel.getDocumentMetadata(favoriteModel), favoriteModel)
            navigationController.pushDestination(screen)
        }
    }

    override fun onDeleteClicked(favoriteModel: FavoriteModel) {
        timber.log.Timber.d("Favorites Flow: onDeleteFavorite: favorite removed: %s", favoriteModel.getTitle())
        viewModel.removeFavorite(favoriteModel)
    }

    override fun onSheetStateChanged(expanded: Boolean) {
        // Only the end drawable is set; passing 0 clears the start, top and bottom positions.
        binding.tvSortType.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (expanded) R.drawable.ic_drop_down_arrow else R.drawable.ic_sort_arrow_up, 0)
    }

    override fun onTitleSubmitted(favoriteTitle: String, favoriteId: String?) {
        // A null id is sent to the view model as an empty string.
        viewModel.renameFavorite(favoriteId ?: "", favoriteTitle)
    }

    private fun scrollToSavedPosition() {
        if (scrollToTopPending) {
            scrollToTop()
            return
        }
        val index = viewModel.getSelectedIndex()
        // A value of -1 means no selection, and the current scroll position is then kept.
        if (index > -1) {
            binding.rvFavorites.scrollToPosition(index)
        }
    }

    private fun observeViewModel() {
        viewModel.apply {
            getFavorites().observe(viewLifecycleOwner) {
                updateFavoriteList(it)
            }
            getErrorEvent().observe(viewLifecycleOwner) {
                showErrorSnackbar(it)
            }
            getRefreshEvent().observe(viewLifecycleOwner) {
                scrollToTop()
            }
            getSortTypeLiveData().observe(viewLifecycleOwner) {
                showSortType(it)
            }
            getShowEmptyState().observe(viewLifecycleOwner) {
                scrollToTopPending = it
            }
            loadingState.observe(viewLifecycleOwner) {
                updateRefreshState(it)
            }
        }

        // Each change in offline state updates the adapter and the refresh gesture.
        offlineModeTracker.offlineState.observe(viewLifecycleOwner, Observer { state ->
            setLoadingState(state)
        })
    }

    private fun setLoadingState(offline: Boolean) {
        favoritesAdapter.offlineMode = offline
        binding.swipeRefreshLayout.isEnabled = !offline
        // Rebinds every row so that the rows already shown pick up the new offline flag.
        favoritesAdapter.notifyDataSetChanged()
    }

    private fun refreshFavorites() {
        initialLoad = false
        // Disabled at once so a second pull cannot start another refresh. updateRefreshState turns
        // it back on when loading ends, as long as the app is online.
        binding.swipeRefreshLayout.isEnabled = false
        viewModel.refreshFavorites()
    }

    private fun scrollToTop() {
        binding.rvFavorites.scrollToPosition(0)
        scrollToTopPending = false
    }

    private fun updateRefreshState(refreshing: Boolean) {
        // Example: refreshing=false while online gives enabled; refreshing=true, or being offline,
        // gives disabled.
        binding.swipeRefreshLayout.isEnabled = !refreshing && !offlineModeTracker.isOffline
        binding.swipeRefreshLayout.isRefreshing = refreshing

        // The empty state is only hidden while the first load is running
        if (refreshing && initialLoad) {
            binding.emptyState.makeGone()
        } else {
            // Any state that is not refreshing, or a refresh after the first load, ends the
            // initial phase for good.
            initialLoad = false
        }
    }

    private fun showErrorSnackbar(message: String) {
        // Stops the spinner here as well, in case a failed load does not send loadingState=false.
        binding.swipeRefreshLayout.isRefreshing = false
        SnackbarBuilder.makeLongText(message).apply {
            setBackgroundRes(R.drawable.shape_alert_fail_background)
            setTextColorRes(R.color.alert_fail_text)
        }.show(view)
    }

    private fun showSortTypeDialog() {
        val bottomSheetFragment = childFragmentManager.findFragmentByTag(FavoritesSortTypeBottomSheetDialogFragment::class.java.simpleName)
        // Checks for an existing sheet by tag, so a second tap while it is open does not add
        // another one.
        if (bottomSheetFragment == null) {
            FavoritesSortTypeBottomSheetDialogFragment.newInstance()
                    .show(childFragmentManager, FavoritesSortTypeBottomSheetDialogFragment::class.java.simpleName)
        }
    }

    private fun updateFavoriteList(favorites: List<FavoriteModel>) {
        // An empty list hides the sort label and shows the empty state; a non-empty list does the
        // opposite.
        if (favorites.isEmpty()) {
            binding.tvSortType.makeGone()
            binding.emptyState.makeVisible()
        } else {
            binding.tvSortType.makeVisible()
            binding.emptyState.makeGone()
        }

        favoritesAdapter.setItems(favorites)
        binding.swipeRefreshLayout.isRefreshing = false

        // Runs after setItems so the adapter already holds the rows that the saved index or the
        // top position refers to.
        scrollToSavedPosition()
    }

    companion object {

        @JvmStatic
        fun createFragment(bundle: Bundle?): FavoritesFragment {
            // The bundle may be null, which leaves the fragment with no arguments.
            return FavoritesFragment().apply {
                arguments = bundle
            }
        }

        @JvmStatic
        fun createDestination(): DestinationScreen {
            // A static favorites destination that carries no payload.
            return DestinationScreen.create(StaticDestinationScreen.StaticScreenType.FAVORITES, null)
        }
    }
}
