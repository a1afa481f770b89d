package com.zennetec.mobilesky.ui.search;

import com.zennetec.mobilesky.repository.GlobalSearchRepository;

/**
 * Its get() returns a SearchViewModel, not a data source; both providers are asked once per call
 * and no result is cached.
 */
public final class SearchDataSourceFactory implements c.c.e_2<SearchViewModel> {
  private final f.a.a<GlobalSearchRepository> repositoryProvider;

  private final f.a.a<SearchPerformanceTracker> helperProvider;

  public SearchDataSourceFactory(f.a.a<GlobalSearchRepository> repositoryProvider,
      f.a.a<SearchPerformanceTracker> helperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public SearchViewModel get() {
    return newInstance(repositoryProvider.get(), helperProvider.get());
  }

  public static SearchDataSourceFactory create(
      f.a.a<GlobalSearchRepository> repositoryProvider,
      f.a.a<SearchPerformanceTracker> helperProvider) {
    return new SearchDataSourceFactory(repositoryProvider, helperProvider);
  }

  public static SearchViewModel newInstance(GlobalSearchRepository repository,
      SearchPerformanceTracker helper) {
    return new SearchViewModel(repository, helper);
  }
}
