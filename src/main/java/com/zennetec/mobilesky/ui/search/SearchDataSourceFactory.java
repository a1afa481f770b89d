/*
 * Builds a new SearchViewModel on each get() from a GlobalSearchRepository and a
 * SearchPerformanceTracker. Both providers are resolved per call, and newInstance lets a caller
 * build the same view model directly from values.
 */
package com.zennetec.mobilesky.ui.search;

import com.zennetec.mobilesky.repository.GlobalSearchRepository;

public final class SearchDataSourceFactory implements dagger.internal.Factory<SearchViewModel> {
  private final javax.inject.Provider<GlobalSearchRepository> repositoryProvider;

  private final javax.inject.Provider<SearchPerformanceTracker> helperProvider;

  public SearchDataSourceFactory(javax.inject.Provider<GlobalSearchRepository> repositoryProvider,
      javax.inject.Provider<SearchPerformanceTracker> helperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public SearchViewModel get() {
    // Repository first, then the tracker, following Java's left-to-right argument evaluation. If
    // either get() throws, no view model is built.
    return newInstance(repositoryProvider.get(), helperProvider.get());
  }

  public static SearchDataSourceFactory create(
      javax.inject.Provider<GlobalSearchRepository> repositoryProvider,
      javax.inject.Provider<SearchPerformanceTracker> helperProvider) {
    return new SearchDataSourceFactory(repositoryProvider, helperProvider);
  }

  public static SearchViewModel newInstance(GlobalSearchRepository repository,
      SearchPerformanceTracker helper) {
    return new SearchViewModel(repository, helper);
  }
}
