/*
 * An AutoCompleteItem for a suggested term; a selection is tracked only when enteredText is
 * non-empty.
 */
package com.zennetec.mobilesky.ui.search.autocomplete

data class TermAutoCompleteItem(
    val term: String,
    val type: SuggestionType,
    val enteredText: String
) : AutoCompleteItem()
