/*
 * Forwards global search calls to a nullable RestClient. Each method returns the client's Rx type
 * directly, or, when the client is null, a Completable or Single that fails at once, so callers
 * see the missing client in onError instead of as a NullPointerException.
 */
package com.zennetec.mobilesky.repository

import com.zennetec.sdk.RestClient
import com.zennetec.sdk.rest.models.GlobalSearchSource
import com.zennetec.sdk.rest.models.GlobalSearchSuggestionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.GlobalSearchResultsTemplateModel
import com.zennetec.sdk.rest.responces.GlobalSearchAutoCompleteResponse
import io.reactivex.Completable
import io.reactivex.Single

class GlobalSearchRepository(
    private val restClient: RestClient?
) {

    /**
     * Submitting a term is sent as the client's deleteAutocomplete call with the same config id
     * and term.
     */
    fun submitGlobalSearch(globalSearchConfigId: String, globalSearchTerm: String): Completable =
        restClient?.deleteAutocomplete(globalSearchConfigId, globalSearchTerm)
            ?: Completable.error(Throwable("Rest client is null!"))

    fun autoComplete(globalSearchConfigId: String, globalSearchTerm: String): Single<GlobalSearchAutoCompleteResponse> =
        restClient?.getAutocomplete(globalSearchConfigId, globalSearchTerm)
            ?: Single.error(Throwable("Rest client is null!"))

    /**
     * Facets are joined with commas, so ["a","b"] becomes "a,b", an empty iterable becomes "" and
     * null facets are passed as null.
     */
    fun searchResults(
        globalSearchTerm: String,
        globalSearchConfigId: String,
        facets: Iterable<String>?,
        sourceId: String?,
        commit: Boolean
    ): Single<GlobalSearchResultsTemplateModel> =
        restClient?.searchGlobal(
            globalSearchTerm,
            globalSearchConfigId,
            facets?.joinToString(SEPARATOR),
            sourceId,
            commit
        ) ?: Single.error(Throwable("Rest client is null!"))

    /**
     * Only the source's id is sent; a null source sends null.
     */
    fun fetchSuggestions(
        globalSearchTerm: String,
        globalSearchConfigId: String,
        searchSource: GlobalSearchSource?
    ): Single<List<GlobalSearchSuggestionModel>> =
        restClient?.getSearchSuggestions(
            globalSearchTerm,
            globalSearchConfigId,
            searchSource?.id
        ) ?: Single.error(Throwable("Rest client is null!"))

    companion object {
        private const val SEPARATOR = ","
    }
}
