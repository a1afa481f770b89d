package com.zennetec.mobilesky.ui.search

import com.zennetec.sdk.rest.models.GlobalSearchSource

/**
 * Options that will be applied while performing the suggestion
 * query in global search.
 *
 * @property [globalSearchTerm] Search string.
 *
 * @property [globalGlobalSearchSource] Global search source.
 *
 * @property [globalSearchConfigId] Global search configuration id.
 */
data class GlobalSearchSuggestionsQuery(
    val globalSearchTerm: String?,
    val globalGlobalSearchSource: GlobalSearchSource?,
    val globalSearchConfigId: String?
)
