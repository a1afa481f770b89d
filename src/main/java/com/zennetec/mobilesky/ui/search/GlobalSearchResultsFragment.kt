/*
 * Shows the results of a global search in one of two lists: a grouped list with a "see all" entry
 * per group, or a flat list of the first group's items that loads further pages as the user
 * scrolls. The host sets the search term, sources, scope and listener through setters before the
 * view is created; onCreateView passes those values to the view model's search call. Observers set
 * up in onViewCreated then turn the view model's results, typo corrections, error state, empty
 * state and sources into list updates, a suggestion banner, a snackbar, an empty-state view and
 * filter chips. Taps on items, actions, chips and phone options go back through the view model or
 * the action manager, or open a new screen on the host's back stack.
 */
package com.zennetec.mobilesky.ui.search

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.chip.Chip
import com.zennetec.mobilesky.databinding.SearchBinding
import com.zennetec.mobilesky.performance.PerformanceTraceRecorder
import com.zennetec.mobilesky.ui.EmptyStateViewFactory
import com.zennetec.mobilesky.ui.DynamicMenuHost
import com.zennetec.mobilesky.ui.documents.PhoneNumberOptionsFragment
import com.zennetec.mobilesky.ui.documents.templates.form.FormScreenFragment
import com.zennetec.mobilesky.ui.documents.templates.sgv.SgvAdapter
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabBackStack
import com.zennetec.mobilesky.ui.theming.ThemeColors
import com.zennetec.mobilesky.utils.ActionManager
import com.zennetec.mobilesky.utils.IntentFactory
import com.zennetec.mobilesky.utils.SnackbarBuilder
import com.zennetec.requestor.R
import com.zennetec.sdk.ServiceNowSdk
import com.zennetec.sdk.analytics.AnalyticsTracker
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.rest.models.GlobalSearchSource
import com.zennetec.sdk.rest.models.application.report.documents.EmptyStateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.TypoHandler
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem
import com.zennetec.sdk.rest.models.general.Phone
import com.zennetec.sdk.utils.EndlessScrollListener
import dagger.android.support.DaggerFragment
import javax.inject.Inject

/**
 * Fragment for displaying results from a global search.
 * Can show either grouped results or a flat list of items from a selected source.
 */
class GlobalSearchResultsFragment : DaggerFragment(), SearchGroupListener, SearchItemListener,
    EndlessScrollListener.OnLoadMoreListener, EmptyStateViewFactory.ActionButtonClickListener, PhoneNumberOptionsFragment.PhoneNumberOptionListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analyticsTrackingHelper: AnalyticsTracker

    @Inject
    lateinit var themeColors: ThemeColors

    @Inject
    lateinit var performanceTraceRepository: PerformanceTraceRecorder

    @Inject
    lateinit var serviceNow: ServiceNowSdk

    @Inject
    lateinit var appseeAnalyticsTracker: javax.inject.Provider<AppseeAnalyticsTracker>

    @Inject
    internal lateinit var emptyStateViewFactory: EmptyStateViewFactory

    @Inject
    lateinit var intentFactory: IntentFactory

    /**
     * Both adapters are built in onCreate, so they outlive the view and keep their data when the
     * view is recreated.
     */
    private lateinit var groupedAdapter: GlobalSearchResultsAdapter
    private lateinit var nonGroupedAdapter: SgvAdapter
    /**
     * Created in setupNonGroupedList and attached only to the flat list, so paging never applies
     * to grouped results.
     */
    private var scrollPaginator: EndlessScrollListener? = null
    private lateinit var viewModel: GlobalSearchResultsViewModel
    private lateinit var binding: SearchBinding
    /**
     * Built in onCreateView with this fragment's tag and used for every action launched from a
     * result.
     */
    private lateinit var actionManager: ActionManager

    /**
     * Must be set through setSearchTypoListener before either typo banner button is tapped, or
     * reading this lateinit field throws.
     */
    private lateinit var searchTypoListener: SearchSuggestionListener

    /**
     * These values are read once, when onCreateView starts the search, so setters called after the
     * view exists have no effect on that first search.
     */
    private var searchTerm: String? = null
    private var searchQueryFilter: String? = null
    private var sources: List<GlobalSearchSource>? = null
    private var analyticsSourceName: String? = null
    private var searchScope: String? = null
    private var restoreSelection: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The injected themeColors is already available here because DaggerFragment injects in
        // onAttach, which runs before onCreate.
        groupedAdapter = GlobalSearchResultsAdapter(themeColors)
        nonGroupedAdapter = SgvAdapter(themeColors)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewModel = ViewModelProvider(this, viewModelFactory).get(GlobalSearchResultsViewModel::class.java)
        // Starts the search as soon as the view model is obtained, before the layout is inflated,
        // using whatever the setters stored.
        viewModel.search(
            searchTerm, searchQueryFilter, sources, analyticsSourceName, searchScope, restoreSelection
        )

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_global_search_results, container, false)
        binding.setViewModel(viewModel)
        binding.setThemeColors(themeColors)
        // Lets data-bound expressions in the layout observe the view model's LiveData.
        binding.setLifecycleOwner(this)

        actionManager = ActionManager(this, tag)

        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When the fragment is hidden the suggestion banner is hidden and the view model's search
        // is cleared, so a stale result set is not shown on return.
        if (hidden) {
            binding.typoConstraintLayout.visibility = View.GONE
            viewModel.clearSearch()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupGroupedList()
        setupNonGroupedList()
        observeViewModel()

        // Only the ERROR state has a visible effect here: a long snackbar on the root view.
        viewModel.stateData.observe(viewLifecycleOwner, Observer { loadState: GlobalSearchResultsViewModel.ResultsState? ->
            if (loadState == GlobalSearchResultsViewModel.ResultsState.ERROR) {
                SnackbarBuilder.makeLongText(context?.getString(R.string.err_fetching_global_search_results))
                    .show(binding.root)
            }
        })

        // The container is always emptied first; if the factory returns null for a non-null model,
        // the container stays empty.
        viewModel.emptyStateData.observe(viewLifecycleOwner, Observer { emptyState: EmptyStateModel? ->
            binding.emptyStateContainer.removeAllViews()
            if (emptyState != null) {
                val emptyView: View = emptyStateViewFactory.createEmptyStateView(emptyState, context, this) ?: return@Observer
                binding.emptyStateContainer.addView(emptyView)
            }
        })

        // The emitted list replaces the sources given by the host, and the chips are rebuilt from
        // it.
        viewModel.sourcesData.observe(viewLifecycleOwner, Observer { sources: List<GlobalSearchSource>? ->
            setSources(sources)
            updateSourceChips()
        })

        // This and updateSourceChips both set the chip row's visibility, so whichever runs last
        // decides.
        viewModel.filtersVisible.observe(viewLifecycleOwner, Observer { visible ->
            binding.chipScrollView.visibility = if (visible) View.VISIBLE else View.GONE
        })
    }

    /**
     * Called by the scroll paginator near the end of the flat list; the counts are ignored and the
     * view model decides which page comes next.
     */
    override fun onLoadMore(loadedCount: Int, totalCount: Int) {
        viewModel.loadNextPage()
    }

    /**
     * Analytics and the view model's click record both happen only when the search term and
     * context application id are present; navigation below happens regardless.
     */
    override fun onItemClick(item: SGVItem?, index: Int) {
        // Track analytics
        val details = viewModel.analyticsComponents
        if (details?.searchTerm != null && details.contextApplicationId != null) {
            analyticsTrackingHelper.trackSearchResultClicked(
                details.contextApplicationId,
                analyticsSourceName,
                details.searchTerm,
                index,
                item?.clickedSignal
            )
            if (item != null) {
                viewModel.onItemClicked(index, details.searchTerm, item, null)
            }
        }

        // A list item with an action model launches that action; otherwise it opens an embedded
        // form, or failing that the template of its embedded full document; with neither, the tap
        // does nothing more.
        if (item is ListTemplateItem) {
            if (item.actionModel != null) {
                actionManager.launchAction(item.actionModel, null, null, null)
            } else {
                val template = item.embeddedForm
                    ?: item.embeddedFullDocumentNetworkModel?.getTemplate()

                if (template != null) {
                    val fragment = FormScreenFragment.createStaticTemplateScreen(
                        template,
                        null,
                        item.id
                    )
                    getNavigator()?.pushDestination(fragment)
                }
            }
        }
    }

    /**
     * Records the tap under the same conditions as onItemClick and passes the action to the view
     * model; launching the action is left to the caller.
     */
    fun onItemActionClicked(item: SGVItem?, actionModel: ActionModel?, index: Int) {
        // Track analytics
        val details = viewModel.analyticsComponents
        if (details?.searchTerm != null && details.contextApplicationId != null) {
            analyticsTrackingHelper.trackSearchResultClicked(
                details.contextApplicationId,
                analyticsSourceName,
                details.searchTerm,
                index,
                item?.clickedSignal
            )
            if (item != null) {
                viewModel.onItemClicked(index, details.searchTerm, item, actionModel)
            }
        }
    }

    /**
     * Buttons on the empty-state view are only logged.
     */
    override fun onActionButtonClicked(actionModel: ActionModel) {
        timber.log.Timber.d("onActionButtonClicked: $actionModel")
    }

    private fun observeViewModel() {
        // A grouped result goes straight to the grouped adapter; every other case, including a
        // null state, feeds the flat list from the first group only.
        viewModel.resultsData.observe(viewLifecycleOwner, Observer { state: GlobalSearchResultsViewModel.GlobalSearchResults? ->
            if (state != null && state.isGrouped) {
                scrollPaginator?.resetState()
                groupedAdapter.setResults(state)
            } else { // This is a non grouped search.
                val firstGroup = state?.groupWrapper?.firstOrNull()
                // With no state or no groups the flat list is emptied and paging is reset so a new
                // search can page from the start.
                if (state == null || firstGroup == null) {
                    nonGroupedAdapter.updateItems(emptyList(), emptyList())
                    nonGroupedAdapter.notifyDataSetChanged()
                    scrollPaginator?.resetState()
                    return@Observer
                }

                // Each item becomes a row; for example 20 items with a next page still loading
                // give 21 entries, the last one a loader.
                val transformedItems = mutableListOf<SgvAdapter.ListItem>()
                for (item in firstGroup.globalSearchResultsGroup.items) {
                    transformedItems.add(SgvAdapter.ListItem.createSgvItem(item))
                }

                // Add loading item to the end of the list
                if (firstGroup.isLoadingNextPage) {
                    transformedItems.add(SgvAdapter.ListItem.createLoader())
                }

                // The boolean returned by updateItems controls the scroll-to-top below.
                val shouldRefresh = nonGroupedAdapter.updateItems(transformedItems, state.itemViews)

                // If we have no more data to display then clear the scroll paginator.
                if (!firstGroup.isLoadingNextPage) {
                    if (scrollPaginator?.isLoading == true && !shouldRefresh) {
                        binding.nonGroupedRecyclerView.scrollToPosition(0)
                    }
                    scrollPaginator?.resetState()
                }
            }
        })
        // The banner is shown only when both the corrected and original queries are non-empty;
        // otherwise its visibility is left as it was.
        viewModel.typoHandler.observe(viewLifecycleOwner, Observer { handler: TypoHandler? ->
            if (handler == null) {
                return@Observer
            }
            val correctedQuery = handler.correctedQuery
            val originalQuery = handler.originalQuery

            if (correctedQuery.isNotEmpty() && originalQuery.isNotEmpty()) {
                binding.typoConstraintLayout.visibility = View.VISIBLE
                // Queries are escaped so they show and search as typed
                binding.showingResultsForButton.text =
                    Html.fromHtml("<em><b>${TextUtils.htmlEncode(correctedQuery)}</b></em>", 0)
                binding.searchInsteadButton.text =
                    Html.fromHtml("<em><b>${TextUtils.htmlEncode(originalQuery)}</b></em>", 0)

                // Click listeners are replaced on every emission, so each button always searches
                // for the latest pair of queries.
                binding.showingResultsForButton.setOnClickListener {
                    // The button text is built from an escaped query, so toString() returns the
                    // query as typed, with no tags. For example, "a<b" is shown from "a&lt;b" and
                    // comes back as "a<b".
                    searchTypoListener.onSuggestionClicked(binding.showingResultsForButton.text.toString())
                    binding.typoConstraintLayout.visibility = View.GONE
                }
                // Works the same way as the corrected-query button, with the original query as
                // typed.
                binding.searchInsteadButton.setOnClickListener {
                    searchTypoListener.onSuggestionClicked(binding.searchInsteadButton.text.toString())
                    binding.typoConstraintLayout.visibility = View.GONE
                }
            }
        })
    }

    private fun setupGroupedList() {
        binding.groupedRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        groupedAdapter.setGroupListener(this)
        groupedAdapter.setItemListener(this)
        binding.groupedRecyclerView.adapter = groupedAdapter
    }

    private fun setupNonGroupedList() {
        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding.nonGroupedRecyclerView.layoutManager = linearLayoutManager
        // Row taps are mapped back to a position before being passed to the fragment's own click
        // handlers.
        nonGroupedAdapter.setItemListener(object : SgvAdapter.ItemActionListener<SGVItem?> {
            override fun onMoreActionsClick(item: SGVItem?, items: List<ActionButtonModel>?): Unit = Unit

            override fun onItemClick(item: SGVItem?) {
                // The index counts only row entries, so the loader is skipped; an item not found
                // by equality gives -1 and the tap is ignored.
                val index = nonGroupedAdapter.getItems()
                        .filterIsInstance<SgvAdapter.SgvRowItem>()
                        .map { it.item }
                        .indexOf(item)
                if (index == -1) {
                    return
                }
                onItemClick(item, index)
            }

            // Records the action tap, then launches the action with empty strings where
            // onItemClick passes nulls.
            override fun onActionClick(item: SGVItem?, action: ActionModel?) {
                val index = nonGroupedAdapter.getItems()
                    .filterIsInstance<SgvAdapter.SgvRowItem>()
                    .map { it.item }
                    .indexOf(item)
                if (index == -1) {
                    return
                }
                onItemActionClicked(item, action, index)
                actionManager.launchAction(action, null, "", "")
            }
        })
        nonGroupedAdapter.setPerformanceMonitor(performanceTraceRepository)
        nonGroupedAdapter.setProperties(serviceNow.propertyReader)
        binding.nonGroupedRecyclerView.adapter = nonGroupedAdapter
        // The paginator uses the same layout manager as the list and calls onLoadMore on this
        // fragment.
        scrollPaginator = EndlessScrollListener(linearLayoutManager, this)
        scrollPaginator?.let { binding.nonGroupedRecyclerView.addOnScrollListener(it) }
    }

    fun setSources(sources: List<GlobalSearchSource>?) {
        this.sources = sources
    }

    fun setAnalyticsSourceName(analyticsSourceName: String?) {
        this.analyticsSourceName = analyticsSourceName
    }

    fun setSearchScope(searchScope: String?) {
        this.searchScope = searchScope
    }

    fun setSearchQueryFilter(searchQueryFilter: String?) {
        this.searchQueryFilter = searchQueryFilter
    }

    fun setSearchTerm(term: String?) {
        searchTerm = term
    }

    fun setSearchTypoListener(listener: SearchSuggestionListener) {
        this.searchTypoListener = listener
    }

    fun setRestoreSelection(restoreSelection: Boolean) {
        this.restoreSelection = restoreSelection
    }

    fun getEmptyStateViewFactory(): EmptyStateViewFactory {
        return emptyStateViewFactory
    }

    /**
     * Requires the view model, so it must only be called after onCreateView has run.
     */
    fun performGlobalSearch(globalSearchTerm: String, refreshScopingMaps: Boolean) {
        viewModel.submitSearch(globalSearchTerm, refreshScopingMaps)
    }

    /**
     * Opens the "see all" screen for the group; a null group or null id does nothing, and null
     * query fields are passed through as they are.
     */
    override fun onGroupLoaded(sGVGroup: SGVGroup<ListTemplateItem>?) {
        val id = sGVGroup?.getId() ?: return
        val screen = GlobalSearchResultsSeeAllFragment.createDestinationScreen(
            viewModel.query?.globalSearchTerm, id,
            viewModel.query?.globalSearchConfigAppId, sGVGroup.getTitle(),
            viewModel.analyticsComponents?.contextApplicationId
        )
        getNavigator()?.pushDestination(screen)
    }

    /**
     * Sends the tapped source's name as the event value.
     */
    private fun trackSourceSelected(source: GlobalSearchSource) {
        appseeAnalyticsTracker.get()?.addEvent(
            AppseeAnalyticsTracker.AppseeEvent.SEARCH_PILLS_TAPPED.getEventString(),
            mapOf(AppseeAnalyticsTracker.AppseeKey.VALUE.getKeyString() to source.name)
        )
    }

    /**
     * Chips appear only when there are two or more sources; with zero or one the row is cleared
     * and hidden.
     */
    private fun updateSourceChips() {
        val currentSources = sources
        if (currentSources != null && currentSources.size > 1) {
            binding.chipScrollView.visibility = View.VISIBLE
            binding.chipGroup.removeAllViews()
            // Checked chips get a white background and unchecked chips the theme's secondary
            // color.
            val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked))
            val colors = intArrayOf(Color.WHITE, themeColors.secondaryColor())
            val chipBackgroundColors = ColorStateList(states, colors)

            sources?.forEach { source ->
                val chip = Chip(requireActivity()).apply {
                    text = source.name
                    // The chip's tag holds its source so the checked-change listener can find
                    // which source was picked.
                    tag = source
                    isClickable = true
                    isCheckable = true
                    chipBackgroundColor = chipBackgroundColors
                }
                binding.chipGroup.addView(chip)

                if (viewModel.searchTerm == source.id) {
                    binding.chipGroup.check(chip.id)
                }
            }
            // Unchecking the chip gives NO_ID, which refines the search with a null source id and
            // sends no analytics event.
            binding.chipGroup.setOnCheckedChangeListener { group, checkedId ->
                val selectedSource = if (checkedId != View.NO_ID) {
                    group.findViewById<View>(checkedId).tag as? GlobalSearchSource
                } else {
                    null
                }
                selectedSource?.let { trackSourceSelected(it) }
                viewModel.refineSearch(selectedSource?.id)
            }
        } else {
            binding.chipGroup.removeAllViews()
            binding.chipScrollView.visibility = View.GONE
        }
    }
    
    /**
     * Returns null when the activity is not a DynamicMenuHost or has no back stack, in which case
     * screen pushes are skipped.
     */
    private fun getNavigator(): TabBackStack? {
        return (activity as? DynamicMenuHost)?.backStackProvider?.get()
    }

    /**
     * Builds a dial or SMS intent for the phone; the dial path also records an analytics event. A
     * blocked intent shows a toast and a null intent returns without feedback.
     */
    override fun onOptionSelected(action: PhoneNumberOptionsFragment.OptionType?, phone: Phone?) {
        val intent: Intent = try {
            if (PhoneNumberOptionsFragment.OptionType.DIAL_NUMBER == action) {
                trackSearchViewed()
                intentFactory.createDialIntent(phone)
            } else {
                intentFactory.createSmsIntent(phone)
            }
        } catch (e: IntentFactory.MAMBlockedException) {
            Toast.makeText(context, R.string.data_leakage_prevented, Toast.LENGTH_LONG).show()
            return
        } ?: return

        // The intent is started only if some installed activity can handle it; otherwise a toast
        // is shown.
        val canHandle = context?.packageManager?.let { intent.resolveActivity(it) } != null

        if (canHandle) {
            context?.startActivity(
                Intent.createChooser(intent, context?.getString(R.string.chooser_title_universal))
            )
        } else {
            Toast.makeText(context, R.string.err_no_app_for_action, Toast.LENGTH_LONG).show()
        }
    }

    private fun trackSearchViewed() {
        appseeAnalyticsTracker.get()?.trackPhoneCall()
    }
}
