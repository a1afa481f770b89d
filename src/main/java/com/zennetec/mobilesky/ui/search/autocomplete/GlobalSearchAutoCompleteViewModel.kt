/*
 * Fetches autocomplete suggestions for a term and config id through the repository and publishes
 * each result through the suggestions LiveData. searchSuggestions builds a query and hands it to
 * fetchSuggestions, and deleteSuggestion sends a term through repository.submitGlobalSearch. Both
 * subscribe on RxJava's single scheduler and add their subscription to one CompositeDisposable,
 * which onCleared disposes. Selections of term items are reported to the analytics tracker.
 */
package com.zennetec.mobilesky.ui.search.autocomplete

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zennetec.mobilesky.repository.GlobalSearchRepository
import com.zennetec.mobilesky.ui.search.GlobalSearchSuggestionsQuery
import com.zennetec.mobilesky.ui.search.SearchPerformanceTracker
import com.zennetec.sdk.analytics.AnalyticsTracker
import com.zennetec.sdk.rest.responces.GlobalSearchAutoCompleteResponse
import io.reactivex.disposables.CompositeDisposable

class GlobalSearchAutoCompleteViewModel(
    globalSearchSuggestionsRepository: GlobalSearchRepository,
    private val analyticsTrackingHelper: javax.inject.Provider<AnalyticsTracker>,
    private val searchPerformanceTracker: SearchPerformanceTracker
) : ViewModel() {

    private val repository = globalSearchSuggestionsRepository
    /**
     * Receives every successful response and, on failure, an empty response carrying the queried
     * term.
     */
    private val suggestions = MutableLiveData<GlobalSearchAutoCompleteResponse>()
    /**
     * Exposed as read-only LiveData so that only this class can post values.
     */
    fun suggestions(): LiveData<GlobalSearchAutoCompleteResponse> {
        return suggestions
    }

    private var disposables = CompositeDisposable()

    override fun onCleared() {
        // Disposing stops the callbacks of in-flight requests, so they no longer post to the
        // LiveData once the ViewModel is cleared.
        disposables.dispose()
        super.onCleared()
    }

    fun searchSuggestions(queryTerm: String, globalSearchConfigId: String?) {
        // The second query field is null; fetchSuggestions reads only the term and the config id.
        val query = GlobalSearchSuggestionsQuery(queryTerm, null, globalSearchConfigId)
        fetchSuggestions(query)
    }

    fun trackSuggestionSelected(item: TermAutoCompleteItem, suggestionCategoryName: String?, suggestionPosition: Int) {
        // Items with empty enteredText send no event, and the tracker provider is resolved only
        // when an event is sent.
        if (item.enteredText.isNotEmpty()) {
            analyticsTrackingHelper.get()?.trackAutoCompleteSuggestionSelected(
                item.enteredText,
                item.term,
                item.type.toString(),
                suggestionCategoryName,
                suggestionPosition
            )
        }
    }

    fun fetchSuggestions(globalSearchSuggestionsQuery: GlobalSearchSuggestionsQuery) {
        // Only a null term is rejected here, so an empty term still reaches the repository, while
        // deleteSuggestion rejects both null and empty terms.
        if (globalSearchSuggestionsQuery.globalSearchTerm == null) {
            timber.log.Timber.v("Not performing global search auto complete query. Null search term.")
            return
        }
        if (globalSearchSuggestionsQuery.globalSearchConfigId.isNullOrEmpty()) {
            timber.log.Timber.v("Not performing global search auto complete query. Empty or null search config id.")
            return
        }
        searchPerformanceTracker.traceQuerySubmit(globalSearchSuggestionsQuery.globalSearchTerm)
        // The chain has no observeOn, so the callbacks are not moved to the main thread; this is
        // why they use postValue.
        val disposable = repository.autoComplete(
            globalSearchSuggestionsQuery.globalSearchConfigId,
            globalSearchSuggestionsQuery.globalSearchTerm
        )
            .subscribeOn(io.reactivex.schedulers.Schedulers.single())
            .subscribe({
                timber.log.Timber.d("Global search suggestion query success. Query: %s", globalSearchSuggestionsQuery)
                suggestions.postValue(it)
            }, {
                timber.log.Timber.e(it)
                // The error is logged and replaced by an empty result for the same term, so
                // observers get an empty list instead of keeping the previous one.
                suggestions.postValue(GlobalSearchAutoCompleteResponse(emptyList(), globalSearchSuggestionsQuery.globalSearchTerm))
            })

        // Kept so that onCleared can dispose it.
        disposables.add(disposable)
    }

    fun deleteSuggestion(globalSearchSuggestionsQuery: GlobalSearchSuggestionsQuery) {
        if (globalSearchSuggestionsQuery.globalSearchTerm.isNullOrEmpty()) {
            timber.log.Timber.v("Not performing global search auto complete delete query. Empty or null search term.")
            return
        }
        if (globalSearchSuggestionsQuery.globalSearchConfigId.isNullOrEmpty()) {
            timber.log.Timber.v("Not performing global search auto complete delete query. Empty or null search config id.")
            return
        }
        // This is traced as a lookup, and both outcomes call traceSearchOpened, so that step
        // happens whether the call succeeds or fails.
        searchPerformanceTracker.traceQueryLookup(globalSearchSuggestionsQuery.globalSearchTerm)
        val disposable = repository.submitGlobalSearch(
            globalSearchSuggestionsQuery.globalSearchConfigId,
            globalSearchSuggestionsQuery.globalSearchTerm
        )
            .subscribeOn(io.reactivex.schedulers.Schedulers.single())
            .subscribe({
                timber.log.Timber.d("Deleted AutoComplete Suggestion")
                searchPerformanceTracker.traceSearchOpened()
            }, {
                timber.log.Timber.d("Error deleting AutoComplete Suggestion")
                searchPerformanceTracker.traceSearchOpened()
            })

        disposables.add(disposable)
    }
}
