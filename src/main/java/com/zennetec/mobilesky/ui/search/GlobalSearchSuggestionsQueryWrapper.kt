package com.zennetec.mobilesky.ui.search

/**
 * Wrapper around [GlobalSearchSuggestionsQuery] with other
 * properties that aren't needed to perform the suggestion
 * query in global search.
 *
 * @property [globalSearchSuggestionsQuery] Global search query parameters.
 *
 * @property [requestCount] Request count.
 */
data class GlobalSearchSuggestionsQueryWrapper(
    val globalSearchSuggestionsQuery: GlobalSearchSuggestionsQuery,
    val requestCount: Int
)
