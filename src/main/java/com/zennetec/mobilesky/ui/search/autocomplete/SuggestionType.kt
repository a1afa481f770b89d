/*
 * Kinds of autocomplete suggestion. fromTerm maps the exact, case-sensitive type strings to a kind
 * and maps anything else to NONE.
 */
package com.zennetec.mobilesky.ui.search.autocomplete

enum class SuggestionType {
    USER_HISTORY,
    POPULAR_QUERY,
    NONE;

    companion object {
        fun fromTerm(term: String): SuggestionType {
            return when (term) {
                "USER_HISTORY" -> USER_HISTORY
                "POPULAR_QUERY" -> POPULAR_QUERY
                else -> NONE
            }
        }
    }
}
