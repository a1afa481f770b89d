/*
 * An AutoCompleteItem subtype carrying only a name; equality compares that name.
 */
package com.zennetec.mobilesky.ui.search.autocomplete

data class HeaderAutoCompleteItem(
    val name: String,
) : AutoCompleteItem()
