/*
 * Callback carrying the query of a tapped suggestion.
 */
package com.zennetec.mobilesky.ui.search;

public interface SearchSuggestionListener {
  void onSuggestionClicked(String query);
}
