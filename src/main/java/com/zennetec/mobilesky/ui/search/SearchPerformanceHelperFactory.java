/*
 * Builds a SearchPerformanceTracker around a PerformanceTraceRecorder. SearchDataSourceFactory and
 * AutoCompleteViewModelFactory both take providers of this same tracker type.
 */
package com.zennetec.mobilesky.ui.search;

public final class SearchPerformanceHelperFactory implements dagger.internal.Factory<SearchPerformanceTracker> {
  private final javax.inject.Provider<com.zennetec.mobilesky.performance.PerformanceTraceRecorder> performanceProvider;

  public SearchPerformanceHelperFactory(
      javax.inject.Provider<com.zennetec.mobilesky.performance.PerformanceTraceRecorder> performanceProvider) {
    this.performanceProvider = performanceProvider;
  }

  @Override
  public SearchPerformanceTracker get() {
    // Resolves the recorder afresh each call and wraps it in a new tracker, so no tracker is kept
    // between calls.
    return newInstance(performanceProvider.get());
  }

  public static SearchPerformanceHelperFactory create(
      javax.inject.Provider<com.zennetec.mobilesky.performance.PerformanceTraceRecorder> performanceProvider) {
    return new SearchPerformanceHelperFactory(performanceProvider);
  }

  public static SearchPerformanceTracker newInstance(
      com.zennetec.mobilesky.performance.PerformanceTraceRecorder performanceTracker) {
    return new SearchPerformanceTracker(performanceTracker);
  }
}
