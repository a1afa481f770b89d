/*
 * Three callbacks for a query changing, being submitted, or being cleared; the clear call carries
 * the last query.
 */
package com.zennetec.mobilesky.ui.search;

public interface SearchQueryListener {
  void onQueryChanged(String query);
  void onQuerySubmitted(String query);
  void onQueryCleared(String lastQuery);
}
