/*
 * Holds global-search UI state and turns search calls into throttled suggestion queries. search
 * numbers each query from requestCounter and pushes it into querySubject. The subscription started
 * in init debounces, drops repeated and stale queries, and posts the rest to suggestionsQuery. The
 * other states change only through postValue, so setters work from any thread and rapid posts may
 * collapse to the last value. requestsEnabled is a plain flag written by setRequestsEnabled and
 * read by isRequestsEnabled.
 */
package com.zennetec.mobilesky.ui.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zennetec.sdk.utils.lifecycle.BooleanLiveData
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiPredicate
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class GlobalSearchViewModel : ViewModel() {

    private val querySubject = PublishSubject.create<GlobalSearchSuggestionsQueryWrapper>()

    /**
     * Compares with the wrapper's equals, so whether requestCount takes part in it decides what
     * counts as a repeat.
     */
    private object QueryEqualityPredicate : BiPredicate<GlobalSearchSuggestionsQueryWrapper, GlobalSearchSuggestionsQueryWrapper> {
        override fun test(
            q1: GlobalSearchSuggestionsQueryWrapper,
            q2: GlobalSearchSuggestionsQueryWrapper
        ) = q1 == q2
    }

    /**
     * Starts on the suggestions panel; visible starts true, empty and loading false, while
     * searchEnabledState takes BooleanLiveData's own default.
     */
    private val mutableFragmentState = MutableLiveData<GlobalSearchFragment.SearchPanel>(GlobalSearchFragment.SearchPanel.SearchSuggestions)
    private val searchEnabledState = BooleanLiveData()
    private val visibleState = BooleanLiveData(true)
    private val emptyState = BooleanLiveData(false)
    private val loadingState = BooleanLiveData(false)
    /**
     * Last number handed out by createQuery; it starts at 0, so the first query is numbered 1.
     */
    private var requestCounter = 0

    private val mutableSuggestionsQuery = MutableLiveData<GlobalSearchSuggestionsQueryWrapper>()

    private val disposables = CompositeDisposable()
    private var requestsEnabled = true

    init {
        subscribe()
    }

    private fun subscribe() {
        disposables.add(
            querySubject
                .debounce(200, TimeUnit.MILLISECONDS) // Debounce typing.
                .distinctUntilChanged(
                    QueryEqualityPredicate // Only perform a request if it's unique query.
                )
                .subscribe { newQuery ->
                    // A more recent request has been created.
                    if (newQuery.requestCount < requestCounter) {
                        // Example: calls numbered 1, 2 and 3 within 200 ms yield only 3, and 3 < 3
                        // is false, so it is posted; if a debounced 4 reaches here after search
                        // has already made 5, 4 < 5 and it is dropped.
                        timber.log.Timber.v(
                            "Not performing global search suggestion query. More recent request created. %s < %s",
                            newQuery.requestCount,
                            requestCounter
                        )
                    } else {
                        // Publish the query to observers.
                        mutableSuggestionsQuery.postValue(newQuery)
                    }
                }
        )
    }

    fun search(
        globalSearchTerm: String?,
        globalSearchConfigId: String?
    ) {
        val query = createQuery(
            globalSearchTerm = globalSearchTerm,
            globalSearchConfigId = globalSearchConfigId
        )
        // onNext returns at once; the query reaches suggestionsQuery no sooner than 200 ms later,
        // and only if no newer call arrives within that window.
        querySubject.onNext(query)
    }

    val loading: LiveData<Boolean>
        get() = loadingState

    val empty: LiveData<Boolean>
        get() = emptyState

    val searchEnabled: LiveData<Boolean>
        get() = searchEnabledState

    val suggestionsQuery: LiveData<GlobalSearchSuggestionsQueryWrapper>
        get() = mutableSuggestionsQuery

    /**
     * globalGlobalSearchSource is always null here; ++requestCounter increments before it is read,
     * so each wrapper carries the new counter value.
     */
    private fun createQuery(
        globalSearchTerm: String?,
        globalSearchConfigId: String?
    ) = GlobalSearchSuggestionsQueryWrapper(
        GlobalSearchSuggestionsQuery(
            globalSearchTerm = globalSearchTerm,
            globalGlobalSearchSource = null,
            globalSearchConfigId = globalSearchConfigId
        ),
        ++requestCounter
    )

    val fragmentState: LiveData<GlobalSearchFragment.SearchPanel>
        get() = mutableFragmentState

    val visible: LiveData<Boolean>
        get() = visibleState

    fun isRequestsEnabled() = requestsEnabled

    fun setFragmentState(visibleSearchFragmentState: GlobalSearchFragment.SearchPanel) {
        mutableFragmentState.postValue(visibleSearchFragmentState)
    }

    fun setLoading(isLoading: Boolean) {
        loadingState.postValue(isLoading)
    }

    fun setEmpty(isEmpty: Boolean) {
        emptyState.postValue(isEmpty)
    }

    fun setVisible(isVisible: Boolean) {
        visibleState.postValue(isVisible)
    }

    fun setSearchEnabled(isEnabled: Boolean) {
        searchEnabledState.postValue(isEnabled)
    }

    fun setRequestsEnabled(enabled: Boolean) {
        requestsEnabled = enabled
    }

    companion object
}
