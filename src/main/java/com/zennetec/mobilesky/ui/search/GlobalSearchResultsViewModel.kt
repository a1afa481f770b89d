/*
 * Runs a global search results screen by holding the current query and fetching result pages from
 * the repository on an IO thread. It runs UI rules on each response and publishes results, state,
 * filter sources, typo hint and empty state through LiveData. search() sets the first query once;
 * submitSearch, refineSearch and clearSearch reset through startQuery, and loadNextPage requests
 * the next page by paging token. Each response is merged or replaces searchResultsTemplate, then
 * goes through updateFilters, showResults and maybeLoadNextPage in that order, and every
 * subscription is disposed in onCleared.
 */
package com.zennetec.mobilesky.ui.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zennetec.mobilesky.performance.PerformanceTraceRecorder
import com.zennetec.mobilesky.repository.GlobalSearchRepository
import com.zennetec.sdk.ReleaseVersion
import com.zennetec.sdk.analytics.AnalyticsTracker
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker.AppseeEvent
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker.AppseeKey
import com.zennetec.sdk.analytics.ElapsedTimer
import com.zennetec.sdk.events.UiRulesProcessor
import com.zennetec.sdk.favorites.PerformanceTrace
import com.zennetec.sdk.favorites.TraceFactory
import com.zennetec.sdk.rest.models.GlobalSearchSource
import com.zennetec.sdk.rest.models.application.report.documents.EmptyStateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.GlobalSearchResultsTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.SearchGroup
import com.zennetec.sdk.rest.models.application.report.documents.templates.TypoHandler
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem
import com.zennetec.sdk.rest.models.sgv.ItemView
import javax.inject.Provider
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import com.zennetec.mobilesky.ErrorLogger
import kotlin.math.min

/**
 * searchAnalytics and uiRulesRepository may be null: without a rules processor responses pass
 * through unchanged, and without an analytics tracker refineSearch records nothing.
 */
class GlobalSearchResultsViewModel(private val globalSearchRepository: GlobalSearchRepository,
							 private val appseeAnalyticsTracker: Provider<AppseeAnalyticsTracker>,
							 private val stopwatchProvider: Provider<ElapsedTimer>,
							 private val performanceTraceRepository: PerformanceTraceRecorder,
							 private val searchAnalytics: AnalyticsTracker?,
							 private val apiVersion: ReleaseVersion,
							 private val uiRulesRepository: UiRulesProcessor?) : ViewModel() {

	private var contextApplicationId: String? = null
	private var configAppId: String? = null
	/**
	 * The result set on screen: a first-page response replaces it, mergeNextPage adds later pages
	 * to it, and startQuery or a fetch missing parameters sets it to null.
	 */
	private var searchResultsTemplate: GlobalSearchResultsTemplateModel? = null

	private var currentQuery: GlobalSearchResultsQuery? = null

	val query: GlobalSearchResultsQuery? get() = currentQuery

	var analyticsComponents: SearchAnalyticsComponents? = null
		private set

	/**
	 * Makes search() a one-time call; once it has run, later calls return at once whatever their
	 * arguments.
	 */
	private var initialized = false

	/**
	 * When true, updateFilters returns at once, so sources and filter visibility are never updated
	 * from responses.
	 */
	private var suppressFilters = false

	/**
	 * True when search() was given a source list; then filters carried by a response do not
	 * replace the query's sources.
	 */
	private var hasExplicitFilters = false
	private val _resultsData = MutableLiveData<GlobalSearchResults?>()
	val filtersVisible: LiveData<Boolean> get() = filtersVisibleData
	val typoHandler: LiveData<TypoHandler?> get() = typoHandlerData
	val resultsData: LiveData<GlobalSearchResults?> get() = _resultsData
	val stateData: LiveData<ResultsState> get() = _stateData
	val sourcesData: LiveData<List<GlobalSearchSource>?> get() = _sourcesData
	val emptyStateData: LiveData<EmptyStateModel?> get() = _emptyStateData
	/**
	 * Reads the selected source of the query, not its search term; null when no source is selected
	 * or no query exists.
	 */
	val searchTerm: String? get() = query?.selectedGlobalSearchSource
	private val _stateData = MutableLiveData(ResultsState.LOADING)
	private val _sourcesData = MutableLiveData<List<GlobalSearchSource>?>()
	private val filtersVisibleData = MutableLiveData(true)
	private val typoHandlerData = MutableLiveData<TypoHandler?>()
	private val _emptyStateData = MutableLiveData<EmptyStateModel?>()
	private val disposables = CompositeDisposable()
	/**
	 * Fetches another page when group 0 of the response held 1 to 10 items and fewer than
	 * FIRST_PAGE_SIZE are held. Example: 8 new items with 16 held gives 16 < 20, so loadNextPage
	 * runs; 12 new items, or 0, end the chain.
	 */
	private fun maybeLoadNextPage(model: GlobalSearchResultsTemplateModel?) {
		val numNewItems = model?.groups?.getOrNull(0)?.items?.size ?: 0
		val numLoadedItems = searchResultsTemplate?.groups?.getOrNull(0)?.items?.size
				?: 0
		if (numNewItems in 1..10 && numLoadedItems < FIRST_PAGE_SIZE)
			loadNextPage()
	}
	/**
	 * Applies UI rules to a response's groups and returns the same model with its groups replaced.
	 * A response without item views is checked against the item views already held, or an empty
	 * list.
	 */
	private fun runRulesOnSearchResults(newSearchResultsTemplate : GlobalSearchResultsTemplateModel): Single<GlobalSearchResultsTemplateModel> {
		if (uiRulesRepository == null) return Single.just(newSearchResultsTemplate)

		val modelItemViews = newSearchResultsTemplate.itemViews
		val itemViews = if (modelItemViews != null && modelItemViews.isNotEmpty())
			modelItemViews
		else
			searchResultsTemplate?.itemViews ?: listOf()

		return uiRulesRepository.processSearchItems(itemViews, newSearchResultsTemplate.groups)
				.map { groupsWithRulesApplied ->
					newSearchResultsTemplate.groups = groupsWithRulesApplied
					return@map newSearchResultsTemplate
				}
	}

	/**
	 * Called when we call the Global Search Repository to search for a query.
	 */
	private fun trackSearchStart(searchTerm: String) {
		appseeAnalyticsTracker.get()?.addEvent(
				AppseeEvent.SEARCH_START.getEventString(),
				mapOf(
						Pair(AppseeKey.SEARCH_QUERY.getKeyString(), searchTerm)))
	}

	/**
	 * Called once the Global Search Repository has completed the network call.
	 */
	private fun onSearchCompleted(stopwatch: ElapsedTimer) {
		val duration: Long = stopwatch.elapsedMillis()
		ErrorLogger.debug("Search network call took %dms", duration)
		appseeAnalyticsTracker.get() ?.addEvent(
				AppseeEvent.SEARCH_COMPLETE.getEventString(),
				mapOf(
						Pair(AppseeKey.RESPONSE_TIME.getKeyString(), duration.toString())))
	}

	/**
	 * Clears results and typo hint at once but posts the template's empty state, possibly null, so
	 * it reaches observers on a later main-thread pass.
	 */
	private fun showNoResults() {
		_resultsData.value = null
		_stateData.value = ResultsState.NO_RESULTS
		typoHandlerData.value = null
		_emptyStateData.postValue(searchResultsTemplate?.emptyState)
	}

	/**
	 * Without explicit filters, a response's filters replace the query's sources. _sourcesData is
	 * posted only while null, so the first list stays until clearSearch. Filters stay visible
	 * unless no source is selected and results are empty or absent: a selected source with empty
	 * results keeps them shown.
	 */
	private fun updateFilters() {
		if (suppressFilters) return
		val templateFilters = searchResultsTemplate?.filters

		if (hasExplicitFilters.not() && templateFilters != null) {
			setQuery(query?.copy(allGlobalSearchSources = templateFilters))
		}

		if (_sourcesData.value == null) {
			_sourcesData.postValue(query?.allGlobalSearchSources)
		}

		val noFilterSelected = query?.selectedGlobalSearchSource == null
		val emptyTemplate = searchResultsTemplate?.isEmpty() ?: true
		val visible = !noFilterSelected || !emptyTemplate
		filtersVisibleData.postValue(visible)
	}

	/**
	 * Builds one wrapper per group with items; a lone group shows all items with its title hidden,
	 * several show at most 3 each. Example: groups of 5, 0 and 2 items give wrappers showing 3 and
	 * 2, and SHOW_GROUPED_RESULTS. A missing template, groups or item views falls back to
	 * showNoResults.
	 */
	private fun showResults(loadingNextPage: Boolean) {
		val model = searchResultsTemplate ?: run {
			showNoResults()
			return
		}
		val groups = model.groups
		val itemViews = model.itemViews
		if (groups == null || itemViews == null) {
			showNoResults()
			return
		}
		val wrappers = mutableListOf<GlobalSearchResultsGroupWrapper>()
		val groupsWithItems = groups.filter { group -> group.items?.isNotEmpty() == true }
		for (group in groupsWithItems) {
			val shouldHideTitle = groupsWithItems.size == 1
			val numVisibleItems = if (shouldHideTitle) {
				// Components size of one group should not be empty, otherwise
				// it would have gotten filtered out before this part.
				group.items.size
			} else {
				// Limit components sent back for multiple groups normally.
				val maximumShownComponents = 3
				min(group.items.size, maximumShownComponents)
			}
			val displayGroup = group.clone()
			val wrapper = GlobalSearchResultsGroupWrapper(
					group.id,
					displayGroup,
					shouldHideTitle,
					numVisibleItems,
					loadingNextPage
			)
			wrappers.add(wrapper)
		}
		if (wrappers.isEmpty()) {
			showNoResults()
			return
		}
		val isShowingGroupedResults = wrappers.size > 1
		_resultsData.value = GlobalSearchResults(wrappers, isShowingGroupedResults, itemViews)
		_stateData.value =
				if (isShowingGroupedResults) ResultsState.SHOW_GROUPED_RESULTS else ResultsState.SHOW_NON_GROUPED_RESULTS
		typoHandlerData.value = model.typoHandler
	}

	/**
	 * Only group 0 carries the paging token; an empty group list leaves nothing to set.
	 */
	private fun setNextPageToken(groups: List<SearchGroup<ListTemplateItem>>, token: String) {
		val group = groups.getOrNull(0) ?: return
		group.nextPageToken = token
	}

	/**
	 * Nothing is merged when the response or the held results are null. The held group 0 takes the
	 * new page's token only when the page carries one; otherwise its token stays equal to the
	 * query's, so loadNextPage will not request that page again.
	 */
	private fun mergeNextPage(model: GlobalSearchResultsTemplateModel?) {
		// Groups of the newly loaded page
		val newGroups = model?.groups ?: return
		// Results already shown
		val currentGroups = searchResultsTemplate ?: return
		val newGroup = newGroups.getOrNull(0)
		val nextPageToken = newGroup?.nextPageToken
		if (newGroup != null && nextPageToken != null) {
			setNextPageToken(currentGroups.groups, nextPageToken)
		}
		currentGroups.mergeItems(newGroups)
	}

	/**
	 * Sets LOADING, drops shown results and copies the query with the new term, source and
	 * spell-check flag and no paging token, keeping sources and config app id. Before search() the
	 * query is null and stays null, so fetchResults returns at once.
	 */
	private fun startQuery(
			globalSearchTerm: String?,
			selectedSource: String?,
			disableSpellCheck: Boolean
	) {
		_stateData.value = ResultsState.LOADING
		_resultsData.value = null
		searchResultsTemplate = null
		setQuery(
				query?.copy(
						globalSearchTerm = globalSearchTerm,
						selectedGlobalSearchSource = selectedSource,
						pagingToken = null,
						disableSpellCheck = disableSpellCheck
				)
		)
	}

	private fun fetchResults() {
		val q = query ?: return
		if (q.pagingToken != null) {
			// If the paging token is non-null, this query loads new search results into an
			// existing result set, so show the current result set before dispatching the query
			// (this updates the UI to indicate that more results are loading).
			showResults(true)
		}
		// A selected source narrows the search to that id alone; otherwise every known source id
		// is sent, and null sources give null ids.
		val sourceIds = q.selectedGlobalSearchSource?.let { setOf(it) }
				?: q.allGlobalSearchSources?.map { it.id }
		val searchTerm = q.globalSearchTerm
		val appId = q.globalSearchConfigAppId
		val pagingToken = q.pagingToken
		val disableSpellCheck = q.disableSpellCheck
		// Term and config app id are required; source ids may be missing only when the API release
		// is earlier than Paris.
		if (searchTerm != null && appId != null && (sourceIds != null || !apiVersion.isParisOrLater)) {
			val stopwatch = stopwatchProvider.get()
			// Call repository to fetch search results
			val searchResultsTemp = globalSearchRepository
					.searchResults(
							searchTerm,
							appId,
							sourceIds,
							pagingToken,
							disableSpellCheck
					)
					.subscribeOn(Schedulers.io())
					.doOnSubscribe {
						// The timer starts only when a tracker is present, matching
						// onSearchCompleted, which reports only then.
						if (appseeAnalyticsTracker.get() != null) {
							trackSearchStart(searchTerm)
							stopwatch.markStart()
						}
						//Updates Metadata bundle for performance logger.
						if (pagingToken == null) {
							performanceTraceRepository.trackMetadataBundle(
									TraceFactory.instance.createShowSearchResultsTrace(searchTerm)
							)
						} else {
							performanceTraceRepository.trackMetadataBundle(
									TraceFactory.instance.createNextPageSearchTrace(searchTerm)
							)
						}
					}
					.doOnSuccess { onSearchCompleted(stopwatch) }
					.doOnError { onSearchCompleted(stopwatch) }
					.doFinally {
						if (pagingToken == null) {
							performanceTraceRepository.trackPerformanceTrace(
									PerformanceTrace.LoadSearchSuggestion
							)
						} else {
							performanceTraceRepository.trackPerformanceTrace(
									PerformanceTrace.ShowNextPageSearchResults
							)
						}

					}
					.observeOn(AndroidSchedulers.mainThread())
					.flatMap(::runRulesOnSearchResults)

			// A paging response is merged, a first-page one replaces the held results.
			// maybeLoadNextPage must come last, since it reads the template just updated; on
			// failure the state becomes ERROR and results data stays as it was.
			disposables.add(searchResultsTemp.subscribe({ model ->
				ErrorLogger.info("Global search suggestion globalSearchTerm success. Query: %s", searchTerm)
				if (pagingToken != null) {
					// This query loads new results into the existing result set.
					mergeNextPage(model)
				} else {
					searchResultsTemplate = model
				}
				updateFilters()
				showResults(false)
				maybeLoadNextPage(model)
			}, { error ->
				ErrorLogger.exception(error)
				// Show error message in the UI instead of no results.
				_stateData.value = ResultsState.ERROR
			}))
		} else {
			// No request is made; the held results are dropped and the published state is not
			// changed.
			searchResultsTemplate = null
			ErrorLogger.error("Missing required parameters in global search API request.")
		}
	}

	/**
	 * Pages only when exactly one group has items and it is not last. The token check stops
	 * repeats: with query token T1 and group token T2, the query takes T2 and fetches; a second
	 * call before the response sees T2 on both and returns.
	 */
	fun loadNextPage() {
		val groups = searchResultsTemplate?.groups?.filter {
			it.items?.isNotEmpty() == true
		}
		if (groups?.size != 1) {
			return
		}
		val group = groups.getOrNull(0) ?: return
		if (group.isLast()) {
			return
		}
		if (query?.pagingToken != group.nextPageToken) {
			setQuery(query?.copy(pagingToken = group.nextPageToken))
			fetchResults()
		}
	}

	fun search(
			globalSearchTerm: String?,
			selectedSource: String?,
			allSources: List<GlobalSearchSource>?,
			configAppId: String?,
			contextApplicationId: String?,
			suppressFilters: Boolean
	) {
		if (initialized) return
		setQuery(
				GlobalSearchResultsQuery(
						globalSearchTerm = globalSearchTerm,
						selectedGlobalSearchSource = selectedSource,
						allGlobalSearchSources = allSources,
						globalSearchConfigAppId = configAppId,
						pagingToken = null
				)
		)
		hasExplicitFilters = allSources != null
		this.contextApplicationId = contextApplicationId
		this.configAppId = configAppId
		this.suppressFilters = suppressFilters
		fetchResults()
		initialized = true
	}

	/**
	 * This gets logged when the user clicks on a clickable item in any component.
	 */
	fun onItemClicked(position: Int, searchTerm: String, item: SGVItem, model: ActionModel?) {
		// Without a clicked signal nothing is logged; missing signal fields are reported as empty
		// strings.
		val clickedSignal = item.clickedSignal ?: return
		val sysId: String = clickedSignal.sysId ?: ""
		val searchSource: String = clickedSignal.description ?: ""
		val dataSourceName: String = clickedSignal.table ?: ""
		val signalEvent: String = clickedSignal.signalEvent ?: ""

		when (signalEvent) {
			"GENIUS_RESULT_EVENT" -> {
				val searchCategory = clickedSignal.cardType ?: ""
				// Label of the first button whose action model equals the clicked one, or an empty
				// string when none match.
				val actionLabel: String = item.buttons.filter { it.actionModel == model }
						.let { if (it.isEmpty()) null else it[0].title } ?: ""
				appseeAnalyticsTracker.get()?.addEvent(
						AppseeEvent.GENIUS_RESULT_CLICK.getEventString(),
						mapOf(
								Pair(AppseeKey.GENIUS_TYPE.getKeyString(), searchCategory),
								Pair(AppseeKey.GENIUS_RESULT_DOCUMENT_ID.getKeyString(), sysId),
								Pair(AppseeKey.GENIUS_RESULT_TITLE.getKeyString(), searchSource),
								Pair(AppseeKey.SEARCH_QUERY.getKeyString(), searchTerm),
								Pair(AppseeKey.CLICKED_ACTION_LABEL.getKeyString(), actionLabel)))
			}
			"SEARCH_RESULT_EVENT" -> {
				appseeAnalyticsTracker.get() ?.addEvent(
						AppseeEvent.SEARCH_RESULT_CLICK.getEventString(),
						mapOf(
								Pair(AppseeKey.CLICK_POSITION.getKeyString(), position),
								Pair(AppseeKey.DOCUMENT_ID.getKeyString(), sysId),
								Pair(AppseeKey.DOCUMENT_TITLE.getKeyString(), searchSource),
								Pair(AppseeKey.DATA_SOURCE_NAME.getKeyString(), dataSourceName),
								Pair(AppseeKey.SEARCH_QUERY.getKeyString(), searchTerm)))
			}
		}
	}

	/**
	 * Sets query with a new instance of GlobalSearchResultsQuery provided and
	 * updates the analytics components to match it.
	 */
	fun setQuery(newQuery: GlobalSearchResultsQuery?) {
		// Rebuilt on every query change, pairing the new term with the context application id held
		// at that moment.
		currentQuery = newQuery
		analyticsComponents = SearchAnalyticsComponents(newQuery?.globalSearchTerm, contextApplicationId)
	}

	/**
	 * Keeps the current term, switches to the given source (null searches all) and re-enables
	 * spell checking. Refinement is tracked only with both a context application id and an
	 * analytics tracker.
	 */
	fun refineSearch(selectedSource: String?) {
		val globalSearchTerm = query?.globalSearchTerm
		startQuery(globalSearchTerm, selectedSource, false)
		contextApplicationId?.let { searchAnalytics ?.trackSearchRefined(it, configAppId, globalSearchTerm) }
		typoHandlerData.value = null
		fetchResults()
	}

	fun submitSearch(globalSearchQueryTerm: String, disableSpellCheck : Boolean) {
		startQuery(globalSearchQueryTerm, null, disableSpellCheck)
		_emptyStateData.postValue(null)
		fetchResults()
	}

	override fun onCleared() {
		disposables.dispose()
	}

	/**
	 * Resets the query without fetching; nulling _sourcesData lets the next updateFilters post the
	 * query's sources again.
	 */
	fun clearSearch() {
		startQuery(null, null, false)
		typoHandlerData.value = null
		_sourcesData.value = null
	}

	enum class ResultsState {
		LOADING,
		NO_RESULTS,
		SHOW_GROUPED_RESULTS,
		SHOW_NON_GROUPED_RESULTS,
		ERROR
	}

	companion object {
		private const val FIRST_PAGE_SIZE = 20
	}

	data class GlobalSearchResultsQuery(val globalSearchTerm: String?,
										val selectedGlobalSearchSource: String?,
										val allGlobalSearchSources: List<GlobalSearchSource>?,
										val globalSearchConfigAppId: String?,
										val pagingToken: String?,
										var disableSpellCheck: Boolean = false)

	/**
	 * Model supplied to the UI layer to display the results of a Global Search query.
	 */
	data class GlobalSearchResults(val groupWrapper: List<GlobalSearchResultsGroupWrapper>,
								   val isGrouped: Boolean,
								   val itemViews: List<ItemView>)

	/**
	 * Wrapper around a single search results group that is used to display data on the UI.
	 */
	data class GlobalSearchResultsGroupWrapper(val id: String?,
											   val globalSearchResultsGroup: SearchGroup<ListTemplateItem>,
											   val shouldHideTitle: Boolean,
											   val numVisibleItems: Int,
											   val isLoadingNextPage: Boolean
	)

	data class SearchAnalyticsComponents(val searchTerm: String?,
										 val contextApplicationId: String?)
}
