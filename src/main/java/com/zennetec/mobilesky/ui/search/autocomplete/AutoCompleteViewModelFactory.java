package com.zennetec.mobilesky.ui.search.autocomplete;

import com.zennetec.mobilesky.repository.GlobalSearchRepository;
import com.zennetec.mobilesky.ui.search.SearchPerformanceTracker;
import com.zennetec.sdk.analytics.AnalyticsTracker;

/**
 * Each get() makes a new GlobalSearchAutoCompleteViewModel; none is reused across calls.
 */
public final class AutoCompleteViewModelFactory implements c.c.e_2<GlobalSearchAutoCompleteViewModel> {
  private final f.a.a<GlobalSearchRepository> repositoryProvider;

  private final f.a.a<AnalyticsTracker> trackerProvider;

  private final f.a.a<SearchPerformanceTracker> helperProvider;

  public AutoCompleteViewModelFactory(
      f.a.a<GlobalSearchRepository> repositoryProvider,
      f.a.a<AnalyticsTracker> trackerProvider,
      f.a.a<SearchPerformanceTracker> helperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.trackerProvider = trackerProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public GlobalSearchAutoCompleteViewModel get() {
    // Repository and helper are resolved on each call, but trackerProvider is passed unresolved to
    // match the provider-typed constructor parameter.
    return newInstance(repositoryProvider.get(), trackerProvider, helperProvider.get());
  }

  public static AutoCompleteViewModelFactory create(
      f.a.a<GlobalSearchRepository> repositoryProvider,
      f.a.a<AnalyticsTracker> trackerProvider,
      f.a.a<SearchPerformanceTracker> helperProvider) {
    return new AutoCompleteViewModelFactory(repositoryProvider, trackerProvider, helperProvider);
  }

  public static GlobalSearchAutoCompleteViewModel newInstance(GlobalSearchRepository repository,
      f.a.a<AnalyticsTracker> trackerProvider, SearchPerformanceTracker helper) {
    return new GlobalSearchAutoCompleteViewModel(repository, trackerProvider, helper);
  }
}
