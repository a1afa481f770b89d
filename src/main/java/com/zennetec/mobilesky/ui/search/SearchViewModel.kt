/*
 * Turns typed search queries into suggestion lists. search pushes each query into a subject that
 * waits for 200 ms of quiet and drops any query equal to the last one let through. performSearch
 * then checks the term and config id and fetches suggestions on the io scheduler. Results are
 * posted as a pair of suggestions and the term they were fetched for, and loadingState tracks each
 * fetch. A serial disposable keeps only one fetch alive at a time.
 */
package com.zennetec.mobilesky.ui.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zennetec.mobilesky.repository.GlobalSearchRepository
import com.zennetec.sdk.rest.models.GlobalSearchSuggestionModel
import com.zennetec.sdk.utils.lifecycle.BooleanLiveData
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * ViewModel for displaying global search suggestions.
 *
 * @param [globalSearchSuggestionsRepository] Repository for sending global search suggestions query requests.
 *
 * @param [searchPerformanceTracker] The performance tracker for global search.
 */
class SearchViewModel(
    private val globalSearchSuggestionsRepository: GlobalSearchRepository,
    private val searchPerformanceTracker: SearchPerformanceTracker
) : ViewModel() {
    /**
     * Holds both the debounce subscription and the serial request holder, so onCleared stops both.
     */
    private var disposables = CompositeDisposable()
    private val queryRelay: PublishSubject<GlobalSearchSuggestionsQueryWrapper> = PublishSubject.create()
    private val searchRequest = SerialDisposable().also { disposables.add(it) }

    val searchResultsLiveData: MutableLiveData<Pair<List<GlobalSearchSuggestionModel>, String?>> = MutableLiveData()
    val loadingState = BooleanLiveData()

    init {
        setUpQueryDebounce()
    }

    /**
     * Runs on the debounce scheduler's thread, not the main thread, which is why every LiveData
     * update here uses postValue.
     */
    private fun performSearch(globalSearchSuggestionsQueryWrapper: GlobalSearchSuggestionsQueryWrapper) {
        val globalSearchQuery = globalSearchSuggestionsQueryWrapper.globalSearchSuggestionsQuery
        if (globalSearchQuery.globalSearchTerm.isNullOrEmpty()) {
            timber.log.Timber.v("Not performing global search suggestion query. Empty or null search query.")
            searchResultsLiveData.postValue(Pair(emptyList(), ""))
            loadingState.postValue(
                false
            )
            return
        }

        // Unlike an empty term, a null config id leaves the last posted results in place.
        if (globalSearchQuery.globalSearchConfigId == null) {
            timber.log.Timber.v("Not performing global search suggestion query. Null search app id.")
            loadingState.postValue(
                false
            )
            return
        }

        searchPerformanceTracker.traceQuerySubmit(globalSearchQuery.globalSearchTerm)

        globalSearchSuggestionsRepository.fetchSuggestions(
            globalSearchQuery.globalSearchTerm,
            globalSearchQuery.globalSearchConfigId,
            globalSearchQuery.globalGlobalSearchSource
        )
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                loadingState.postValue(
                    true
                )
            }
            .doFinally {
                loadingState.postValue(
                    false
                )
            }
            .subscribe(
                { items ->
                    timber.log.Timber.v("Global search suggestion query success. Query: %s", globalSearchQuery)
                    // Pairs the items with the term they were fetched for. Errors are only logged,
                    // so earlier results stay posted.
                    searchResultsLiveData.postValue(Pair(items, globalSearchQuery.globalSearchTerm))
                }, { t ->
                    timber.log.Timber.e(t)
                }
            ).let {
                // Setting the serial disposable disposes the previous fetch, so a slower earlier
                // response cannot post over a newer one.
                searchRequest.set(it)
            }
    }

    private fun setUpQueryDebounce() {
        // Example: typing a, ab and abc within 200 ms sends only abc on. A later query equal to
        // abc is then dropped, because the comparison ignores requestCount.
        queryRelay
            .debounce(200, TimeUnit.MILLISECONDS)
            .distinctUntilChanged { q1, q2 ->
                q1.globalSearchSuggestionsQuery == q2.globalSearchSuggestionsQuery
            }
            .subscribe { delayedQuery ->
                performSearch(delayedQuery)
            }
            .let {
                disposables.add(it)
            }
    }

    /**
     * Updates the list of global search suggestions based on given search query.
     *
     * @param [globalSearchQuery] Required query parameters to search.
     * Search query should not be null or empty.
     */
    fun search(globalSearchQuery: GlobalSearchSuggestionsQueryWrapper) {
        // An empty term clears results right here. Every term then goes through the debounce to
        // performSearch, which checks the term and config id again.
        if (globalSearchQuery.globalSearchSuggestionsQuery.globalSearchTerm.isNullOrEmpty()) {
            // Disposing the in-flight fetch here keeps a late response from refilling the list
            // that is cleared on the next line.
            searchRequest.set(null)
            searchResultsLiveData.postValue(Pair(emptyList(), ""))
        }
        queryRelay.onNext(globalSearchQuery)
    }

    override fun onCleared() {
        // clear disposes the debounce subscription and any running fetch, and leaves the container
        // usable.
        disposables.clear()
    }
}
