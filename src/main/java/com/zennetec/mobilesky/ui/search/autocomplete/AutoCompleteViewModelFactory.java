/*
 * Builds a new GlobalSearchAutoCompleteViewModel on each get() from a repository, an analytics
 * tracker provider and a SearchPerformanceTracker. The repository and performance tracker are
 * resolved per call. The AnalyticsTracker provider is passed through unresolved, so the view model
 * obtains the tracker only when it calls get().
 */
package com.zennetec.mobilesky.ui.search.autocomplete;

import com.zennetec.mobilesky.repository.GlobalSearchRepository;
import com.zennetec.mobilesky.ui.search.SearchPerformanceTracker;
import com.zennetec.sdk.analytics.AnalyticsTracker;

public final class AutoCompleteViewModelFactory implements dagger.internal.Factory<GlobalSearchAutoCompleteViewModel> {
  private final javax.inject.Provider<GlobalSearchRepository> repositoryProvider;

  private final javax.inject.Provider<AnalyticsTracker> trackerProvider;

  private final javax.inject.Provider<SearchPerformanceTracker> helperProvider;

  public AutoCompleteViewModelFactory(
      javax.inject.Provider<GlobalSearchRepository> repositoryProvider,
      javax.inject.Provider<AnalyticsTracker> trackerProvider,
      javax.inject.Provider<SearchPerformanceTracker> helperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.trackerProvider = trackerProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public GlobalSearchAutoCompleteViewModel get() {
    // Only repositoryProvider and helperProvider are resolved here. The tracker provider goes in
    // whole, matching the constructor's parameter type.
    return newInstance(repositoryProvider.get(), trackerProvider, helperProvider.get());
  }

  public static AutoCompleteViewModelFactory create(
      javax.inject.Provider<GlobalSearchRepository> repositoryProvider,
      javax.inject.Provider<AnalyticsTracker> trackerProvider,
      javax.inject.Provider<SearchPerformanceTracker> helperProvider) {
    return new AutoCompleteViewModelFactory(repositoryProvider, trackerProvider, helperProvider);
  }

  /**
   * Argument order must match the GlobalSearchAutoCompleteViewModel constructor.
   */
  public static GlobalSearchAutoCompleteViewModel newInstance(GlobalSearchRepository repository,
      javax.inject.Provider<AnalyticsTracker> trackerProvider, SearchPerformanceTracker helper) {
    return new GlobalSearchAutoCompleteViewModel(repository, trackerProvider, helper);
  }
}
