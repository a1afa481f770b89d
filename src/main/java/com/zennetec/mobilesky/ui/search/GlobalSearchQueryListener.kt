package com.zennetec.mobilesky.ui.search

/**
 * Implemented by the global search screen; its suggestion and autocomplete panels report what the
 * user did with the query.
 */
interface GlobalSearchQueryListener {

    /**
     * The user picked a term: it becomes the query and is searched.
     */
    fun onQuerySelected(globalSearchQueryTerm: String)

    /**
     * The term is put in the search box as if typed, without searching.
     */
    fun onQuerySubmitted(globalSearchQueryTerm: String)

    /**
     * The query text changed; the autocomplete panel looks it up.
     */
    fun onQueryChanged(globalSearchQueryTerm: String)
}
